package com.velratro.tmc;

import net.my.lib.base.SRApplication;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velratro.tmc.bean.JpushJumpInfo;
import com.velratro.tmc.common.loadSirCallback.EmptyCallback;
import com.velratro.tmc.common.loadSirCallback.LoadingCallback;
import com.velratro.tmc.hotel.service.GDLocationService;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.Utils;
import com.kingja.loadsir.core.LoadSir;

import java.util.List;

public class MyApplication extends SRApplication {

    public static final String CHANNEL_ID = "com.velratro.tmc";

    /**
     * The key the server handed out at login; every signed request carries it.
     */
    public static String globalLoggedKey = "";
    public static String tokenCode = "";

    /**
     * Car modes offered by the company settings and the one chosen on the car screen.
     */
    public static List<String> modes;
    public static String carModeName;

    private static MyApplication application;

    /**
     * Cold start timing: {@link #one} is the time from attachBaseContext to onCreate, {@link #start}
     * the moment onCreate ran (IndexActivity turns it into the time to its first frame).
     */
    public long start;
    public long one;
    public boolean inited;
    /**
     * When the web home tab was last left, so that it can reload after a long absence.
     */
    public Long onStop;

    public List<UserBean> selectedPsgs;
    /**
     * The location client the home screen's mall tab takes its city from.
     */
    public GDLocationService mGDLocationService;

    private JpushJumpInfo jInfo;
    private Handler mMainThreadHandler;
    private ProgressDialog progressDialog;

    public static MyApplication getApplication() {
        return application;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Taken before onCreate runs, so onCreate can measure the gap between the two.
        start = System.currentTimeMillis();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getApplication is no longer null for the setup that follows.
        application = this;
        long now = System.currentTimeMillis();
        // one holds the gap (1000 to 1080 gives 80 ms), and start moves on to onCreate's own time.
        one = now - start;
        start = now;
        mMainThreadHandler = new Handler(Looper.getMainLooper());
        Utils.init(this);
        mGDLocationService = new GDLocationService(this);
    }

    /**
     * The heavier setup, run once after the first frame of the home screen.
     */
    public void init() {
        // A second call does nothing. inited is set only after LoadSir has been built.
        if (inited) {
            return;
        }
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .commit();
        inited = true;
    }

    public JpushJumpInfo getjInfo() {
        return jInfo;
    }

    public void setjInfo(JpushJumpInfo jInfo) {
        this.jInfo = jInfo;
    }

    public Handler getmMainThreadHandler() {
        return mMainThreadHandler;
    }

    public void startProgressDialog(Context context, boolean cancelable, String msg) {
        // Any dialog still open is dismissed first, so at most one is held at a time.
        stopProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void stopProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when it was not showing, so the old dialog and its context are let go.
        progressDialog = null;
    }
}
