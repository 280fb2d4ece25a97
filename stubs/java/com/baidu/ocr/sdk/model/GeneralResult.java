// Stand-in for the Baidu OCR SDK's GeneralResult (com.baidu.ocr.sdk.model): the answer of a general
// recognition as the service's JSON.
package com.baidu.ocr.sdk.model;

public class GeneralResult {

    private String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }
}
