/*
 * Stand-in for Hawk 1.x's HawkBuilder (Maven Central serves only Hawk 2, another API): the setup
 * chain that BaseApplication calls, which stores nothing.
 */
package com.orhanobut.hawk;

import android.content.Context;

public class HawkBuilder {

    public enum EncryptionMethod {
        MEDIUM
    }

    public static Object newSqliteStorage(Context context) {
        return context;
    }

    public HawkBuilder setEncryptionMethod(EncryptionMethod method) {
        return this;
    }

    public HawkBuilder setStorage(Object storage) {
        return this;
    }

    public HawkBuilder setLogLevel(LogLevel logLevel) {
        return this;
    }

    /**
     * Does nothing, while Hawk's build sets up its storage.
     */
    public void build() {
    }
}
