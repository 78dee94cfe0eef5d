/*
 * Carries the callbacks for one launch-and-return round trip. goIntentRun starts an activity from
 * an Intent, resultRun receives the ActivityResult, and position records which list row the result
 * belongs to.
 */
package com.velratro.tmc.views.psg;

import android.content.Intent;

import com.velratro.tmc.base.bean.ActivityResult;
import com.iolll.telvobex.ifunction.IFunction;

import java.io.Serializable;

public class ResultAction<T> implements Serializable{
    /**
     * Intent extra key whose int value PSGFragment uses as the request code.
     */
    public static final String REQUEST_CODE = "REQUEST_CODE";
    public int position;
    public IFunction.Run<Intent> goIntentRun;
    public IFunction.Run<ActivityResult<T>> resultRun;

    public IFunction.Run<ActivityResult<T>> getResultRun() {
        return resultRun;
    }

    public void setResultRun(IFunction.Run<ActivityResult<T>> resultRun) {
        this.resultRun = resultRun;
    }

    public IFunction.Run<Intent> getGoIntentRun() {
        return goIntentRun;
    }

    public void setGoIntentRun(IFunction.Run<Intent> goIntentRun) {
        this.goIntentRun = goIntentRun;
    }

    public void setResultRun(IFunction.Run<ActivityResult<T>> resultAction, int position) {
        setResultRun(resultAction);
        this.position = position;
    }

    public ResultAction(IFunction.Run<Intent> goIntentRun) {
        // -1 means no row is chosen. A row must be set through the two-argument setResultRun
        // before a result can replace anything.
        this.position = -1;
        this.goIntentRun = goIntentRun;
    }
}
