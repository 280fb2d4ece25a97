package com.bl.aisphhcz.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson 工具: one shared Gson for beans to JSON and back.
 */
public class GsonUtils {

    private static Gson gson;

    /**
     * The shared Gson. HTML characters such as "<" and "=" are written as they are, because the
     * JSON goes to the server and into preferences, not into a web page.
     */
    public static synchronized Gson buildGson() {
        if (gson == null) {
            gson = new GsonBuilder().disableHtmlEscaping().create();
        }
        return gson;
    }

    public static String beanToJson(Object bean) {
        return buildGson().toJson(bean);
    }

    /**
     * Null for a null or malformed text.
     */
    public static <T> T jsonToBean(String json, Class<T> cls) {
        try {
            return buildGson().fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A JSON array to a list of cls. Null for a null or malformed text.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        try {
            return (List<T>) buildGson().fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }
}
