/*
 * Stand-in for JPush's client SDK, which Maven Central does not serve; there is no push server to
 * reach either. It sends and receives nothing.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /**
     * Does nothing here, while the real SDK's init starts its push service.
     */
    public static void init(Context context) {
    }
}
