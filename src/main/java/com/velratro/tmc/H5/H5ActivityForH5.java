package com.velratro.tmc.H5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * H5Activity for a link followed from an H5 page: the address is already known, so it is opened
 * as it stands instead of being asked for through getH5URL.
 */
public class H5ActivityForH5 extends H5Activity {

    public static void launch(Context context, String lastPageName, String url) {
        Intent i = new Intent(context, H5ActivityForH5.class);
        Bundle bundle = new Bundle();
        // url is nested in a Bundle under the "bundle" extra, while lastPageName sits directly on
        // the Intent.
        bundle.putString(H5Activity.H5URL, url);
        i.putExtra("bundle", bundle);
        i.putExtra(ACTIVITY_FROM, lastPageName);
        context.startActivity(i);
    }
}
