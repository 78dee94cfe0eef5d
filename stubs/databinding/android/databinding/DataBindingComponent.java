// Stand-in for the android.databinding 3.x runtime (android.databinding.DataBindingComponent),
// which the data-binding compiler generates per app: the holder of instance binding adapters. This
// app declares none, so it has no members.
package android.databinding;

public interface DataBindingComponent {
}
