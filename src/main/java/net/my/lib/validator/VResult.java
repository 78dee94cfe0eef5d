package net.my.lib.validator;


/**
 * Result of validating one element: whether it passed, the message to show and a code (-1 when a
 * rule failed).
 */
public class VResult {
    /**
     * A new result starts as failed, with a null message and code 0, until the setters run.
     */
    private boolean success;
    private String message;
    private int code;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
