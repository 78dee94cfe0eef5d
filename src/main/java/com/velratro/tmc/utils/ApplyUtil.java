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
     * Recall is offered while the application waits for or is in approval (0, 4); modify and
     * resubmit after a veto or while it waits to be sent (2, 5). Returns VISIBLE when any button
     * shows, GONE otherwise.
     */
    public static int showButton(Context context, CrmAppform.ItemsModel bean, View recall, View modify, View resubmit) {
        int status = bean == null ? -1 : bean.getApprovestatus();
        boolean canRecall = status == 0 || status == 4;
        boolean canEdit = status == 2 || status == 5;
        recall.setVisibility(canRecall ? View.VISIBLE : View.GONE);
        modify.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        resubmit.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        return canRecall || canEdit ? View.VISIBLE : View.GONE;
    }
}
