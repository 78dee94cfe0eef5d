/*
 * Binds the edit screen's two input rows and its save button onto
 * PersonPhoneAndEmailEditActivity's fields and nulls them on unbind. A missing or wrongly typed
 * view makes construction throw, and calling unbind twice throws IllegalStateException.
 */
package com.velratro.tmc.personalcenter.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemViewYCEdit;

public class PersonPhoneAndEmailEditActivity_ViewBinding implements Unbinder {
    private PersonPhoneAndEmailEditActivity target;

    public PersonPhoneAndEmailEditActivity_ViewBinding(PersonPhoneAndEmailEditActivity target) {
        // Searches the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PersonPhoneAndEmailEditActivity_ViewBinding(PersonPhoneAndEmailEditActivity target, View source) {
        this.target = target;

        target.phoneItem = Utils.findRequiredViewAsType(source, R.id.phone_item, "field 'phoneItem'", ItemViewYCEdit.class);
        target.emailItem = Utils.findRequiredViewAsType(source, R.id.email_item, "field 'emailItem'", ItemViewYCEdit.class);
        target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", Button.class);
    }

    @Override
    public void unbind() {
        PersonPhoneAndEmailEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same three fields the constructor set.
        target.phoneItem = null;
        target.emailItem = null;
        target.save = null;
    }
}
