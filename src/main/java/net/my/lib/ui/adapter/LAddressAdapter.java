/*
 * Renders a list of city rows in a RecyclerView and highlights at most one of them. The
 * highlighted row gets a red rounded background, a visible location icon and white text; every
 * other row gets a white background, black text and a hidden icon. The selected index lives in one
 * field, and both setSelection and refresh rebind every row. A tap on a row container goes to the
 * optional listener with that row's position. Tapping does not select the row itself, so the
 * caller must call setSelection to move the highlight.
 */
package net.my.lib.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.my.lib.R;
import net.my.lib.model.LOpenCitiesBean;

public class LAddressAdapter extends RecyclerView.Adapter {
    private Context mContext;
    public List<LOpenCitiesBean.RowsBean> list;//数据数组
    /**
     * -1 means nothing is selected, since positions start at 0, so every row draws unselected
     * until setSelection is called.
     */
    private int selected = -1;

    public LAddressAdapter(Context mContext, List<LOpenCitiesBean.RowsBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 实例化展示的view
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.adapter_laddress, parent, false);
        // 实例化viewholder
        MyHolder holder = new MyHolder(v);
        return holder;
    }

    /**
     * 用于刷新数据
     */
    public void refresh(List<LOpenCitiesBean.RowsBean> list) {
        this.list = list;
        // The list is replaced by reference, so getItemCount reads the new size once the full
        // rebind runs.
        this.notifyDataSetChanged();
    }
    /**
     * 用于设置选择的item
     * @param position 选择id
     */
    public void setSelection(int position){
        this.selected = position;
        // A full rebind is needed because both the old selected row and the new one must redraw;
        // passing -1 clears the highlight.
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // 绑定数据
        MyHolder myHolder = (MyHolder) holder;
        myHolder.tv1.setText(list.get(position).getChengShiMC());
        // The selected flag lets any state-list drawables in the item layout follow the same
        // selection.
        if (this.selected == position) {
            myHolder.itemView.setSelected(true);
        } else {
            myHolder.itemView.setSelected(false);
        }
        // Defaults are set first because holders are recycled; without this reset, a view reused
        // from the selected row would keep its red background and visible icon.
        myHolder.ll_itemView.setBackgroundResource(R.drawable.lib_fillet_white);
        myHolder.iv_location.setVisibility(View.GONE);

        if (selected == position){
            myHolder.ll_itemView.setBackgroundResource(R.drawable.lib_bg_fillet_red);
            myHolder.iv_location.setVisibility(View.VISIBLE);
            myHolder.tv1.setTextColor(Color.parseColor("#ffffff"));
        }else {
            myHolder.tv1.setTextColor(Color.parseColor("#000000"));
        }


        //设置监听
        myHolder.ll_itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still takes effect;
                // with no listener the tap is ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list from the constructor or refresh makes this throw NullPointerException.
        return list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder  {
        public TextView tv1;
        public LinearLayout ll_itemView;
        public ImageView iv_location;

        public MyHolder(View itemView) {
            super(itemView);
            // Looks up the three child views once per holder so onBindViewHolder can reuse them on
            // every bind.
            tv1 = (TextView) itemView.findViewById(R.id.id_tv_namel);
            ll_itemView=itemView.findViewById(R.id.ll_itemView);
            iv_location=itemView.findViewById(R.id.location);
        }
    }
    /**
     * 声明监听器
     */
    private OnItemClickListener onItemClickListener ;

    /**
     * 设置监听器的接口方法
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Replaces any earlier listener; passing null stops taps from being reported.
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 监听器的接口方法
     */
    public interface OnItemClickListener {
        /**
         * 点击
         */
        void onItemClick(View view, int position);

    }
}
