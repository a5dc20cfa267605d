/*
 * Method-level annotation with no attributes, kept at runtime so reflection can find the annotated
 * methods.
 */
package com.w4p.telegram.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface W4TelegramMessage {

}
