package com.velratro.tmc.H5;

/**
 * The H5 pages the app opens through getH5URL: the code is sent as "page" and the server answers
 * with the page's address.
 */
public enum H5Route {
    TAXI("taxi"),
    EXPENSE_BOOK("expenseBook"),
    EXPENSE_ORDER_LIST("expenseOrderList"),
    EXPENSE_ORDER_DETAIL("expenseOrderDetail");

    /**
     * This string is what gets sent. Renaming a constant does not change it.
     */
    private final String code;

    H5Route(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
