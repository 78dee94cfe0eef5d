/*
 * View holder for the library table cell layout, with chainable setters for title, subtitle,
 * content text, accessory text, image and accessory. Each text and image setter hides its view
 * when given null and shows it otherwise. Resource-id overloads resolve through the item view's
 * context and delegate to the value overloads.
 */
package net.my.lib.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.my.lib.R;
import net.my.lib.util.ImageLoader;

public class TableCell extends ViewHolder{

    public TableCell(View itemView) {
        super(itemView);
    }

    public TableCell setTitle(@StringRes int titleResId) {
        return setTitle(itemView.getContext().getString(titleResId));
    }

    public TableCell setTitle(CharSequence title) {
        TextView titleView = getView(R.id.titleView);
        titleView.setText(title);
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public TableCell setSubtitle(@StringRes int subtitleResId) {
        return setSubtitle(itemView.getContext().getString(subtitleResId));
    }

    public TableCell setSubtitle(CharSequence subtitle) {
        TextView subtitleView = getView(R.id.subtitleView);
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(subtitle == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public TableCell setContentText(@StringRes int detailTextResId) {
        return setContentText(itemView.getContext().getString(detailTextResId));
    }

    public TableCell setContentText(CharSequence detailText) {
        TextView detailTextView = getView(R.id.contentTextView);
        detailTextView.setText(detailText);
        detailTextView.setVisibility(detailText == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public TableCell setAccessoryText(@StringRes int accessoryTextResId) {
        return setAccessoryText(itemView.getContext().getString(accessoryTextResId));
    }

    public TableCell setAccessoryText(CharSequence accessoryText) {
        TextView accessoryTextView = getView(R.id.accessoryTextView);
        accessoryTextView.setText(accessoryText);
        accessoryTextView.setVisibility(accessoryText == null ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Switches between the built-in accessory image and the custom accessory layout. NONE hides
     * the image but keeps its space and removes the layout. CUSTOM shows only the layout. Any
     * other value, DISCLOSURE or null, shows only the image.
     */
    public void setAccessory(AccessoryType accessoryType) {
        ImageView accessoryView = getView(R.id.accessoryView);
        ViewGroup accessoryLayout = getView(R.id.accessoryLayout);
        if (accessoryType == AccessoryType.NONE) {
            accessoryView.setVisibility(View.INVISIBLE);
            accessoryLayout.setVisibility(View.GONE);
        } else if (accessoryType == AccessoryType.CUSTOM) {
            accessoryLayout.setVisibility(View.VISIBLE);
            accessoryView.setVisibility(View.GONE);
        } else {
            accessoryLayout.setVisibility(View.GONE);
            accessoryView.setVisibility(View.VISIBLE);
        }
    }

    public TableCell setAccessory(@DrawableRes int accessoryDrawableResId) {
        Drawable accessoryDrawable = ContextCompat.getDrawable(itemView.getContext(), accessoryDrawableResId);
        return setAccessory(accessoryDrawable);
    }

    /**
     * 设置：
     * <b>只支持&lt;ImageView></b>
     * @param accessoryDrawable drawable shown in the accessory view
     * @return this cell
     */
    public TableCell setAccessory(Drawable accessoryDrawable) {
        // Only the image changes. Visibility is left to setAccessory(AccessoryType), so an
        // accessory set to NONE or CUSTOM stays hidden.
        ImageView accessoryView = getView(R.id.accessoryView);
        accessoryView.setImageDrawable(accessoryDrawable);
        return this;
    }

    /**
     * Replaces every child of the accessory layout with the given view, which shows only after
     * setAccessory(AccessoryType.CUSTOM). The return type is ViewHolder, so further chained calls
     * see only ViewHolder methods.
     */
    public ViewHolder setAccessoryView(View accessoryView) {
        ViewGroup accessoryLayout = getAccessoryLayout();
        accessoryLayout.removeAllViews();
        accessoryLayout.addView(accessoryView);
        return this;
    }

    public ViewGroup getAccessoryLayout() {
        return getView(R.id.accessoryLayout);
    }

    public TableCell setImage(@DrawableRes int imageResId) {
        Drawable imageDrawable = ContextCompat.getDrawable(itemView.getContext(), imageResId);
        return setImage(imageDrawable);
    }

    public TableCell setImage(Drawable imageDrawable) {
        ImageView imageView = getView(R.id.imageView);
        imageView.setImageDrawable(imageDrawable);
        imageView.setVisibility(imageDrawable == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public TableCell setImage(Bitmap imageBitmap) {
        ImageView imageView = getView(R.id.imageView);
        imageView.setImageBitmap(imageBitmap);
        imageView.setVisibility(imageBitmap == null ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Visibility depends only on whether the URL is null, not on the outcome of the load.
     */
    public TableCell setImage(String imageUrl) {
        ImageView imageView = getView(R.id.imageView);
        ImageLoader.get().loadImage(imageView, imageUrl);
        imageView.setVisibility(imageUrl == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public TableCell setImage(String imageUrl, Drawable errorDrawable) {
        ImageView imageView = getView(R.id.imageView);
        // The error drawable does not affect visibility: any non-null URL keeps the view shown.
        ImageLoader.get().loadImage(imageView, imageUrl, errorDrawable);
        imageView.setVisibility(imageUrl == null ? View.GONE : View.VISIBLE);
        return this;
    }
}
