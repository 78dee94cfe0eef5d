package net.my.lib.base.model;

/**
 * The reply of the library's API client, {"code":"200","message":"OK","data":...} as
 * LibRetrofitUtil's interceptor rewraps it; code 200 is success.
 */
public class LibBaseBean<T> {
    public static final int CODE_SUCCESS = 200;

    /**
     * The JSON gives code as a string. isSuccess holds only if the parser turns it into the int
     * 200.
     */
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        // Any other code counts as failure, including 0 when the field is missing.
        return code == CODE_SUCCESS;
    }
}
