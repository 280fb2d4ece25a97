// Stand-in for Tencent Cloud ASR's QCloudSourceType (com.tencent.cloud.qcloudasrsdk.common): where the
// audio to recognise comes from.
package com.tencent.cloud.qcloudasrsdk.common;

public enum QCloudSourceType {
    /** The audio is at a URL. */
    QCloudSourceTypeUrl,
    /** The audio is sent with the request. */
    QCloudSourceTypeData
}
