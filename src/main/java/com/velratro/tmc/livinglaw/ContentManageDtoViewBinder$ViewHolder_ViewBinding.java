/*
 * Fills the five view fields of a ContentManageDtoViewBinder.ViewHolder from the row view it was
 * created with, and clears them again in unbind. Each lookup fails with an IllegalStateException
 * if its id is missing from the layout or names a view of another type. Calling unbind twice
 * throws, because the held holder reference is cleared first.
 */
package com.velratro.tmc.livinglaw;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class ContentManageDtoViewBinder$ViewHolder_ViewBinding implements Unbinder {
    private ContentManageDtoViewBinder.ViewHolder target;

    public ContentManageDtoViewBinder$ViewHolder_ViewBinding(ContentManageDtoViewBinder.ViewHolder target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        target.cardView2 = Utils.findRequiredViewAsType(source, R.id.cardView2, "field 'cardView2'", CardView.class);
        target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
        target.seeTv = Utils.findRequiredViewAsType(source, R.id.see_tv, "field 'seeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ContentManageDtoViewBinder.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeat call hits the check above.
        this.target = null;

        target.titleTv = null;
        target.imageView = null;
        target.cardView2 = null;
        target.tagTv = null;
        target.seeTv = null;
    }
}
