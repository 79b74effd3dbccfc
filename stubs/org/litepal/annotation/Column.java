/*
 * Stand-in for LitePal's @Column (LitePal is not served by Maven Central): the two members that
 * the app's models use.
 */
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lacks LitePal's nullable and ignore members.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /** The column accepts each value only once. */
    boolean unique() default false;

    /** The value that is saved when the field is null. */
    String defaultValue() default "";
}
