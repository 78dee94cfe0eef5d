// Stand-in for the android.databinding 3.x runtime (android.databinding.Observable), which Maven
// does not serve: an object that tells its callbacks when one of its properties changes.
package android.databinding;

public interface Observable {

    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
