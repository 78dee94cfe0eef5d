// Stand-in for the android.databinding 3.x runtime (android.databinding.BaseObservable), which
// Maven does not serve: keeps the property callbacks and calls them on notifyPropertyChanged.
package android.databinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Lacks notifyChange(), which the runtime's BaseObservable has for notifying all properties.
 */
public class BaseObservable implements Observable {

    private transient List<OnPropertyChangedCallback> callbacks;

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (callbacks != null) {
            callbacks.remove(callback);
        }
    }

    /**
     * Tells every callback that the property with this BR id changed.
     */
    public void notifyPropertyChanged(int fieldId) {
        List<OnPropertyChangedCallback> targets;
        synchronized (this) {
            if (callbacks == null) {
                return;
            }
            targets = new ArrayList<>(callbacks);
        }
        for (OnPropertyChangedCallback callback : targets) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
