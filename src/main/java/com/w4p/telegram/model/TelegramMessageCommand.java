package com.w4p.telegram.model;

public class TelegramMessageCommand {
    private String cmd;
    private String argument;
    private boolean command = false;

    /**
     * Splits at the first space: "/start a b" gives cmd "/start" and argument "a b". Null or text
     * without a leading slash becomes the argument, and cmd stays null.
     */
    public TelegramMessageCommand(String msg) {
        if (msg != null && msg.startsWith("/")) {
            command = true;
            var idx = msg.indexOf(" "); // position of the space before the argument
            // the command runs to that space, or to the end if there are no arguments
            cmd = msg.substring(0, idx != -1 ? idx : msg.length());
            // in case of arguments
            if (idx != -1) {
                argument = msg.substring(idx + 1);
            }
        } else {
            argument = msg;
        }
    }

    /**
     * isCommand stays false here, even when a command is given.
     */
    public TelegramMessageCommand(String command, String argument) {
        this.cmd = command;
        this.argument = argument;
    }

    public String getCmd() {
        return cmd;
    }

    public String getArgument() {
        return argument;
    }

    public boolean isCommand() {
        return command;
    }
}
