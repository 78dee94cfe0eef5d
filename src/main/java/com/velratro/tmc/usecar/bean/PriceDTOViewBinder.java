/*
 * Turns PriceDTO items into list rows that show a platform icon, a combined name, a formatted
 * price and selection styling. onCreateViewHolder inflates the row and builds a ViewHolder that
 * binds its widgets. onBindViewHolder fills them from one item and wires button clicks to handlers
 * supplied by the listener given to the constructor. Tapping a row makes it the only selected
 * PriceDTO among the adapter's items and redraws the whole list, so selection is state kept on the
 * items and shared by all rows.
 */
package com.velratro.tmc.usecar.bean;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.utils.StringUtil;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;
import com.iolll.telvobex.niceutil.NiceUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class PriceDTOViewBinder extends BaseClickItemViewBinder<PriceDTO, PriceDTOViewBinder.ViewHolder> {

    /**
     * The listener supplies the click handlers used for the action button and the wb icon in every
     * bound row.
     */
    public PriceDTOViewBinder(OnItemAllClickListener<PriceDTO> clickListener) {
        super(clickListener);
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_price, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PriceDTO item) {
        // A platform code with no matching case yields a null drawable, which leaves the icon
        // empty.
        holder.carTypeIcon.setImageDrawable(getIcon(item.getPlatform()));
        String name = "";
        // Builds "platformName-name": platform "A" and name "B" give "A-B", an empty name gives
        // "A-" trimmed to "A", and both empty leave "".
        if (!StringUtils.isEmpty(item.getPlatformName())) name += item.getPlatformName() + "-";
        if (!StringUtils.isEmpty(item.getName())) name += item.getName();
        // Drop the trailing separator when no name follows the platform
        if (name.endsWith("-")) {
            name = name.substring(0, name.length() - 1);
        }
        holder.carTypeName.setText(name);
        // Selected rows show the name in bold with the theme color; unselected rows use a fixed
        // plain color.
        holder.carTypeName.getPaint().setFakeBoldText(item.isSelect());
        holder.carTypeName.setTextColor(item.isSelect() ? Utils.getColor(R.color.appTheme2) : Color.parseColor("#383F4F"));
        holder.btnAction.setOnClickListener(clickListener.onItemClick(item));
        holder.wbIcon.setOnClickListener(clickListener.onUseClick(item));
        // Only a wbFlag of exactly 1 shows the icon; any other value hides it and removes its
        // space.
        holder.wbIcon.setVisibility(item.getWbFlag() == 1 ? View.VISIBLE : View.GONE);
        holder.rootLayout.setBackground(Utils.getDrawable(item.isSelect() ? R.drawable.bg_no_radius_border : R.drawable.bg_no_radius_border_no_able));
        // The pattern keeps at most two decimals and drops trailing zeros, so 12.5 shows as "12.5"
        // and 12.0 as "12" before the text is colored.
        holder.priceTV.setText(StringUtil.getPriceForColor(new DecimalFormat("#.##").format(item.getEstimatedSalePrice()), Utils.getColor(R.color.appTheme2)));

        // Clears the flag on every PriceDTO in the adapter and marks this one. It then refreshes
        // all rows so each rebinds with its new bold, color and background. Items that are not
        // PriceDTO are left untouched.
        holder.itemView.setOnClickListener(v -> {
            NiceUtil.forEach(getAdapter().getItems(), o -> {
                if (o instanceof PriceDTO) {
                    ((PriceDTO) o).setSelect(false);
                }
            });
            item.setSelect(true);
            getAdapter().notifyDataSetChanged();
        });
    }


    private void setTextColor(TextView text, boolean isSelect) {
        text.setTextColor(Color.parseColor(isSelect ? "#383F4F" : "#80383F4F"));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.carTypeIcon)
        ImageView carTypeIcon;
        @BindView(R.id.carTypeName)
        TextView carTypeName;
        @BindView(R.id.priceTV)
        TextView priceTV;
        @BindView(R.id.textView13)
        TextView textView13;
        @BindView(R.id.btnAction)
        CardView btnAction;
        @BindView(R.id.wb_icon)
        TextView wbIcon;
        @BindView(R.id.root_layout)
        ConstraintLayout rootLayout;
        @BindView(R.id.is_select_img)
        ImageView isSelectImg;

        /**
         * Text views meant for color changes. The list is filled after binding, so carTypeName is
         * already set when it is added.
         */
        private ArrayList<TextView> colorChangViews;

        ViewHolder(View root) {
            super(root);
            // Binding must come before the list is built, or carTypeName would still be null when
            // added.
            ButterKnife.bind(this, root);
            colorChangViews = new ArrayList<TextView>() {{
                add(carTypeName);
            }};
        }
    }

    /**
     * Maps a platform code to its row icon; any other code returns null.
     */
    private Drawable getIcon(String tag) {
        switch (tag) {
            case "DD":
                return Utils.getDrawable(R.drawable.car_type_didi);
            case "SZ":
                return Utils.getDrawable(R.drawable.car_type_shenzhou);
            case "SQ":
                return Utils.getDrawable(R.drawable.car_type_shouqi);
            default:
                return null;
        }
    }
}
