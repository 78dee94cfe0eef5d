/*
 * Binds one editable international-flight passenger row for each UserBean in a recycler list, and
 * writes every edit straight back into the bound item. onBindViewHolder wires the listeners. Date
 * pickers, the country screen, text and radio changes update the item, and setData then redraws
 * the row from it. The nationality flow goes through the shared resultAction: the row registers a
 * callback with its position before it launches the country screen. The callback acts only on
 * results that carry the nationality request code. Delete and certificate-type taps go to the
 * click listener.
 */
package com.velratro.tmc.plane.PlaneInternationalQuery

import android.content.Intent
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import com.velratro.tmc.R
import com.velratro.tmc.base.BaseClickItemViewBinder
import com.velratro.tmc.base.bean.ActivityResult
import com.velratro.tmc.common.CountriesActivity
import com.velratro.tmc.common.bean.County
import com.velratro.tmc.common.viewbinder.KTRecyclerViewViewHolder
import com.velratro.tmc.personalcenter.activity.CertificatesInfoActivity
import com.velratro.tmc.train.bean.UserBean
import com.velratro.tmc.utils.TimeUtils
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener
import com.velratro.tmc.views.psg.ResultAction
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.iolll.telvobex.ifunction.IFunction
import com.iolll.telvobex.kt.getTextWatcher
import kotlinx.android.synthetic.main.item_cell_plane_inter_psg.view.*

class PlaneUserBeanViewBinder(private var resultAction: ResultAction<IFunction.Apply<UserBean>>,
                              clickListener: OnItemAllClickListener<UserBean>) : BaseClickItemViewBinder<UserBean, KTRecyclerViewViewHolder>(clickListener) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
        super.onCreateViewHolder(inflater, parent)
        return KTRecyclerViewViewHolder(inflater.inflate(R.layout.item_cell_plane_inter_psg, parent, false))
    }

    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: UserBean) {
        // Reads the serialized County from the "bundle" extra and stores its Chinese name. It then
        // passes the item through the result's Apply before redrawing.
        val resultRun: IFunction.Run<ActivityResult<IFunction.Apply<UserBean>>> =
                IFunction.Run {
                    if (it.requestCode == CertificatesInfoActivity.RESULT_CODE_NATIONALITY) {
                        val bundle = it.data.getBundleExtra("bundle")
                        val county = bundle?.getSerializable("county") as County
                        item.iDCountry = county.countryNameCn
                        setData(holder, it.t.apply(item))
                    }
                }
        // Each picked date is stored as a "yyyy-MM-dd" string, for example "1990-05-01", and the
        // row is redrawn.
        holder.itemView.birthdayTv.setOnClickListener {
            getTime(OnTimeSelectListener { date, v ->
                item.birthday = TimeUtils.date2Format(date, "yyyy-MM-dd")
                setData(holder, item)
            })
        }
        holder.itemView.validityTv.setOnClickListener {
            getTime(OnTimeSelectListener { date, v ->
                item.iDValidity = TimeUtils.date2Format(date, "yyyy-MM-dd")
                setData(holder, item)
            })
        }
        // The listener is built during this bind with the position read now.
        holder.itemView.delBtn.setOnClickListener(clickListener.onDelClick(item, getPosition(holder)))
        // Each bind replaces the watcher from the previous bind on the reused field.
        val textWatcher = getTextWatcher {
            item.certno = it.toString()
            item.iDNumber = it.toString()
        }
        (holder.itemView.certNoTv.getTag(R.id.certNoTv) as? TextWatcher)?.let { holder.itemView.certNoTv.removeTextChangedListener(it) }
        holder.itemView.certNoTv.addTextChangedListener(textWatcher)
        holder.itemView.certNoTv.setTag(R.id.certNoTv, textWatcher)
        holder.itemView.sexGroupBtn.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.manRadio -> item.sex = "M"
                R.id.wemanRadio -> item.sex = "F"
            }
        }
        holder.itemView.certTypeTv.setOnClickListener(clickListener.onSetClick(item, getPosition(holder)))
        // These listeners are set before setData. Its isChecked calls can therefore write back
        // into the item when they change the group's checked button. For example, a null
        // passengerType checks chRadio and becomes "IN".
        holder.itemView.pTypeBtn.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.adRadio -> item.passengerType = "AD"
                R.id.chRadio -> item.passengerType = "IN"
            }
        }
        holder.itemView.nationalityTv.setOnClickListener {
            // The callback is registered with this row's position before launch, so the returned
            // country is applied to this item.
            resultAction.setResultRun(resultRun, getPosition(holder))
            val intent = Intent(context, CountriesActivity::class.java)
            intent.putExtra("REQUEST_CODE", CertificatesInfoActivity.RESULT_CODE_NATIONALITY)
            resultAction.goIntentRun?.run(intent)
        }
        setData(holder, item)
    }

    // Each tap builds and shows a new picker.
    fun getTime(listener: OnTimeSelectListener) {
        TimePickerBuilder(context, listener).build().show()
    }

    fun setData(holder: KTRecyclerViewViewHolder, item: UserBean) {
        // The index is 1-based, so position 0 shows "1".
        holder.itemView.psg_index_tv.text = (getPosition(holder) + 1).toString()
        holder.itemView.nameTv.text = item.name
        holder.itemView.departmentTv.text = item.deptname
        holder.itemView.nationalityTv.text = item.iDCountry
        holder.itemView.birthdayTv.text = item.birthday
        holder.itemView.validityTv.text = item.iDValidity
        holder.itemView.certTypeTv.text = item.certtypeName
        // setText fires the watcher added during binding, so each redraw copies certno into
        // iDNumber.
        holder.itemView.certNoTv.setText(item.certno)

        // Any value other than "AD", including null, selects the child radio.
        if ("AD".equals(item.passengerType)) {
            holder.itemView.adRadio.isChecked = true
        } else {
            holder.itemView.chRadio.isChecked = true
        }

        // A missing sex defaults to male
        if (null == item.sex) {
            item.sex = "M"
            holder.itemView.manRadio.isChecked = true
        } else {
            // A value that is neither "M" nor "F" still shows the male radio. The sex listener may
            // then overwrite it with "M".
            if ("M".equals(item.sex)) {
                holder.itemView.manRadio.isChecked = true
            } else if ("F".equals(item.sex)) {
                holder.itemView.wemanRadio.isChecked = true
            } else {
                holder.itemView.manRadio.isChecked = true
            }
        }
    }
}
