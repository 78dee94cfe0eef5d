package com.velratro.tmc.personalcenter.interfaces;

import android.content.Context;

import com.velratro.tmc.bean.PersonalInfoBean;

/**
 * The personal info screen and its presenter.
 */
public interface PersonInfoContract {

    interface V {
        /**
         * The presenter uses this Context for its requests and for starting the editor.
         */
        Context getContext();

        /**
         * Shows the personal info loaded from the server.
         */
        void updateView(PersonalInfoBean bean);
    }

    interface p {
        /**
         * Loads the user's personal info.
         */
        void getData();

        /**
         * Opens the phone and email editor with the values loaded.
         */
        void startPersonPhoneAndEmailEditActivity();
    }
}
