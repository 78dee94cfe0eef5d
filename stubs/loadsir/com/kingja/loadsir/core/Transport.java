// Stand-in for LoadSir (com.kingja.loadsir.core.Transport): receives a status page's view so the
// caller can fill it in.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
