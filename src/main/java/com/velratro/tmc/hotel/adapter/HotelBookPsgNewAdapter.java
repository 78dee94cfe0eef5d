/*
 * Binds a list of rooms, each a list of UserBean guests, to an expandable list on the hotel
 * booking screen. Each group row is a room with add-guest buttons and, on the first room only, an
 * eye toggle that switches ID and phone fields to their Base64-decoded values. Each child row
 * shows one guest's certificate, name, phone, cost center, project center and SMS/email
 * checkboxes. Typed values are written straight into the UserBean, while choices, additions and
 * deletions go to the OnPsgClickListener with group and child positions. The context must be a
 * HotelBookActivity, because the adapter casts it to read and toggle the eye state.
 */
package com.velratro.tmc.hotel.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.activity.HotelBookActivity;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.Utils;

import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class HotelBookPsgNewAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Outer list holds rooms (groups) and inner lists hold guests. The delete handler removes
     * entries from these same list objects, so the caller's lists change in place.
     */
    private List<List<UserBean>> groupLists;
    private LayoutInflater inflater;
    /**
     * When true, the temporary-guest button is hidden in every room, whatever AppUtils.isAllowBook
     * returns.
     */
    private boolean fromTripApprove;

    private OnPsgClickListener listener;
    /**
     * Set by the caller through setRoomNum. The delete handler decrements it when a room is
     * removed and reports the new value through onDelClick. Left at its default of 0, the
     * room-removal branch never runs.
     */
    private int roomNum;
    /**
     * Replaced by a new map on every getChildView call. A row's EditTexts keep the map they were
     * tagged with, so each row still sees its own positions after the field is replaced.
     */
    private Map<String, Integer> map;

    public HotelBookPsgNewAdapter(Context context, List<List<UserBean>> groupLists, boolean fromTripApprove) {
        this.context = context;
        this.groupLists = groupLists;
        this.fromTripApprove = fromTripApprove;
        inflater = LayoutInflater.from(context);
        map = new HashMap<>();
    }

    public void setListener(OnPsgClickListener listener) {
        this.listener = listener;
    }

    public void setRoomNum(int roomNum){
        this.roomNum=roomNum;
    }

    @Override
    public int getGroupCount() {
        // A null outer list counts as zero rooms.
        return groupLists != null ? groupLists.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null inner list counts as an empty room, but the outer list must be non-null here.
        return groupLists.get(groupPosition) != null ? groupLists.get(groupPosition).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupLists.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null for an empty room instead of indexing into it.
        return groupLists.get(groupPosition).size() > 0 ? groupLists.get(groupPosition).get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions are used as ids. Because hasStableIds is false, the list does not rely on them
        // staying the same after data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only unique within one room.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Standard view-holder reuse: inflate and cache views once, then rebind on recycled views.
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_hotel_book_psg_share_group, parent, false);
            holder = new GroupViewHolder();
            holder.tvRoomNo = convertView.findViewById(R.id.item_hotel_book_room_no);
            holder.tvAddLSpsg = convertView.findViewById(R.id.item_hotel_book_addLSpsg);
            holder.tvAddPsg = convertView.findViewById(R.id.item_hotel_book_addpsg);
            holder.icon_eye = convertView.findViewById(R.id.icon_eye);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Room numbers shown to the user start at 1, so group 0 is labelled "房间 1".
        holder.tvRoomNo.setText("房间 " + (groupPosition + 1));
        // Click listeners are set again on every bind, so a recycled row reports the groupPosition
        // it currently shows.
        holder.tvAddLSpsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onAddLsPsgClick(groupPosition);
            }
        });
        holder.tvAddPsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isCoLive is taken from the button text set further down. For an empty room the
                // text is "+入住人", giving false; otherwise it is "+合住人", giving true. Both strings
                // must change together.
                if (listener != null)
                    listener.onAddPsgClick(groupPosition, "+合住人".equals(((TextView) v).getText()));
            }
        });
        holder.icon_eye.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Flips the activity-wide eye flag and updates the icon. notifyDataSetChanged then
                // rebinds every child, so certificate and phone fields switch between stored and
                // decoded values.
                HotelBookActivity activity = (HotelBookActivity) context;
                activity.setOpenEye(!activity.isOpenEye());
                view.setBackgroundResource(activity.isOpenEye() ? R.mipmap.icon_eye : R.mipmap.icon_eye_close);
                notifyDataSetChanged();
            }
        });
        // Visibility ends up VISIBLE only when booking is allowed and fromTripApprove is false.
        // The fromTripApprove check below must run after this to override it.
        if (AppUtils.isAllowBook(context)) {
            holder.tvAddLSpsg.setVisibility(View.VISIBLE);
        } else {
            holder.tvAddLSpsg.setVisibility(View.GONE);
        }

        holder.tvAddPsg.setText(groupLists.get(groupPosition).size() == 0 ? "+入住人" : "+合住人");

        if (fromTripApprove) {
            holder.tvAddLSpsg.setVisibility(View.GONE);
        }
        // Only the first room shows the eye toggle, and only when the activity allows it.
        holder.icon_eye.setVisibility((groupPosition == 0 && ((HotelBookActivity) context).getShowDeseButton()) ? View.VISIBLE : View.GONE);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // Child rows use the same holder reuse as group rows.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_hotel_book_psg, parent, false);
            holder = new ChildViewHolder();
            holder.cardTypeNameTv = convertView.findViewById(R.id.item_hotel_book_psg_card_type_name);
            holder.cardValueTv = convertView.findViewById(R.id.hotel_psg_card_value_tv);
            holder.name = convertView.findViewById(R.id.item_hotel_book_psg_name);
            holder.del = convertView.findViewById(R.id.item_hotel_book_psg_del);
            holder.tvPhone = convertView.findViewById(R.id.hotel_psg_phone);
            holder.updateInfoIv = convertView.findViewById(R.id.item_psg_jump_arrow_iv);//跳转arrow

            //成本中心
            holder.llCost = convertView.findViewById(R.id.ll_cost_center);
            holder.tvCost = convertView.findViewById(R.id.item_psg_cost_center);

            //项目中心
            holder.llProject = convertView.findViewById(R.id.ll_project_center);
            holder.tvProject = convertView.findViewById(R.id.item_psg_project_center_tv);
            holder.etShowName = convertView.findViewById(R.id.item_psg_project_center_et);//项目中心（输入框）
            holder.tvProjectDesc = convertView.findViewById(R.id.tv_project_desc);//项目中心标题
            holder.ivProject = convertView.findViewById(R.id.iv_project_arrow);//项目中心 arrow

            //showcode
            holder.llShowCode = convertView.findViewById(R.id.ll_showcode);
            holder.etShowCode = convertView.findViewById(R.id.item_psg_showcode);

            holder.cbSendMsg = convertView.findViewById(R.id.cb_phone_message);//短信
            holder.cbSendEmail = convertView.findViewById(R.id.cb_email);//邮件
            holder.ivBKProjectDel = convertView.findViewById(R.id.item_view_del);//项目中心的input 删除
            holder.ivBKShowCodeDel = convertView.findViewById(R.id.item_showcode_del);//showCode 删除 del
            holder.llCostInput = convertView.findViewById(R.id.item_psg_cost_input_ll);
            holder.etCostInput = convertView.findViewById(R.id.item_psg_cost_center_input);
            holder.ivCostInputDel = convertView.findViewById(R.id.item_psg_cost_input_del);

            holder.chooseCostIcon = convertView.findViewById(R.id.item_psg_cost_choose_icon);
            holder.llProjectInput = convertView.findViewById(R.id.item_psg_project_input_ll);
            holder.etProjectInput = convertView.findViewById(R.id.item_psg_project_center_input);
            holder.ivProjectInputDel = convertView.findViewById(R.id.item_psg_project_input_del);

            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // A new map is created on each bind and put as the tag on this row's inputs.
        // Its entries hold the positions of the child bound to this row.
        map = new HashMap<>();
        map.put("groupPos", groupPosition);
        map.put("childPos", childPosition);
        // The tags are set before any setText below. Watchers left on a recycled EditText from
        // earlier binds then read the new positions and skip writing into their old bean.
        holder.etCostInput.setTag(map);
        holder.etProjectInput.setTag(map);
        holder.etShowName.setTag(map);

        // If the room is null or empty, nothing is bound and no listeners are set on the row.
        final List<UserBean> list = groupLists.get(groupPosition);
        if (list != null && list.size() > 0) {

            final UserBean bean = list.get(childPosition);

            holder.cardTypeNameTv.setText(bean.getCerttypeName());
            // When the eye is open and sCert is non-empty, shows sCert Base64-decoded with the
            // platform default charset. Otherwise shows certno as stored.
            if (((HotelBookActivity) context).isOpenEye() && StringUtils.isNotEmpty(bean.getsCert())) {
                holder.cardValueTv.setText(new String(Base64.getDecoder().decode(bean.getsCert())));
            } else {
                holder.cardValueTv.setText(bean.getCertno());
            }
            holder.name.setText(bean == null ? "" : bean.getName());

            // Reads the logged-in user saved by SpUtil. An ifallowbook value of 0 hides the delete
            // icon but keeps its space (INVISIBLE). If no user is stored, the icon is shown.
            UserBean myBean = SpUtil.getObject(Utils.getContext(), UserBean.class);
            if (myBean != null && myBean.getIfallowbook() == 0) {
                holder.del.setVisibility(View.INVISIBLE);
            } else {
                holder.del.setVisibility(View.VISIBLE);
            }

            //处理showCode和(showName)projectCenter显示
            if (AppUtils.isBiKeCom(context)) {
                // In this mode the project row becomes an editable SHOWNAME field, with the
                // chooser arrow and text hidden. The show-code row appears, and the cost name goes
                // to the plain text view.
                holder.llShowCode.setVisibility(View.VISIBLE);
                holder.tvProjectDesc.setText("SHOWNAME");
                holder.ivProject.setVisibility(View.GONE);
                holder.tvProject.setVisibility(View.GONE);
                holder.etShowName.setVisibility(View.VISIBLE);
                holder.etShowName.setText(bean == null ? "" : bean.getItemNumber());
                holder.etShowCode.setText(bean == null ? "" : bean.getShowCode());
                holder.tvCost.setText(bean == null ? "" : bean.getCostName());
            } else {
                // In normal mode the project row is a chooser with an arrow, and the show-code row
                // is hidden.
                holder.llShowCode.setVisibility(View.GONE);
                holder.tvProjectDesc.setText("项目中心");
                holder.ivProject.setVisibility(View.VISIBLE);
                holder.tvProject.setVisibility(View.VISIBLE);
                holder.etShowName.setVisibility(View.GONE);
                holder.tvProject.setText(bean == null ? "" : bean.getItemNumber());
            }

            //处理成本中心，项目中心输入框显示
            String costInputFlag = MUtils.setCostInfoInput(context);
            String projectInputFlag = MUtils.setProjectInfoInput(context);
            // The input flags only apply outside the isBiKeCom mode. A value of "1" swaps the text
            // view for an EditText; any other value keeps the selectable text view.
            if (!AppUtils.isBiKeCom(context)) {
                if ("1".equals(costInputFlag)) {
                    holder.llCostInput.setVisibility(View.VISIBLE);
                    holder.tvCost.setVisibility(View.GONE);
                    holder.etCostInput.setText(bean == null ? "" : bean.getCostName());
                } else {
                    holder.llCostInput.setVisibility(View.GONE);
                    holder.tvCost.setVisibility(View.VISIBLE);
                    holder.tvCost.setText(bean == null ? "" : bean.getCostName());
                }

                if ("1".equals(projectInputFlag)) {
                    holder.llProjectInput.setVisibility(View.VISIBLE);
                    holder.tvProject.setVisibility(View.GONE);
                    holder.etProjectInput.setText(bean == null ? "" : bean.getItemNumber());
                } else {
                    holder.llProjectInput.setVisibility(View.GONE);
                    holder.tvProject.setVisibility(View.VISIBLE);
                    holder.tvProject.setText(bean == null ? "" : bean.getItemNumber());
                }
            }

            //处理成本中心，项目中心的显示逻辑
            String costCenterFlag = MUtils.setCostCenterFlag(context);
            String projectCenterFlag = MUtils.setProjectCenterFlag(context);
            // costCenterFlag "2" hides the cost row. "1", "3" and "4" each set a hint, and any
            // other value keeps the layout's hint. "4" also disables the chooser further down.
            if ("2".equals(costCenterFlag)) {
                holder.llCost.setVisibility(View.GONE);
            } else {
                holder.llCost.setVisibility(View.VISIBLE);
                if ("1".equals(costCenterFlag)) {
                    holder.tvCost.setHint("请选择成本中心（必填）");
                } else if ("3".equals(costCenterFlag)) {
                    holder.tvCost.setHint("请选择成本中心");
                } else if ("4".equals(costCenterFlag)) {
                    holder.tvCost.setHint("暂无默认配置");
                }
            }
            // Same rule for the project row, without a "4" case.
            if ("2".equals(projectCenterFlag)) {
                holder.llProject.setVisibility(View.GONE);
            } else {
                holder.llProject.setVisibility(View.VISIBLE);
                if ("1".equals(projectCenterFlag)) {
                    holder.tvProject.setHint("请选择项目中心（必填）");
                } else if ("3".equals(projectCenterFlag)) {
                    holder.tvProject.setHint("请选择项目中心");
                }
            }

            if (bean == null) {
                holder.tvPhone.setText("");
            } else {
                // Phone text is grey when this guest's phone is verified and red when it is not.
                // The hint colour follows the logged-in user's flag and is grey when no user is
                // stored.
                holder.tvPhone.setTextColor(Utils.getColor(bean.isTellVerification() ? "#bdbdbd" : "#ff0000"));
                holder.tvPhone.setHintTextColor(Utils.getColor((myBean == null || myBean.isTellVerification()) ? "#c9c9c9" : "#ff0000"));
                // Same decode rule as the certificate: decoded sMobile only when the eye is open
                // and sMobile is non-empty.
                if (((HotelBookActivity) context).isOpenEye() && StringUtils.isNotEmpty(bean.getsMobile())) {
                    holder.tvPhone.setText(new String(Base64.getDecoder().decode(bean.getsMobile())));
                } else {
                    holder.tvPhone.setText(bean.getMobile());
                }

                TextUtils.isEmpty(bean.getMobile());
            }

            // The listener is replaced before setChecked runs below. A state change made during
            // binding therefore updates this row's bean, not the bean from the row's previous
            // bind.
            holder.cbSendMsg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (bean != null) {
                        if (b) {
                            bean.setSend(true);
                            bean.setCheckBoxPhoneSelected(true);
                        } else {
                            bean.setSend(false);
                            bean.setCheckBoxPhoneSelected(false);
                        }
                    }
                }
            });


            holder.cbSendEmail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (bean != null) {
                        if (b) {
                            bean.setSendEmail(true);
                            bean.setCheckBoxEmailSelected(true);
                        } else {
                            bean.setSendEmail(false);
                            bean.setCheckBoxEmailSelected(false);
                        }
                    }
                }
            });

            if (bean != null) {
                // There are three cases per channel. Contact present but not selected: unchecked.
                // Present and selected: checked, enabled and dark text. Contact absent: unchecked,
                // disabled and greyed. For example, an empty mobile lands in the third case even
                // if isCheckBoxPhoneSelected was true.
                if (!TextUtils.isEmpty(bean.getMobile()) && !bean.isCheckBoxPhoneSelected()) {
                    holder.cbSendMsg.setChecked(false);
                } else if (!TextUtils.isEmpty(bean.getMobile()) && bean.isCheckBoxPhoneSelected()) {
                    holder.cbSendMsg.setChecked(true);
                    holder.cbSendMsg.setEnabled(true);
                    holder.cbSendMsg.setClickable(true);
                    holder.cbSendMsg.setTextColor(ContextCompat.getColor(context, R.color.color_333));
                } else {
                    holder.cbSendMsg.setChecked(false);
                    holder.cbSendMsg.setEnabled(false);
                    holder.cbSendMsg.setClickable(false);
                    holder.cbSendMsg.setTextColor(ContextCompat.getColor(context, R.color.color_dcdcdc));
                }

                if (!TextUtils.isEmpty(bean.getEmail()) && !bean.isCheckBoxEmailSelected()) {
                    holder.cbSendEmail.setChecked(false);
                } else if (!TextUtils.isEmpty(bean.getEmail()) && bean.isCheckBoxEmailSelected()) {
                    holder.cbSendEmail.setChecked(true);
                    holder.cbSendEmail.setEnabled(true);
                    holder.cbSendEmail.setClickable(true);
                    holder.cbSendEmail.setTextColor(ContextCompat.getColor(context, R.color.color_333));
                } else {
                    holder.cbSendEmail.setChecked(false);
                    holder.cbSendEmail.setEnabled(false);
                    holder.cbSendEmail.setClickable(false);
                    holder.cbSendEmail.setTextColor(ContextCompat.getColor(context, R.color.color_dcdcdc));
                }
                // Copies the final checkbox states back into the bean, so its send flags match
                // what the row shows.
                sendMessage(holder.cbSendMsg, holder.cbSendEmail, bean);
            } else {
                holder.cbSendMsg.setChecked(false);
                holder.cbSendEmail.setChecked(false);
                holder.cbSendMsg.setEnabled(false);
                holder.cbSendMsg.setClickable(false);
                holder.cbSendMsg.setTextColor(ContextCompat.getColor(context, R.color.color_dcdcdc));
                holder.cbSendEmail.setEnabled(false);
                holder.cbSendEmail.setClickable(false);
                holder.cbSendEmail.setTextColor(ContextCompat.getColor(context, R.color.color_dcdcdc));
            }

            holder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean isFromContact = false;//被删除的是首位且其F为null
                    // list.remove only runs when i == childPosition, because && short-circuits, so
                    // exactly one guest is removed. isFromContact becomes true only if that guest
                    // was at index 0 and its getF() was null.
                    for (int i = 0; i < list.size(); i++) {
                        if (i == childPosition && list.remove(i).getF() == null && i == 0) {//首位的F为null
                            isFromContact = true;
                        }
                    }
                    // Example with roomNum 2 and a room holding [A (F null), B (F set)]: deleting
                    // A sets isFromContact, so the whole room is removed and roomNum becomes 1.
                    // With roomNum 1 the room is kept and B is removed, because its F is non-null.
                    if (roomNum > 1 && list != null && (list.size() == 0 || isFromContact)) {//多间房时移除整个group
                        groupLists.remove(groupPosition);
                        roomNum--;
                    } else if (isFromContact == true) {//仅一间房时不删除房间，只清除F不为null的人员
                        for (int i = list.size() - 1; i >= 0; i--) {
                            if (list.get(i).getF() != null) {
                                list.remove(i);
                            }
                        }
                    }

                    // Rebuilds all rows from the changed lists, then passes the possibly reduced
                    // roomNum to the caller.
                    notifyDataSetChanged();
                    if (listener != null) listener.onDelClick(roomNum);
                }
            });

            //成本中心弹窗
            if (!"4".equals(costCenterFlag)) {
                holder.chooseCostIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onCostCenterClick(groupPosition, childPosition);
                        }
                    }
                });
            } else {
                holder.chooseCostIcon.setOnClickListener(null);
            }

            //处理项目中心
            if (AppUtils.isBiKeCom(context)) {
                //系统配置项目中心
                TextWatcher watcherBKProject = new MyEditTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (bean != null) {
                            if (TextUtils.isEmpty(editable.toString())) {
                                holder.ivBKProjectDel.setVisibility(View.GONE);
                            } else {
                                bean.setItemNumber(editable.toString());
                                holder.ivBKProjectDel.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                };
                TextWatcher watcherShowCode = new MyEditTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (bean != null) {
                            if (TextUtils.isEmpty(editable.toString())) {
                                holder.ivBKShowCodeDel.setVisibility(View.GONE);
                            } else {
                                bean.setShowCode(editable.toString());
                                holder.ivBKShowCodeDel.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                };
                // The watcher is attached only while the field has focus, so setText during
                // binding does not write into the bean. Empty text only hides the delete icon and
                // leaves the bean's value; the delete icon is what clears it.
                holder.etShowName.setOnFocusChangeListener((view1, b) -> {
                    if (b) {
                        holder.etShowName.addTextChangedListener(watcherBKProject);
                    } else {
                        holder.etShowName.removeTextChangedListener(watcherBKProject);
                    }
                });

                // Same focus-bound watcher rule for the show-code field.
                holder.etShowCode.setOnFocusChangeListener((view1, b) -> {
                    if (b) {
                        holder.etShowCode.addTextChangedListener(watcherShowCode);
                    } else {
                        holder.etShowCode.removeTextChangedListener(watcherShowCode);
                    }
                });
            } else {
                //正常配置项目中心
                holder.ivProject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onProjectCenterClick(groupPosition, childPosition);
                        }
                    }
                });
            }

            //跳转arrow
            holder.updateInfoIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onTotalItemClick(groupPosition, childPosition);
                    }
                }
            });

            //showName Del
            holder.ivBKProjectDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean is cleared directly here because the show-name watcher may be
                    // detached while the field has no focus.
                    holder.etShowName.setText("");
                    if (bean != null) {
                        bean.setItemNumber("");
                    }
                }
            });


            //showCode Del
            holder.ivBKShowCodeDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.etShowCode.setText("");
                    if (bean != null) {
                        bean.setShowCode("");
                    }
                }
            });

            //项目中心输入框 Del
            holder.ivProjectInputDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // setText("") fires the project input watcher, which clears both item number
                    // and item id before the listener is told.
                    holder.etProjectInput.setText("");
                    if (listener != null) {
                        listener.onProjectInputDel(groupPosition, childPosition);
                    }
                }
            });
            // Added on every bind and never removed, so a recycled EditText gathers watchers over
            // time. Comparing the tag with the captured positions lets only watchers for the row's
            // current guest write. Empty text clears both name and id; typed text sets the name
            // and leaves the id.
            TextWatcher watcherProjectInput = new MyEditTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    Map<String, Integer> map = (HashMap) holder.etProjectInput.getTag();
                    int gPos = map.get("groupPos").intValue();
                    int cPos = map.get("childPos").intValue();
                    if (gPos == groupPosition && cPos == childPosition) {
                        if (bean != null) {
                            if (TextUtils.isEmpty(editable.toString())) {
                                bean.setItemNumber("");
                                bean.setItemNumberId("");
                                holder.ivProjectInputDel.setVisibility(View.GONE);
                            } else {
                                bean.setItemNumber(editable.toString());
                                holder.ivProjectInputDel.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            };
            // Registered after setText above, so this bind's own text does not pass through this
            // watcher.
            holder.etProjectInput.addTextChangedListener(watcherProjectInput);

            //成本中心输入框 Del
            holder.ivCostInputDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // As with the project input, setText("") makes the cost watcher clear both
                    // cost name and cost id.
                    holder.etCostInput.setText("");
                    if (listener != null) {
                        listener.onCostInputDel(groupPosition, childPosition);
                    }
                }
            });
            // Same position-guarded watcher as the project input, writing costName and costId
            // instead.
            TextWatcher watcherCostInput = new MyEditTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    Map<String, Integer> map = (HashMap) holder.etCostInput.getTag();
                    int gPos = map.get("groupPos").intValue();
                    int cPos = map.get("childPos").intValue();
                    if (gPos == groupPosition && cPos == childPosition) {
                        if (bean != null) {
                            if (TextUtils.isEmpty(editable.toString())) {
                                bean.setCostName("");
                                bean.setCostId("");
                                holder.ivCostInputDel.setVisibility(View.GONE);
                            } else {
                                bean.setCostName(editable.toString());
                                holder.ivCostInputDel.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            };
            holder.etCostInput.addTextChangedListener(watcherCostInput);

        }
        return convertView;
    }

    /**
     * Sets both send flags and both selection flags on the bean from the checkboxes' current
     * state. Called after binding so the bean matches the displayed boxes.
     */
    private void sendMessage(CheckBox cbSendMsg, CheckBox cbSendEmail, UserBean bean) {
        if (cbSendMsg.isChecked()) {
            bean.setSend(true);
            bean.setCheckBoxPhoneSelected(true);
        } else {
            bean.setSend(false);
            bean.setCheckBoxPhoneSelected(false);
        }

        if (cbSendEmail.isChecked()) {
            bean.setSendEmail(true);
            bean.setCheckBoxEmailSelected(true);
        } else {
            bean.setSendEmail(false);
            bean.setCheckBoxEmailSelected(false);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Guest rows are not selectable as a whole. All interaction goes through the inner views
        // and their listeners.
        return false;
    }

    /**
     * Callbacks carry positions within groupLists as they were when the row was last bound.
     */
    public interface OnPsgClickListener {
        /**
         * isCoLive is true when the room already has at least one guest.
         */
        void onAddPsgClick(int groupPosition, boolean isCoLive);

        /**
         * Triggered by the temporary-guest button, which is only visible when booking is allowed
         * and fromTripApprove is false.
         */
        void onAddLsPsgClick(int groupPosition);

        /**
         * Receives roomNum after the deletion, decremented if a room was removed.
         */
        void onDelClick(int roomNum);

        void onTotalItemClick(int groupPosition, int childPosition);//跳转arrow

        /**
         * Not wired when costCenterFlag is "4".
         */
        void onCostCenterClick(int groupPosition, int childPosition);

        /**
         * Only wired outside the isBiKeCom mode, where the project row is a chooser.
         */
        void onProjectCenterClick(int groupPosition, int childPosition);

        /**
         * Called after the adapter has already emptied the cost input field.
         */
        void onCostInputDel(int groupPosition, int childPosition);

        /**
         * Called after the adapter has already emptied the project input field.
         */
        void onProjectInputDel(int groupPosition, int childPosition);

    }

    /**
     * Caches child-row views so findViewById runs only when a row is first inflated.
     */
    class ChildViewHolder {
        TextView cardTypeNameTv;
        TextView cardValueTv;
        TextView name;
        TextView tvPhone;
        ImageView del;
        ImageView updateInfoIv;

        LinearLayout llCost;//成本中心部分
        TextView tvCost;
        LinearLayout llProject;
        TextView tvProject;

        LinearLayout llProjectInput;
        EditText etProjectInput;
        ImageView ivProjectInputDel;
        LinearLayout llCostInput;
        EditText etCostInput;
        ImageView ivCostInputDel;
        ImageView chooseCostIcon;

        EditText etShowName;//系统配置中的（项目中心+showName）
        TextView tvProjectDesc;//项目中心标题
        ImageView ivProject;//项目中心 arrow

        LinearLayout llShowCode;//系统配置中的（showCode）
        EditText etShowCode;//系统配置中的（SHOWCODE）

        CheckBox cbSendMsg;//短信
        CheckBox cbSendEmail;//邮件
        ImageView ivBKProjectDel;//项目中心的input 删除
        ImageView ivBKShowCodeDel;//showCode 删除 del
    }

    /**
     * Caches group-row views. icon_eye is typed as View because only its background and visibility
     * are changed.
     */
    class GroupViewHolder {
        TextView tvRoomNo;
        TextView tvAddPsg;
        TextView tvAddLSpsg;
        View icon_eye;
    }

    //抽取文本监听，只需实现afterTextChanged
    private abstract class MyEditTextWatcher implements TextWatcher {
        /**
         * Both methods are left empty, so subclasses only react once a change is complete.
         */
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }
    }

}
