/*
 * Declares an empty class whose only content is its type.
 */
package com.galritra.gjjz.eventbus;

public class NotifyNewRecordBack {

}
