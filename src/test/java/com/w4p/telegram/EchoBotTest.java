/*
 * Starts a Spring application in which this class is the handler bean, and checks its replies
 * against a Node stub. The stub is started with two messages, and its output lines are compared
 * with the echoes the handler should produce.
 */
package com.w4p.telegram;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.w4p.telegram.annotation.EnableW4TelegramBot;
import com.w4p.telegram.annotation.W4TelegramBot;
import com.w4p.telegram.annotation.W4TelegramMessage;
import com.w4p.telegram.model.TelegramMessageCommand;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.springframework.boot.SpringApplication;

@EnableW4TelegramBot
@W4TelegramBot
public class EchoBotTest {

    public static void main(String[] args) {
        SpringApplication.run(EchoBotTest.class, args);
    }

    @W4TelegramMessage
    public String echo(TelegramMessageCommand message) {
        // The test expects "/start a b" to echo unchanged and "hi" to give "null hi", so text
        // without a command yields a null `getCmd()`.
        return message.getCmd() + " " + message.getArgument();
    }

    @Test
    @Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    public void answersEachMessage() throws Exception {
        // The stub runs before the app starts, and each line it prints is read back as one reply.
        var stub = new ProcessBuilder("node", "stubs/telegram.js", "/start a b", "hi").start();
        try {
            // The listener handles updates in the background while this thread reads the stub's
            // output.
            main(new String[0]);
            var answers = stub.inputReader();
            assertEquals("/start a b", answers.readLine());
            assertEquals("null hi", answers.readLine());
        } finally {
            // Stops the stub even when an assertion fails or the timeout is hit.
            stub.destroy();
        }
    }
}
