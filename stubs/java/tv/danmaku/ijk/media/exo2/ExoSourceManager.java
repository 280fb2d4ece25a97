// Stand-in for GSYVideoPlayer's ExoSourceManager (tv.danmaku.ijk.media.exo2): keeps the SSL-chain
// setting; MediaPlayer does its own TLS checks.
package tv.danmaku.ijk.media.exo2;

public class ExoSourceManager {

    private static boolean sSkipSSLChain = false;

    public static void setSkipSSLChain(boolean skipSSLChain) {
        sSkipSSLChain = skipSSLChain;
    }

    public static boolean isSkipSSLChain() {
        return sSkipSSLChain;
    }
}
