/*
 * LoadSir callback for empty content that inflates layout_empty_trans rather than the standard
 * empty layout.
 */
package com.velratro.tmc.common.loadSirCallback;

import com.velratro.tmc.R;
import com.kingja.loadsir.callback.Callback;

/**
 * Description:内容为空的界面
 */
public class TransEmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_empty_trans;
    }

}
