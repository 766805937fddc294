package com.evrimex.oldsmartmedicinebox.exception;

/**
 * A business error reported by the server; shown to the user as a warning.
 */
public class BusinessException extends RuntimeException {

    public BusinessException(String message) {
        super(message);
    }
}
