package com.velratro.tmc.net.exception;

/**
 * The error a request ends with: a code (the server's status, or one of ExceptionEngine's fixed
 * codes) and the message to show.
 */
public class ApiException extends Exception {
    /**
     * The code is fixed at construction; only the message can change later.
     */
    private final int code;
    private String displayMessage;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        // The message shown is the cause's own message, or null when there is no cause.
        // setDisplayMessage can replace it.
        this.displayMessage = throwable == null ? null : throwable.getMessage();
    }

    public ApiException(int code, String displayMessage) {
        super(displayMessage);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }
}
