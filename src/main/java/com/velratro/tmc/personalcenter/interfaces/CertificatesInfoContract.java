package com.velratro.tmc.personalcenter.interfaces;

import android.content.Context;
import android.os.Bundle;

import com.velratro.tmc.personalcenter.bean.Certificate;

import java.util.Date;

/**
 * The certificate editor and its presenter.
 */
public interface CertificatesInfoContract {

    /**
     * The screen side. It gives the presenter a Context and shows the birthday.
     */
    interface V {
        Context getContext();

        /**
         * Shows the birthday stored on the certificate ("yyyyMMdd").
         */
        void setBirthDate(String birthDate);
    }

    /**
     * The presenter side, called by the screen.
     */
    interface p {
        void setBirthDate(Date date);

        void initDate(Bundle bundle);

        /**
         * Loads the certificate types.
         */
        void initIdCardTypes();

        void initDateView(Certificate certificate);
    }
}
