/*
 * Binds an AddLsPsgActivity's views to its fields and click handlers, and undoes this in unbind.
 * The one-argument constructor uses the window's decor view as the lookup root. The two-argument
 * constructor fills name, id_type, cerno, tel, title and tvDesc. It routes clicks on the id-type
 * item and the confirm view to target.click. unbind can run only once.
 */
package com.velratro.tmc.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.TitleView;

public class AddLsPsgActivity_ViewBinding implements Unbinder {
    private AddLsPsgActivity target;

    /**
     * These two views got click listeners, so they are kept for unbind to clear.
     */
    private View view2131230868;
    private View view2131230871;

    public AddLsPsgActivity_ViewBinding(AddLsPsgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddLsPsgActivity_ViewBinding(final AddLsPsgActivity target, View source) {
        this.target = target;

        View view;
        target.name = Utils.findRequiredViewAsType(source, R.id.add_ls_name, "field 'name'", ItemView.class);
        // findRequiredView throws if the id is missing from source, and its description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.add_ls_idtype, "field 'id_type' and method 'click'");
        target.id_type = Utils.castView(view, R.id.add_ls_idtype, "field 'id_type'", ItemView.class);
        view2131230868 = view;
        // The debouncing listener ignores quick repeat clicks; both views call the same
        // click(View), and the view is passed so click can tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.cerno = Utils.findRequiredViewAsType(source, R.id.add_ls_cerno, "field 'cerno'", ItemView.class);
        target.tel = Utils.findRequiredViewAsType(source, R.id.add_ls_tel, "field 'tel'", ItemView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.psg_title, "field 'title'", TitleView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.add_ls_psg_topdesc, "field 'tvDesc'", TextView.class);
        // The confirm view only gets a listener and has no field, so it is cast to nothing.
        view = Utils.findRequiredView(source, R.id.add_ls_sure, "method 'click'");
        view2131230871 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddLsPsgActivity target = this.target;
        // target is set to null just below, so a second call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.id_type = null;
        target.cerno = null;
        target.tel = null;
        target.title = null;
        target.tvDesc = null;

        // Removing the listeners drops the anonymous classes' hold on target along with the view
        // references.
        view2131230868.setOnClickListener(null);
        view2131230868 = null;
        view2131230871.setOnClickListener(null);
        view2131230871 = null;
    }
}
