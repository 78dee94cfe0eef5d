/*
 * LoadSir callback whose status view is inflated from the layout_empty resource.
 */
package com.velratro.tmc.common.loadSirCallback;

import com.velratro.tmc.R;
import com.kingja.loadsir.callback.Callback;

/**
 * Description:内容为空的界面
 */
public class EmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_empty;
    }
}
