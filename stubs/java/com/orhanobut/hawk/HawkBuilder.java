// Stand-in for Hawk 1.x's HawkBuilder (com.orhanobut.hawk): collects Hawk's settings; build() makes
// Hawk usable.
package com.orhanobut.hawk;

import android.content.Context;

public class HawkBuilder {

    private static final String TAG = "Hawk";

    public enum EncryptionMethod {
        HIGHEST,
        MEDIUM,
        NO_ENCRYPTION
    }

    final Context context;
    EncryptionMethod encryptionMethod = EncryptionMethod.MEDIUM;
    Storage storage;
    LogLevel logLevel = LogLevel.NONE;

    HawkBuilder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Storage newSharedPrefStorage(Context context) {
        return new SharedPreferencesStorage(context, TAG);
    }

    public HawkBuilder setEncryptionMethod(EncryptionMethod encryptionMethod) {
        this.encryptionMethod = encryptionMethod;
        return this;
    }

    public HawkBuilder setStorage(Storage storage) {
        this.storage = storage;
        return this;
    }

    public HawkBuilder setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    public void build() {
        if (storage == null) {
            storage = newSharedPrefStorage(context);
        }
        Hawk.onBuilt(this);
    }
}
