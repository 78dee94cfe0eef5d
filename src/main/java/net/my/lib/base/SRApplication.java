package net.my.lib.base;

import android.app.Application;

/**
 * Application of the lib module: keeps the running application so lib code can reach resources and
 * preferences without a page at hand. The app's own Application extends it.
 */
public class SRApplication extends Application {

    /**
     * Null until onCreate has run. Code that runs before the application's onCreate finds nothing
     * here.
     */
    private static SRApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static SRApplication getInstance() {
        return instance;
    }
}
