/*
 * Pairs two results, a and b, into one response bean for combined requests, and sets its status to
 * 200 through the BaseResponseBean setter when it is built.
 */
package com.velratro.tmc.net.rx.functions;

import com.velratro.tmc.base.bean.BaseResponseBean;

/**
 * Description: 多个接口请求时返回的结果封装
 */
public class BiFunctionR<T1, T2> extends BaseResponseBean<BiFunctionR<T1, T2>> {
    public T1 a = null;
    public T2 b = null;

    public BiFunctionR(T1 t1, T2 t2) {
        this.a = t1;
        this.b = t2;
        super.setStatus(200);
    }
}
