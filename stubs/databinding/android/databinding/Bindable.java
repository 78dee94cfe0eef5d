// Stand-in for the android.databinding 3.x runtime (android.databinding.Bindable), which Maven does
// not serve: marks a property whose changes are notified under a BR id.
package android.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Bindable {
}
