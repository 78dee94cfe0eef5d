package com.velratro.tmc.net.cancle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * Keeps the subscriptions of tagged requests so a screen can cancel them by tag. The tag set with
 * RxRetrofitManager.setTag is held here until the next request's observer takes it.
 */
public class ApiCancleManager {
    private static volatile ApiCancleManager instance;

    private final Map<String, List<Disposable>> disposables = new HashMap<>();
    private String tagValue;

    public static ApiCancleManager getInstance() {
        if (instance == null) {
            synchronized (ApiCancleManager.class) {
                if (instance == null) {
                    instance = new ApiCancleManager();
                }
            }
        }
        return instance;
    }

    private ApiCancleManager() {
    }

    public synchronized void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }

    /**
     * Hands out the pending tag once; the next request without setTag gets none.
     */
    public synchronized String getTagValue() {
        String tag = tagValue;
        tagValue = null;
        return tag;
    }

    public synchronized void add(String tag, Disposable disposable) {
        List<Disposable> list = disposables.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            disposables.put(tag, list);
        }
        list.add(disposable);
    }

    /**
     * Drops one finished request of the tag; the others of the tag can still be cancelled.
     */
    public synchronized void remove(String tag, Disposable disposable) {
        List<Disposable> list = disposables.get(tag);
        if (list != null && list.remove(disposable) && list.isEmpty()) {
            disposables.remove(tag);
        }
    }

    public synchronized void cancel(String tag) {
        List<Disposable> list = disposables.remove(tag);
        if (list == null) {
            return;
        }
        for (Disposable disposable : list) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }
}
