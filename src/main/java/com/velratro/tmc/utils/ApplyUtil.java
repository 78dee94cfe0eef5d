package com.velratro.tmc.utils;

import android.content.Context;
import android.view.View;

import com.velratro.tmc.personalcenter.bean.trip.CrmAppform;

/**
 * Which actions the applicant has on a travel application.
 */
public class ApplyUtil {

    private ApplyUtil() {
    }

    /**
     * The end date of an approved (1) or approval-free (3) application can be changed; a refused
     * (2) or not yet sent (5) one can be sent again. Recall has no request in the app and stays
     * hidden. Returns VISIBLE when any button shows, GONE otherwise.
     */
    public static int showButton(Context context, CrmAppform.ItemsModel bean, View recall, View modify, View resubmit) {
        // A null bean counts as status -1, so every button is hidden and the method returns GONE.
        int status = bean == null ? -1 : bean.getApprovestatus();
        boolean canModify = status == 1 || status == 3;
        boolean canResubmit = status == 2 || status == 5;
        recall.setVisibility(View.GONE);
        modify.setVisibility(canModify ? View.VISIBLE : View.GONE);
        resubmit.setVisibility(canResubmit ? View.VISIBLE : View.GONE);
        return canModify || canResubmit ? View.VISIBLE : View.GONE;
    }
}
