package com.velratro.tmc.personalcenter.interfaces;

/**
 * An order list page that reloads for another scope: levelType "geren" (own orders) or "all",
 * tag "per" or "all".
 */
public interface FreshByTypeFragment {

    /**
     * Each call reloads the list for the new scope, not only stores it.
     */
    void setTypeAndFresh(String levelType);

    void setTagAndFresh(String tag);
}
