package com.evrimex.oldsmartmedicinebox.ui.base;

/**
 * A message waiting in a ResponseMessageQueue; level 1 is a business error, 3 an unknown error.
 */
public class QueuedMessage {
    private final int level;
    private final String message;

    public QueuedMessage(int level, String message) {
        this.level = level;
        this.message = message;
    }

    public int getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }
}
