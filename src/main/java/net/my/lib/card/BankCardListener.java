package net.my.lib.card;

/**
 * 结果回调
 */
public interface BankCardListener {

    /**
     * 成功
     */
    void success(String bankNowme);

    /**
     * 失败
     */
    void failure();

}
