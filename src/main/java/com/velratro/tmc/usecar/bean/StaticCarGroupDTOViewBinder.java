/*
 * Renders StaticCarGroupDTO items as rows with a car-class icon and the item's nameCn. Creating a
 * holder runs the base onCreateViewHolder first, inflates the row and records the screen width in
 * dp in a field shared by all rows. Binding sets the icon from the item code and passes clicks,
 * with the item and its position, to the listener given at construction.
 */
package com.velratro.tmc.usecar.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;
import com.iolll.telvobex.niceutil.NiceUtil;

public class StaticCarGroupDTOViewBinder extends BaseClickItemViewBinder<StaticCarGroupDTO, StaticCarGroupDTOViewBinder.ViewHolder> {

    /**
     * Screen width in density-independent pixels, recomputed on every holder creation; for
     * example, 1080 px at density 3.0 gives 360.
     */
    int screenWidth;


    public StaticCarGroupDTOViewBinder(OnItemAllClickListener<StaticCarGroupDTO> clickListener) {
        super(clickListener);
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent) {
        super.onCreateViewHolder(inflater, parent);
        View root = inflater.inflate(R.layout.item_static_car_group, parent, false);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Dividing pixels by density converts to dp, and the cast drops any fraction, so 1080 /
        // 2.75 = 392.7 becomes 392.
        screenWidth = (int) (metrics.widthPixels / metrics.density);
        System.out.println("screenWidth  " + screenWidth);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull StaticCarGroupDTO item) {
        getAdapter().getItemCount();
        // The icon depends only on the code; see getDrwable for the mapping.
        holder.carTypeIMG.setImageDrawable(getDrwable(item.getCode()));
        holder.carTypeName.setText(item.getNameCn());
        // Each click hands the item and its holder position to the shared listener.
        holder.itemView.setOnClickListener(clickListener.onItemClick(item, getPosition(holder)));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.carTypeIMG)
        ImageView carTypeIMG;
        @BindView(R.id.carTypeName)
        TextView carTypeName;

        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.layoutbg)
        LinearLayout layoutBG;

        ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }

    public void swidthType(LinearLayout layout) {

    }


    /**
     * 指定图标
     */
    private Drawable getDrwable(String code) {
        // Starts from the default icon, so a code NiceUtil.isEmpty reports empty, or any code not
        // matched below, keeps it. Each check is exact and case-sensitive, so "business" also
        // keeps the default.
        int ID = R.drawable.gongwu;
        if (!NiceUtil.isEmpty(code)) {
            if (code.equals("BUSINESS")) {
                ID = R.drawable.shangwu;
            }

            if (code.equals("COMFORTABLE")) {
                ID = R.drawable.shushi;
            }

            if (code.equals("LUXURIOUS")) {
                ID = R.drawable.haohua;
            }

            if (code.equals("ECONOMY")) {
                ID = R.drawable.jingji;
            }

        }
        return Utils.getDrawable(ID);
    }


}
