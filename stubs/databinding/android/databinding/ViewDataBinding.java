// Stand-in for the android.databinding 3.x runtime (android.databinding.ViewDataBinding), which
// Maven does not serve: the base of the generated binding classes. mapBindings walks the inflated
// view tree and puts each view in the slot its tag names ("layout/<name>_<n>" on the root,
// "binding_<n>" on bound views) or, for a view with only an id, the slot the viewsWithIds table
// gives that id; requestRebind runs the pending bindings on the main thread.
package android.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {

    private static final String LAYOUT_TAG = "layout/";
    private static final String BINDING_TAG = "binding_";

    /** Bound root views and their bindings, filled by setRootTag. */
    private static final Map<View, ViewDataBinding> BOUND_ROOTS = new WeakHashMap<>();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View root;
    protected final DataBindingComponent mBindingComponent;
    private boolean rebindPosted;
    private boolean executing;

    private final Runnable rebind = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                rebindPosted = false;
            }
            executePendingBindings();
        }
    };

    /**
     * localFieldCount is ignored and no field listeners are made, so observable fields a binding
     * reads never request a rebind, unlike in the runtime.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mBindingComponent = asComponent(bindingComponent);
        this.root = root;
    }

    private static DataBindingComponent asComponent(Object bindingComponent) {
        if (bindingComponent != null && !(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException(bindingComponent.getClass().getName() + " is not a DataBindingComponent");
        }
        return (DataBindingComponent) bindingComponent;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Records this binding as the one of that root view, for DataBindingUtil.bind(root).
     */
    protected void setRootTag(View view) {
        // The runtime stores the binding as a keyed tag on the view; this stub keeps it in a weak
        // map instead.
        synchronized (BOUND_ROOTS) {
            BOUND_ROOTS.put(view, this);
        }
    }

    static ViewDataBinding bindingOf(View view) {
        synchronized (BOUND_ROOTS) {
            return BOUND_ROOTS.get(view);
        }
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    /**
     * Told when an observable field a binding reads changes; these bindings read none.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected abstract void executeBindings();

    /**
     * Applies the pending bindings now. Asked for again while they are being applied, it schedules
     * another pass instead.
     */
    public void executePendingBindings() {
        if (executing) {
            requestRebind();
            return;
        }
        if (hasPendingBindings()) {
            executing = true;
            try {
                executeBindings();
            } finally {
                executing = false;
            }
        }
    }

    /**
     * Schedules one executePendingBindings on the main thread for all requests made before it runs.
     */
    protected void requestRebind() {
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        MAIN.post(rebind);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                                   boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, asComponent(bindingComponent));
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(asComponent(bindingComponent), view, layoutId);
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] slots = new Object[numBindings];
        // includes is ignored here; the runtime binds included layouts through it.
        collect(root, true, slots, viewsWithIds);
        return slots;
    }

    private static void collect(View view, boolean isRoot, Object[] slots, SparseIntArray viewsWithIds) {
        if (!isRoot && bindingOf(view) != null) {
            // The root of another binding keeps its own views.
            return;
        }
        int slot = slotOfTag(view.getTag(), isRoot);
        if (slot < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        if (slot >= 0 && slots[slot] == null) {
            slots[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), false, slots, viewsWithIds);
            }
        }
    }

    /**
     * The slot number a view's tag names, or -1: "layout/<name>_<n>" counts only on the root,
     * "binding_<n>" anywhere.
     */
    private static int slotOfTag(Object tag, boolean isRoot) {
        if (!(tag instanceof String)) {
            return -1;
        }
        String text = (String) tag;
        String number;
        if (isRoot && text.startsWith(LAYOUT_TAG)) {
            number = text.substring(text.lastIndexOf('_') + 1);
        } else if (text.startsWith(BINDING_TAG)) {
            number = text.substring(BINDING_TAG.length());
        } else {
            return -1;
        }
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Table of the layouts a binding layout includes. The layouts of this app include none, so
     * every generated class passes null.
     */
    protected static class IncludedLayouts {
    }
}
