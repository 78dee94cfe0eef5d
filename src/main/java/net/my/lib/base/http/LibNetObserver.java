/*
 * Adapts an RxJava stream to an HttpCallback. Subscribing registers the Disposable with the
 * callback's handler and opens the progress dialog, and the first value or error closes it when
 * isShowProgress is true. A LibBaseBean value goes to onSuccess or onFailed by its own isSuccess,
 * and raw JSON goes to onSuccess. Errors are wrapped in LibBaseBean instances, so onFailed gets a
 * LibBaseBean on every path.
 */
package net.my.lib.base.http;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import net.my.lib.base.model.LibBaseBean;

import retrofit2.HttpException;

public class LibNetObserver<T> implements Observer<T> {

    private HttpCallback<T> mHandler;

    public LibNetObserver(HttpCallback<T> handler) {
        this.mHandler = handler;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mHandler.getHandler().addDisposable(d);
        if(mHandler.isShowProgress()){
            mHandler.getHandler().showProgress(mHandler.isCancelProgress());
        }
    }

    @Override
    public void onNext(T data) {

        // Any exception here is only logged and never reaches the stream, including one thrown
        // from onSuccess or onFailed and the unsupported-type case below.
        try {
            if(mHandler.isShowProgress()){
                mHandler.getHandler().closeProgress();
            }
            if(data instanceof LibBaseBean){
                LibBaseBean bean = (LibBaseBean) data;
                if(bean.isSuccess()){
                    mHandler.onSuccess(data);
                }else{
                    mHandler.onFailed(data);
                }
            }else if(data instanceof JsonObject){
                mHandler.onSuccess(data);
            }else if(data instanceof JsonArray){
                mHandler.onSuccess(data);
            }else{
                throw new IllegalArgumentException("value not extends LibBaseBean");
            }
        } catch (Exception e) {
            Logger.e(e, e.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        if(mHandler.isShowProgress()){
            mHandler.getHandler().closeProgress();
        }

        // Every HttpException, whatever its status, becomes CODE_FAIL_SERVER with the same fixed
        // message. With the main client, 404 and 406 arrive in onNext instead, because its
        // interceptor rewrites them to 200.
        if (e instanceof HttpException) {//服务器返回的异常

            //处理500,404等http错误
            LibBaseBean error = new LibBaseBean();
            error.setCode(HttpConstant.CODE_FAIL_SERVER);
            error.setMessage("没有操作权限");

            // The cast to T is unchecked and erased, so nothing fails here; HttpCallback.onFailed
            // casts the value back to LibBaseBean.
            mHandler.onFailed((T) error);
        } else if(e instanceof CustomError){// 自定义异常
            LibBaseBean bean = ((CustomError) e).getBaseBean();
            mHandler.onFailed((T) bean);
        } else {
            // 未知的异常
            LibBaseBean libBaseBean = new LibBaseBean<>();
            libBaseBean.setCode(HttpConstant.CODE_FAIL_UNKNOWN);
            libBaseBean.setMessage("未知错误");
            mHandler.onFailed((T) libBaseBean);
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * Lets stream code fail with a chosen code and message; onError passes its bean straight to
     * onFailed.
     */
    public static class CustomError extends RuntimeException{

        private LibBaseBean baseBean = new LibBaseBean();

        public CustomError(int code, String message) {
            baseBean.setCode(code);
            baseBean.setMessage(message);
        }

        public LibBaseBean getBaseBean() {
            return baseBean;
        }
    }
}
