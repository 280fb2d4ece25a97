// Stand-in for Hawk 1.x (com.orhanobut.hawk.Hawk): a key-value store on SharedPreferences. Values
// are written as JSON with Gson together with their class (and, for lists, sets and maps, the class
// of their elements), so get(key) gives back an object of the type that was put; the text is then
// AES-encrypted (MEDIUM/HIGHEST, with a key kept in the app's preferences) or Base64-encoded
// (NO_ENCRYPTION).
package com.orhanobut.hawk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Hawk {

    private static final String KEY_PREFERENCES = "HawkKey";
    private static final String KEY_NAME = "aes";

    private static final Gson gson = new Gson();

    private static volatile HawkBuilder settings;
    private static volatile SecretKeySpec secretKey;

    private Hawk() {
    }

    public static HawkBuilder init(Context context) {
        return new HawkBuilder(context);
    }

    static void onBuilt(HawkBuilder builder) {
        // HIGHEST gets the same generated key as MEDIUM in this stub, whereas real Hawk 1.x builds
        // the HIGHEST key from a password set with setPassword and will not build without one.
        if (builder.encryptionMethod != HawkBuilder.EncryptionMethod.NO_ENCRYPTION) {
            secretKey = loadKey(builder.context);
        }
        settings = builder;
    }

    public static boolean isBuilt() {
        return settings != null;
    }

    public static <T> boolean put(String key, T value) {
        HawkBuilder hawk = requireBuilt();
        if (value == null) {
            return remove(key);
        }
        try {
            return hawk.storage.put(key, encode(hawk, wrap(value)));
        } catch (Exception e) {
            log(hawk, "put " + key, e);
            return false;
        }
    }

    /**
     * The stored value, or null when the key is absent or its value cannot be read back.
     */
    public static <T> T get(String key) {
        HawkBuilder hawk = requireBuilt();
        String stored = hawk.storage.get(key);
        if (stored == null) {
            return null;
        }
        try {
            return unwrap(decode(hawk, stored));
        } catch (Exception e) {
            log(hawk, "get " + key, e);
            return null;
        }
    }

    public static boolean contains(String key) {
        return requireBuilt().storage.contains(key);
    }

    public static boolean remove(String key) {
        return requireBuilt().storage.remove(key);
    }

    private static HawkBuilder requireBuilt() {
        HawkBuilder hawk = settings;
        if (hawk == null) {
            throw new IllegalStateException("Hawk is not built. Call Hawk.init(context)...build() first");
        }
        return hawk;
    }

    private static void log(HawkBuilder hawk, String what, Exception e) {
        if (hawk.logLevel == LogLevel.FULL) {
            Log.w("Hawk", what, e);
        }
    }

    /** What is stored: the value's JSON and the classes needed to read it back. */
    private static final class Entry {
        String type;
        String elementType;
        String keyType;
        String data;
    }

    private static String wrap(Object value) {
        Entry entry = new Entry();
        entry.type = value.getClass().getName();
        if (value instanceof Collection) {
            for (Object element : (Collection<?>) value) {
                if (element != null) {
                    entry.elementType = element.getClass().getName();
                    break;
                }
            }
        } else if (value instanceof Map) {
            for (Map.Entry<?, ?> item : ((Map<?, ?>) value).entrySet()) {
                if (item.getKey() != null && entry.keyType == null) {
                    entry.keyType = item.getKey().getClass().getName();
                }
                if (item.getValue() != null && entry.elementType == null) {
                    entry.elementType = item.getValue().getClass().getName();
                }
            }
        }
        entry.data = gson.toJson(value);
        return gson.toJson(entry);
    }

    @SuppressWarnings("unchecked")
    private static <T> T unwrap(String text) throws ClassNotFoundException {
        Entry entry = gson.fromJson(text, Entry.class);
        Class<?> type = load(entry.type);
        if (!java.lang.reflect.Modifier.isPublic(type.getModifiers())) {
            // e.g. Arrays.asList or Collections.unmodifiable*: read back as the plain collection
            type = java.util.Set.class.isAssignableFrom(type) ? java.util.HashSet.class
                    : Collection.class.isAssignableFrom(type) ? java.util.ArrayList.class
                    : Map.class.isAssignableFrom(type) ? java.util.HashMap.class : type;
        }
        Type target = type;
        if (Collection.class.isAssignableFrom(type) && type.getTypeParameters().length == 1) {
            target = TypeToken.getParameterized(type, load(entry.elementType)).getType();
        } else if (Map.class.isAssignableFrom(type) && type.getTypeParameters().length == 2) {
            target = TypeToken.getParameterized(type, load(entry.keyType), load(entry.elementType)).getType();
        }
        return (T) gson.fromJson(entry.data, target);
    }

    private static Class<?> load(String name) throws ClassNotFoundException {
        return name == null ? Object.class : Class.forName(name, true, Hawk.class.getClassLoader());
    }

    private static String encode(HawkBuilder hawk, String text) throws Exception {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        if (hawk.encryptionMethod == HawkBuilder.EncryptionMethod.NO_ENCRYPTION) {
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        }
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(bytes);
        return Base64.encodeToString(iv, Base64.NO_WRAP) + ":" + Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    private static String decode(HawkBuilder hawk, String stored) throws Exception {
        if (hawk.encryptionMethod == HawkBuilder.EncryptionMethod.NO_ENCRYPTION) {
            return new String(Base64.decode(stored, Base64.NO_WRAP), StandardCharsets.UTF_8);
        }
        int colon = stored.indexOf(':');
        byte[] iv = Base64.decode(stored.substring(0, colon), Base64.NO_WRAP);
        byte[] encrypted = Base64.decode(stored.substring(colon + 1), Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
        return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
    }

    /** The AES key is made once per installation and kept in the app's own preferences. */
    private static SecretKeySpec loadKey(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(KEY_PREFERENCES, Context.MODE_PRIVATE);
        String encoded = preferences.getString(KEY_NAME, null);
        byte[] key;
        if (encoded == null) {
            key = new byte[16];
            new SecureRandom().nextBytes(key);
            preferences.edit().putString(KEY_NAME, Base64.encodeToString(key, Base64.NO_WRAP)).commit();
        } else {
            key = Base64.decode(encoded, Base64.NO_WRAP);
        }
        return new SecretKeySpec(key, "AES");
    }
}
