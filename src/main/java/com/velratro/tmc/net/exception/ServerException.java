package com.velratro.tmc.net.exception;

/**
 * A reply whose status is not a success, thrown so that it travels the error path with the
 * server's own code and message.
 */
public class ServerException extends RuntimeException {
    private final int code;
    private final String msg;

    /**
     * Unchecked, so the chain's functions need no throws clause. The server's message also becomes
     * the exception message.
     */
    public ServerException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
