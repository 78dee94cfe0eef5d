/*
 * Pages a PagerAdapter with one full-screen ImageView per model, and Glide loads each picture from
 * the model's local file or else from its image URL. The model list is held by reference, so
 * remove() also shortens the caller's list. Because getItemPosition answers POSITION_NONE, the
 * pager drops and re-creates every page on the next notifyDataSetChanged. remove() does not notify
 * the pager, so the caller must call notifyDataSetChanged after it for the pager to see the new
 * count.
 */
package com.velratro.tmc.common.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velratro.tmc.common.component.nine_pic.BigPicActivity;

import java.util.ArrayList;

/**
 * Pages of the full-size picture viewer: one picture a page, fitted to the screen; tapping a
 * picture runs the given listener (the viewer closes).
 */
public class BigPicAdapter extends PagerAdapter {

    private ArrayList<? extends BigPicActivity.Model> models;
    private Context context;
    private View.OnClickListener onClickListener;

    public BigPicAdapter(ArrayList<? extends BigPicActivity.Model> models, Context context, View.OnClickListener onClickListener) {
        // A null list becomes an empty ArrayList, so getCount answers 0 and remove does nothing. A
        // non-null list is kept as is and not copied, so removals made here are seen by whoever
        // passed it in.
        this.models = models == null ? new ArrayList<BigPicActivity.Model>() : models;
        this.context = context;
        this.onClickListener = onClickListener;
    }

    /**
     * The pictures still shown, in order.
     */
    public ArrayList<? extends BigPicActivity.Model> getItems() {
        return models;
    }

    /**
     * Removes the picture at position from the shared list. An index outside 0..size-1 (for
     * example -1, or 3 on a list of 3) is ignored instead of throwing.
     */
    public void remove(int position) {
        if (position >= 0 && position < models.size()) {
            models.remove(position);
        }
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key object of each page is the ImageView itself, because instantiateItem returns it,
        // so an identity check matches a page to its view.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new ImageView is built for every page and nothing is recycled; destroyItem only
        // detaches it.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        BigPicActivity.Model model = models.get(position);
        // The file is preferred, and the URL is used only when getFile() is null.
        if (model.getFile() != null) {
            Glide.with(context).load(model.getFile()).into(imageView);
        } else {
            Glide.with(context).load(model.getImageUrl()).into(imageView);
        }
        // The same listener is attached to every page, so a tap on any picture has the same
        // effect.
        imageView.setOnClickListener(onClickListener);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Undoes the addView of instantiateItem, using the ImageView that was returned as the page
        // object.
        container.removeView((View) object);
    }

    /**
     * Pages are rebuilt after a removal, so the pager does not keep showing a removed picture.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
