/*
 * Stand-in for Hawk 1.x's LogLevel (Maven Central serves only Hawk 2, another API). Nothing in the
 * app reads or writes Hawk values; only the setup call needs it.
 */
package com.orhanobut.hawk;

/**
 * Only FULL here, while Hawk also has NONE.
 */
public enum LogLevel {
    FULL
}
