/*
 * View contract for fragments, adding access to their argument Bundle.
 */
package com.velratro.tmc.base.mvp;

import android.os.Bundle;

public interface IFragment extends IView {
    Bundle getBundle();
}
