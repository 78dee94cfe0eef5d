/*
 * Shows one level of an organisation tree as a single list: the departments of the first ListBean
 * come first, then its employees, each kind with its own row layout. All positional methods split
 * the flat position the same way, with the department count as the boundary. Department rows show
 * a staff count and a drill-down arrow. Employee rows show details and a selection icon, plus a
 * related-person flag that also greys the name. refreshDatas only swaps the backing list.
 */
package com.velratro.tmc.personalcenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.common.bean.PassengerNewBean;
import com.velratro.tmc.train.bean.UserBean;

import java.util.List;

/**
 * 个人中心——人员体系
 */

public class RelatedEmployeeAdapter extends BaseAdapter {

    private Context context;
    /**
     * Only the element at index 0 is read; its department and employee lists are joined into the
     * rows.
     */
    private List<PassengerNewBean.ListBean> lists;
    private LayoutInflater inflater;
    /**
     * View type codes returned by getItemViewType; they must stay below getViewTypeCount.
     */
    public static final int LIST_TYPE_DEPT = 0;
    public static final int LIST_TYPE_EMPT = 1;

    public RelatedEmployeeAdapter(Context context, List<PassengerNewBean.ListBean> lists) {
        this.context = context;
        this.lists = lists;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the reference without notifying, so the caller must call notifyDataSetChanged for
     * the list to redraw.
     */
    public void refreshDatas(List<PassengerNewBean.ListBean> lists) {
        this.lists = lists;
    }


    /**
     * Two types make the list pass getView only convertViews of the same type, which is what keeps
     * the holder casts valid.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Three departments and five employees give 8 rows; a null or empty list gives 0.
     */
    @Override
    public int getCount() {
        if (lists != null && lists.size() > 0) {
            return lists.get(0).getDepartment().size() + lists.get(0).getEmployee().size();
        }
        return 0;
    }

    /**
     * Positions below the department count map to departments and the rest to employees shifted
     * back by that count. With 3 departments, position 4 returns employee 1. The deptSize != 0
     * test changes nothing, since subtracting 0 leaves the position as is.
     */
    @Override
    public Object getItem(int position) {
        if (lists.size() == 0) {
            return null;
        } else {
            int deptSize = lists.get(0).getDepartment().size();
            if (deptSize > 0 && position <= deptSize - 1) {
                return lists.get(0).getDepartment().get(position);
            } else {
                int emptPosition = deptSize != 0 ? position - deptSize : position;
                return lists.get(0).getEmployee().get(emptPosition);
            }
        }
    }

    /**
     * Returns the index inside the section, not the flat position. With 3 departments, positions 0
     * and 3 both give 0.
     */
    @Override
    public long getItemId(int position) {
        if (lists.size() == 0) {
            return 0;
        } else {
            int deptSize = lists.get(0).getDepartment().size();
            if (deptSize > 0 && position <= deptSize - 1) {
                return position;
            } else {
                return deptSize != 0 ? position - deptSize : position;
            }
        }
    }

    /**
     * An empty list reports 0, the same value as LIST_TYPE_DEPT.
     */
    @Override
    public int getItemViewType(int position) {
        if (lists.size() == 0) {
            return 0;
        } else {
            int deptSize = lists.get(0).getDepartment().size();
            if (deptSize > 0 && position <= deptSize - 1) {
                return LIST_TYPE_DEPT;
            } else {
                return LIST_TYPE_EMPT;
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeptViewHolder deptHolder = null;
        EmpViewHolder emptHolder = null;
        int deptSize = lists.get(0).getDepartment().size();
        int itemViewType = getItemViewType(position);
        // The first pass finds or builds the holder for this row type, leaving only the matching
        // holder non-null. The second pass fills just that one.
        switch (itemViewType) {
            case LIST_TYPE_DEPT:
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_type_dept_layout, parent, false);
                    deptHolder = new DeptViewHolder();
                    deptHolder.tvDeptname = (TextView) convertView.findViewById(R.id.passenger_dept_name);
                    deptHolder.tvDeptnum = (TextView) convertView.findViewById(R.id.passenger_dept_num);
                    deptHolder.ivArrow = (ImageView) convertView.findViewById(R.id.passenger_dept_arrow);
                    convertView.setTag(deptHolder);
                } else {
                    deptHolder = (DeptViewHolder) convertView.getTag();
                }

                break;

            case LIST_TYPE_EMPT:
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_related_empt_layout, parent, false);
                    emptHolder = new EmpViewHolder();
                    emptHolder.ivEmptSelected = (ImageView) convertView.findViewById(R.id.passenger_empt_selected_icon_iv);
                    emptHolder.tvEmptname = (TextView) convertView.findViewById(R.id.passenger_empt_name_tv);
                    emptHolder.tvEmptip = (TextView) convertView.findViewById(R.id.passenger_empt_id_tv);
                    emptHolder.tvEmptdeptname = (TextView) convertView.findViewById(R.id.passenger_empt_deptname_tv);
                    emptHolder.tvEmptphone = (TextView) convertView.findViewById(R.id.passenger_empt_tel_tv);
                    emptHolder.llRelatedFlag = (LinearLayout) convertView.findViewById(R.id.show_related_flag_ll);
                    convertView.setTag(emptHolder);
                } else {
                    emptHolder = (EmpViewHolder) convertView.getTag();
                }
                break;
        }

        switch (itemViewType) {
            case LIST_TYPE_DEPT:
                if (deptSize > 0) {
                    PassengerNewBean.ListBean.DepartmentBean bean = lists.get(0).getDepartment().get(position);
                    deptHolder.tvDeptname.setText(bean.getName());
                    // A department with no staff hides the count and shows the arrow only if it
                    // has child departments; otherwise both the count and the arrow show.
                    if (bean.getStaffNum() == 0) {
                        deptHolder.tvDeptnum.setVisibility(View.GONE);
                        deptHolder.ivArrow.setVisibility(bean.isHasChildDept() ? View.VISIBLE : View.GONE);
                    } else {
                        deptHolder.tvDeptnum.setVisibility(View.VISIBLE);
                        deptHolder.tvDeptnum.setText(String.valueOf(bean.getStaffNum()));
                        deptHolder.ivArrow.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case LIST_TYPE_EMPT:
                int emptPosition = deptSize != 0 ? position - deptSize : position;
                UserBean userBean = lists.get(0).getEmployee().get(emptPosition);
                emptHolder.tvEmptname.setText(userBean.getName());
                emptHolder.tvEmptip.setText(userBean.getCertno());
                emptHolder.tvEmptdeptname.setText(userBean.getDeptname());
                emptHolder.tvEmptphone.setText(userBean.getMobile());
                if (userBean.isChecked()) {
                    emptHolder.ivEmptSelected.setImageResource(R.drawable.checked_state_with_corner_icon);
                } else {
                    emptHolder.ivEmptSelected.setImageResource(R.drawable.default_state_with_corner_icon);
                }
                // A non-zero related id shows the flag and greys the name, while 0 hides the flag
                // and keeps the name near-black. Both are set either way, so recycled rows carry
                // nothing over.
                if (userBean.getConCantEmpid() == 0) {    //关联人员的ID
                    emptHolder.llRelatedFlag.setVisibility(View.GONE);
                    emptHolder.tvEmptname.setTextColor(Color.parseColor("#010101"));
                } else {
                    emptHolder.llRelatedFlag.setVisibility(View.VISIBLE);
                    emptHolder.tvEmptname.setTextColor(Color.parseColor("#999999"));
                }
                break;
        }
        return convertView;
    }

    /**
     * Holder for department rows, stored in the row's tag.
     */
    class DeptViewHolder {
        TextView tvDeptname;
        TextView tvDeptnum;
        ImageView ivArrow;
    }

    /**
     * Holder for employee rows, stored in the row's tag.
     */
    class EmpViewHolder {
        ImageView ivEmptSelected;
        TextView tvEmptname;
        TextView tvEmptip;
        TextView tvEmptdeptname;
        TextView tvEmptphone;
        LinearLayout llRelatedFlag;   //是否是关联人
    }
}
