// Stand-in for RxHttp (not served): turns a request value into a body and a response body into a
// value of the asked type.
package rxhttp.wrapper.callback;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface IConverter {
    MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    <T> RequestBody toRequestBody(T value) throws IOException;

    /**
     * @param succeed true for a successful response, whose text first goes through the result
     *                decoder (RxHttpPlugins.onResultDecoder).
     */
    <T> T fromResponseBody(ResponseBody body, Type type, boolean succeed) throws IOException;
}
