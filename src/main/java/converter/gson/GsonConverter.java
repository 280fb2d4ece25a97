/*
 * Converts outgoing values to JSON request bodies and incoming response bodies back to objects,
 * using one Gson instance and one media type fixed at creation. The factories reject a null Gson
 * and choose the media type. toRequestBody serializes into an in-memory buffer. fromResponseBody
 * reads the whole body as text, passes successful responses through the plugin result decoder, and
 * then either returns that text or parses it.
 */
package converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import rxhttp.wrapper.callback.IConverter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;

import kotlin.text.Charsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.jetbrains.annotations.NotNull;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.utils.GsonUtil;

public class GsonConverter implements IConverter {
    private final Gson gson;
    private final MediaType mediaType;

    private GsonConverter(Gson gson, MediaType mediaType) {
        this.gson = gson;
        this.mediaType = mediaType;
    }

    /**
     * Every request body built by this converter uses IConverter.MEDIA_TYPE.
     */
    public static GsonConverter create(Gson gson) {
        return createWith(gson, IConverter.MEDIA_TYPE);
    }

    public static GsonConverter createWith(Gson gson, MediaType mediaType) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new GsonConverter(gson, mediaType);
    }

    public static GsonConverter createDefault() {
        return GsonConverter.create(GsonUtil.buildGson());
    }

    @Override
    public <T> RequestBody toRequestBody(T value) throws IOException {
        // The adapter comes from the value's runtime class rather than a declared generic type, so
        // a null value fails here before anything is written.
        TypeToken<T> type = (TypeToken<T>) TypeToken.get(value.getClass());
        TypeAdapter<T> typeAdapter = gson.getAdapter(type);
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), Charsets.UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        typeAdapter.write(jsonWriter, value);
        // Closing flushes the stream writer's pending characters into the buffer; reading the
        // buffer before this could lose the tail of the JSON.
        jsonWriter.close();
        return RequestBody.create(mediaType, buffer.readByteString());
    }

    @NotNull
    @Override
    public <T> T fromResponseBody(@NotNull ResponseBody response, @NotNull Type type, boolean succeed) throws IOException {
        try {
            String data = response.string();
            if (succeed) data = RxHttpPlugins.onResultDecoder(data);//需解码
            // A String target skips Gson entirely, so a non-JSON body is returned as decoded text.
            if (type == String.class) return (T) data;//以字符串形式传入，String类型，直接返回
            T result = gson.fromJson(data, type);
            // Gson yields null for an empty body or a JSON null literal; throwing here keeps the
            // method's non-null result.
            if (result == null) {
                throw new IllegalStateException("GsonConverter Could not deserialize body as " + type);
            }
            return result;
        } finally {
            // The body is closed on every path, including decode and parse failures.
            response.close();
        }
    }
}
