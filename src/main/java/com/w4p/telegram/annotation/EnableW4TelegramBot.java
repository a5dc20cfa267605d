/*
 * Annotation for a type that pulls TelegramBotConfiguration into the Spring context through
 * @Import.
 */
package com.w4p.telegram.annotation;

import com.w4p.telegram.config.TelegramBotConfiguration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Import({TelegramBotConfiguration.class})
public @interface EnableW4TelegramBot {

}
