/*
 * A plain serializable holder filled through setters and read through getters, with no checks of
 * its own. Unset numbers stay 0 and unset strings stay null.
 */
package com.velratro.tmc.usecar.pages.cancelreason;

import java.io.Serializable;

/**
 * Body of a car order cancel: the order, the reason chosen and who cancels.
 */
public class CancelOrderParam implements Serializable {
    private String orderNo;
    /**
     * reasonId and reason both describe the chosen reason; nothing here keeps the two consistent.
     */
    private int reasonId;
    private String reason;
    /**
     * The operation fields describe who cancels; being primitives, the ids read 0 when never set.
     */
    private long operationId;
    private String operationName;
    private long operationDepId;
    private String operationDepName;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getReasonId() {
        return reasonId;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getOperationId() {
        return operationId;
    }

    public void setOperationId(long operationId) {
        this.operationId = operationId;
    }

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public long getOperationDepId() {
        return operationDepId;
    }

    public void setOperationDepId(long operationDepId) {
        this.operationDepId = operationDepId;
    }

    public String getOperationDepName() {
        return operationDepName;
    }

    public void setOperationDepName(String operationDepName) {
        this.operationDepName = operationDepName;
    }
}
