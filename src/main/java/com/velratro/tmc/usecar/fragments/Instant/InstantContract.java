/*
 * Declares view and presenter contracts for the instant car screen; neither adds methods, and the
 * view only extends BaseCarConstast.V.
 */
package com.velratro.tmc.usecar.fragments.Instant;

import com.velratro.tmc.usecar.fragments.base.BaseCarConstast;

public class InstantContract {

    public interface V extends BaseCarConstast.V {

    }

    public interface P {

    }
}
