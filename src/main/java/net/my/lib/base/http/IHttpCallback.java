package net.my.lib.base.http;

/**
 * onFailed gets the same type T as onSuccess, so failures must be representable as T.
 */
public interface IHttpCallback<T> {

    void onSuccess(T data);

    void onFailed(T data);

    boolean isShowProgress();// 是否展示加载框

    boolean isCancelProgress();// 加载框是否可取消

    boolean isShowMessage();//失败是否 展示失败提示信息 toast or dialog
}
