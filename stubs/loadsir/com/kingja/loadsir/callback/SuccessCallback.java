// Stand-in for LoadSir (com.kingja.loadsir.callback.SuccessCallback): the "page" that is the
// registered target view itself.
package com.kingja.loadsir.callback;

public class SuccessCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 0;
    }
}
