// Stand-in for RxHttp (not served): the Gson used to write request bodies and read answers.
package rxhttp.wrapper.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtil {

    public static Gson buildGson() {
        return new GsonBuilder()
                .disableHtmlEscaping()
                .create();
    }
}
