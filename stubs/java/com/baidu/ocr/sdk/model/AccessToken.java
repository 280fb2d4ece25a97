// Stand-in for the Baidu OCR SDK's AccessToken (com.baidu.ocr.sdk.model): the token OCR calls use.
// The stand-in's licence check never grants one.
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
