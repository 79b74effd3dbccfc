/*
 * Holds string constants shared across the app as key and name values.
 */
package com.galritra.gjjz.constants;

public class AppConfig {
    public static final String APP_IMAGE_CACHE = "imageCache";

    public static final String ID_INTENT_GIFT_TO_DETAILS = "id";
    public static final String ISFIRST = "isFirst";

}
