/*
 * Runtime-retained method marker carrying a long value, 1000 by default; it has no effect by
 * itself.
 */
package com.chat.cirlce.dialog.action;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SingleClick {

    long value() default 1000;
}
