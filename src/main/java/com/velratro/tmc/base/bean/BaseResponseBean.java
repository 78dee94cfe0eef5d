package com.velratro.tmc.base.bean;

/**
 * The reply every backend call is wrapped in: {"status":200,"msg":"...","data":...}. Status 200 is
 * success; any other status carries the server's message in msg.
 */
public class BaseResponseBean<T> {
    /**
     * An int field, so it holds 0 when never set, which is not 200 and so counts as failure.
     */
    private int status;
    private String msg;
    private T data;
    private String andDedicatedResult;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getAndDedicatedResult() {
        return andDedicatedResult;
    }

    public void setAndDedicatedResult(String andDedicatedResult) {
        this.andDedicatedResult = andDedicatedResult;
    }
}
