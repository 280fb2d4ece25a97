package com.bl.backend;

import java.util.ArrayList;
import java.util.List;

/**
 * For tests: what reached the backend stand-in: the last body of a business command as it came
 * over the wire (and what it says once decrypted), the last request of a streamed AI answer, how
 * often a command was asked, and the files asked for with their ranges.
 */
public final class Traffic {
    private Traffic() {
    }

    public static String lastBody(String cmd) {
        return Backend.wire.get(cmd);
    }

    public static String lastRequest(String cmd) throws Exception {
        return Crypto.decryptBiz(Backend.wire.get(cmd), cmd);
    }

    /** What the last streamed AI answer of a command was asked with, decrypted. */
    public static String lastStreamRequest(String cmd) throws Exception {
        return Crypto.decryptAi(Backend.streamWire.get(cmd), cmd);
    }

    public static int asked(String cmd) {
        return Backend.asked.getOrDefault(cmd, 0);
    }

    /** "path range" of each file request ("path -" for a whole file), in order. */
    public static List<String> fileRequests() {
        synchronized (Backend.fileRequests) {
            return new ArrayList<>(Backend.fileRequests);
        }
    }
}
