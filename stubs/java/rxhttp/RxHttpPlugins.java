// Stand-in for RxHttp (not served): the global settings of every request: the OkHttp client, debug
// logging, the response cache and the hook that adds common parameters.
package rxhttp;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;

import io.reactivex.rxjava3.functions.Consumer;
import okhttp3.OkHttpClient;
import rxhttp.wrapper.cache.CacheMode;
import rxhttp.wrapper.param.Param;

public class RxHttpPlugins {
    private static final RxHttpPlugins plugins = new RxHttpPlugins();

    private OkHttpClient okClient;
    private boolean debug;
    private File cacheDir;
    private long cacheMaxSize;
    private CacheMode cacheMode;
    private Consumer<Param<?>> paramAssembly;

    public static RxHttpPlugins init(OkHttpClient okHttpClient) {
        plugins.okClient = okHttpClient;
        return plugins;
    }

    /**
     * @param debug        log each request and its answer
     * @param segmentPrint split long log lines
     * @param indentSpaces indent of pretty printed JSON
     */
    public RxHttpPlugins setDebug(boolean debug, boolean segmentPrint, int indentSpaces) {
        // Only the debug flag is kept; segmentPrint and indentSpaces are ignored, so log lines are
        // neither split nor pretty printed as RxHttp does with them.
        this.debug = debug;
        return this;
    }

    public RxHttpPlugins setCache(File cacheDir, long maxSize, CacheMode cacheMode) {
        this.cacheDir = cacheDir;
        this.cacheMaxSize = maxSize;
        this.cacheMode = cacheMode;
        return this;
    }

    public RxHttpPlugins setOnParamAssembly(Consumer<Param<?>> onParamAssembly) {
        this.paramAssembly = onParamAssembly;
        return this;
    }

    /**
     * The text of a successful answer as the converters should read it; no decoder is set, so it
     * is returned as it came.
     */
    public static String onResultDecoder(String result) {
        return result;
    }

    static OkHttpClient getOkHttpClient() {
        if (plugins.okClient == null) {
            plugins.okClient = new OkHttpClient();
        }
        return plugins.okClient;
    }

    static void onParamAssembly(Param<?> param) {
        if (plugins.paramAssembly != null) {
            try {
                plugins.paramAssembly.accept(param);
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
        }
    }

    static void log(String msg) {
        if (plugins.debug) {
            Log.d("RxHttp", msg);
        }
    }

    // ----- response cache -----

    private static File cacheFile(String key) {
        if (plugins.cacheDir == null || plugins.cacheMode == null) return null;
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            return new File(plugins.cacheDir, "rxhttp_" + String.format("%032x", new BigInteger(1, md5)));
        } catch (Exception e) {
            return null;
        }
    }

    static synchronized void putCache(String key, String body) {
        File file = cacheFile(key);
        if (file == null) return;
        try {
            plugins.cacheDir.mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            out.write(body.getBytes(StandardCharsets.UTF_8));
            out.close();
            trimCache();
        } catch (Exception e) {
            log("cache write failed: " + e);
        }
    }

    static synchronized String getCache(String key) {
        File file = cacheFile(key);
        if (file == null || !file.exists()) return null;
        try {
            byte[] data = new byte[(int) file.length()];
            FileInputStream in = new FileInputStream(file);
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) break;
                off += n;
            }
            in.close();
            return new String(data, 0, off, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Drops the oldest entries while the cache is over its size.
     */
    private static void trimCache() {
        File[] files = plugins.cacheDir.listFiles((dir, name) -> name.startsWith("rxhttp_"));
        if (files == null) return;
        long total = 0;
        for (File f : files) total += f.length();
        // Entries are ordered by the time they were last written, and getCache never touches that
        // time, so an entry that is read often still goes first if it was written first, unlike
        // RxHttp's least-recently-used disk cache.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; i < files.length && total > plugins.cacheMaxSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
