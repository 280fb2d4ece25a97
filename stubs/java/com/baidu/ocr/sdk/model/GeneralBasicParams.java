// Stand-in for the Baidu OCR SDK's GeneralBasicParams (com.baidu.ocr.sdk.model): what to recognise
// in a general (text) recognition.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class GeneralBasicParams {

    private boolean detectDirection;
    private File imageFile;

    public void setDetectDirection(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
