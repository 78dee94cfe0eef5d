/*
 * Base callback for subclasses to override: onSuccess does nothing, onFailed treats its data as a
 * LibBaseBean and shows its message through the handler, and all three flags default to true.
 */
package net.my.lib.base.http;

import net.my.lib.base.model.LibBaseBean;

public class HttpCallback<T> implements IHttpCallback<T> {

    private INetResponseHandler handler;


    public HttpCallback(INetResponseHandler handler){
        this.handler = handler;
    }
    @Override
    public void onSuccess(T data) {

    }

    @Override
    public void onFailed(T data) {
        LibBaseBean libBaseBean = (LibBaseBean) data;
        int code = libBaseBean.getCode();

        // Code 110 is shown even when isShowMessage returns false; any other code, e.g. 3, is
        // shown only when isShowMessage returns true.
        if(code == 110){
            // 该错误码始终提示
            handler.showMessage(libBaseBean.getMessage());
        }else{
            if(isShowMessage()){
                handler.showMessage(libBaseBean.getMessage());
            }
        }
    }

    public INetResponseHandler getHandler() {
        return handler;
    }

    public boolean isShowProgress() {
        return true;
    }

    public boolean isCancelProgress() {
        return true;
    }

    public boolean isShowMessage() {
        return true;
    }
}
