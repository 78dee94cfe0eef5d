/*
 * Carries a single-record response: the success flag, error text, count and a sessionId sit beside
 * the record's own fields, with no rows list. Getters and setters only copy values in and out.
 */
package net.my.lib.model;

public class LLatestBillBean {

    /**
     * errorMsg : 失败原因
     * totalCount : 数据总数
     */

    private boolean success;
    private String errorMsg;
    private int totalCount;
    /**
     * Stored as given; this class neither creates nor checks it.
     */
    private String sessionId;
    private String zdztmc;
    private int zdyf;

    public int getZdyf() {
        return zdyf;
    }

    public void setZdyf(int zdyf) {
        this.zdyf = zdyf;
    }

    /**
     * These fields are declared after the zdyf accessors, but they are still ordinary instance
     * fields; where a field is declared does not change its behaviour.
     */
    private String rqts;
    private int zdid;
    /**
     * A double, so decimal amounts may not be exact; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double zdje;
    /**
     * zdzt (an int) and zdztmc (a String) are set independently, and nothing here keeps one in
     * line with the other.
     */
    private int zdzt;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getZdztmc() {
        return zdztmc;
    }

    public void setZdztmc(String zdztmc) {
        this.zdztmc = zdztmc;
    }

    public String getRqts() {
        return rqts;
    }

    public void setRqts(String rqts) {
        this.rqts = rqts;
    }

    public int getZdid() {
        return zdid;
    }

    public void setZdid(int zdid) {
        this.zdid = zdid;
    }

    public double getZdje() {
        return zdje;
    }

    public void setZdje(double zdje) {
        this.zdje = zdje;
    }

    public int getZdzt() {
        return zdzt;
    }

    public void setZdzt(int zdzt) {
        this.zdzt = zdzt;
    }


    @Override
    public String toString() {
        // Unset fields print their defaults: a new instance gives success=false, errorMsg='null',
        // totalCount=0, zdid=0 and zdje=0.0, with null Strings written as null inside quotes.
        return "LLatestBillBean{" +
                "success=" + success +
                ", errorMsg='" + errorMsg + '\'' +
                ", totalCount=" + totalCount +
                ", sessionId='" + sessionId + '\'' +
                ", zdztmc='" + zdztmc + '\'' +
                ", rqts='" + rqts + '\'' +
                ", zdid=" + zdid +
                ", zdje=" + zdje +
                ", zdzt=" + zdzt +
                '}';
    }
}
