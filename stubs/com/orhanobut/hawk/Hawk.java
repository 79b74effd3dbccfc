/*
 * Stand-in for Hawk 1.x (Maven Central serves only Hawk 2, another API). Nothing in the app reads
 * or writes Hawk values; only the setup call needs it.
 */
package com.orhanobut.hawk;

import android.content.Context;

public class Hawk {

    public static HawkBuilder init(Context context) {
        return new HawkBuilder();
    }
}
