package com.bl.anchor.tts;

import com.bl.aisphhcz.utils.CommonConfig;

/**
 * 语音合成记录 (one row of TTSData): the text, the voice, the produced files and what was paid
 * for. The synthesizer fills it while it runs; the databases store and read it back.
 */
public class AnchorTypesListener {
    public int id;
    /**
     * Length of the audio in seconds.
     */
    public double duration;
    public int type;
    public String text;
    public int textLength;
    public String title;
    public String desc;
    public String rawPcmFileName;
    public String mixPcmFileName;
    public String lrcFileName;
    public String voiceName;
    public String bgMusicName;
    /**
     * When the record was made; the key the follow-up updates match on.
     */
    public String time;
    public String ossLrcUrl;
    public String ossMp3Url;
    public String shareUrl;
    public boolean mp3Purchased;
    public boolean lrcPurchased;
    public boolean isVip;
    /**
     * Name of the exported mp3 in the works folder.
     */
    public String mp3worksName;
    public boolean isCash;
    public String orderId;

    /**
     * Set by the synthesizer: creation time, the file name prefix of this run and the encrypted
     * output file.
     */
    public String createTime;
    public String dateStr;
    public String encryptedPath;

    /**
     * Full path of the exported mp3.
     */
    public String getMp3Path() {
        return CommonConfig.getWorksPath() + mp3worksName;
    }
}
