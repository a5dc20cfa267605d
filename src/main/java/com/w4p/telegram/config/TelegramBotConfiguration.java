/*
 * Builds the Telegram bot client from the configured token and API URL. It registers a listener
 * that turns each incoming message into one command and hands it to every annotated method on
 * every annotated bean. Each non-null result is sent back to the message's chat as text.
 */
package com.w4p.telegram.config;

import com.pengrad.telegrambot.TelegramBot;
import com.pengrad.telegrambot.UpdatesListener;
import com.pengrad.telegrambot.request.SendMessage;
import com.w4p.telegram.annotation.W4TelegramBot;
import com.w4p.telegram.annotation.W4TelegramMessage;
import com.w4p.telegram.model.TelegramMessageCommand;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.util.ReflectionUtils;

@Configuration
public class TelegramBotConfiguration {

    @Bean
    public TelegramBot telegramBot(ApplicationContext context, @Value("${w4p.telegram.token}") String token,
            @Value("${w4p.telegram.url:https://api.telegram.org/bot}") String url) {
        var bot = new TelegramBot.Builder(token).apiUrl(url).build();
        bot.setUpdatesListener(updates -> {
            for (var update : updates) {
                var message = update.message();
                // Updates that carry no message are skipped.
                if (message == null) {
                    continue;
                }
                // The same command object goes to every handler for this message.
                var command = new TelegramMessageCommand(message.text());
                // Handler beans are looked up again for each message rather than cached once.
                for (var handler : context.getBeansWithAnnotation(W4TelegramBot.class).values()) {
                    // `getMethods` sees public methods only, including inherited ones, so a
                    // non-public annotated method is never called.
                    for (var method : handler.getClass().getMethods()) {
                        if (method.isAnnotationPresent(W4TelegramMessage.class)) {
                            var answer = ReflectionUtils.invokeMethod(method, handler, command);
                            // A handler returns null to send no reply; any other value is sent as
                            // its `toString()` text.
                            if (answer != null) {
                                bot.execute(new SendMessage(message.chat().id(), answer.toString()));
                            }
                        }
                    }
                }
            }
            // The whole batch is confirmed once the loop finishes.
            return UpdatesListener.CONFIRMED_UPDATES_ALL;
        });
        return bot;
    }
}
