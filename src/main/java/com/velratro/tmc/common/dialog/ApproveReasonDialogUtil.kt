/*
 * Shows an approval-opinion input dialog when the admin view rules ask for one, and filters
 * approval records of three bean types to those carrying a reason, remark or rejection reason. The
 * filtered result also decides whether a view is visible. The dialog is kept on the enum's single
 * instance so the confirm listener can read its text after it is shown.
 */
package com.velratro.tmc.common.dialog

import android.support.v4.app.FragmentManager
import android.view.View
import com.velratro.tmc.hotel.bean.newbean.OrderApproval
import com.velratro.tmc.personalcenter.bean.trip.CrmAppformApprove
import com.velratro.tmc.train.bean.ApprovesBean
import com.velratro.tmc.utils.AdminViewRuleUtil
import com.velratro.tmc.views.dialog.EditViewDialog
import com.iolll.telvobex.ifunction.IFunction
import com.iolll.telvobex.kt.isEmptyIO

enum class ApproveReasonDialogUtil{
    INS;

    /**
     * Replaced on each showDialog call that builds a dialog; the confirm listener reads
     * editContent from whichever dialog was stored last.
     */
    var dialog: EditViewDialog? = null
    companion object {
        @JvmStatic
        fun showDialog(supportFragmentManager: FragmentManager?, callback: IFunction.Run<String?>){
            // When the rule is off, the callback runs at once with null, so callers must accept a
            // null opinion.
            if (AdminViewRuleUtil.INS.isShowApproveReason()){//显示审批意见输入弹窗
                INS.dialog = EditViewDialog.Builder()
                        .setDialogTitle("请填写审批意见（20个字以内，${if(AdminViewRuleUtil.INS.isMustHaveApproveReason()) "必填）" else "非必填）"}")
                        .setType(1)
                        .setDialogConfirmText("提交")
                        .setDialogQita("取消")
                        .build()
                        .setQitaListener(object : EditViewDialog.OnViewsClickListener{
                            // Pressing cancel never invokes the callback, so the caller gets no
                            // result in that case.
                            override fun onConfirmListener() {
                            }
                        })
                        .setViewsClickListener(object : EditViewDialog.OnViewsClickListener{
                            override fun onConfirmListener() {
                                callback.run(INS.dialog!!.editContent)
                            }
                        })
                INS.dialog?.show(supportFragmentManager,"去程")
            }else{
                callback.run(null)
            }
        }

        @JvmStatic
        fun getApproved(approves: List<ApprovesBean>): List<ApprovesBean>{
            return approves.filter {
                // A record is dropped only when all three fields are empty by isEmptyIO; for
                // example, empty yuanyin and remark with a non-empty foujueyuanyin is kept.
                if (isEmptyIO(it?.yuanyin) && isEmptyIO(it?.remark)) isEmptyIO(it?.foujueyuanyin).not()
                else true
            }
        }

        @JvmStatic
        fun getApprovalsed(approves: List<OrderApproval>): List<OrderApproval>{
            var k =  approves.filter {
                if (isEmptyIO(it?.yuanyin) && isEmptyIO(it?.remark)) isEmptyIO(it?.foujueyuanyin).not()
                else true
            }
            k.size.apply {
                println("wwwwwwwww$this")
            }
            // The returned list applies the same rule as getApproved in one condition; the list k
            // only feeds the printed count.
            return approves.filter { (isEmptyIO(it?.yuanyin) && isEmptyIO(it?.remark) && isEmptyIO(it?.foujueyuanyin)).not()}
        }

        @JvmStatic
        fun getCrmAppformApproved(approves: List<CrmAppformApprove>): List<CrmAppformApprove> {
            var k =  approves.filter {
                if (isEmptyIO(it?.yuanyin) && isEmptyIO(it?.remark)) isEmptyIO(it?.foujueyuanyin).not()
                else true
            }
            k.size.apply {
                println("wwwwwwwww$this")
            }
            // Same filtering as getApprovalsed, applied to CrmAppformApprove records.
            return approves.filter { (isEmptyIO(it?.yuanyin) && isEmptyIO(it?.remark) && isEmptyIO(it?.foujueyuanyin)).not()}
        }

        @JvmStatic
        fun isShowApproveReasonForApprovesBean(approves: List<ApprovesBean>) = if (approves.isNotEmpty().not()
                        || !approves.any { it?.yuanyin != null || it?.foujueyuanyin != null || it?.remark != null }
                        || ApproveReasonDialogUtil.getApproved(approves = approves).isEmpty()) View.GONE else View.VISIBLE

        @JvmStatic
        fun isShowApproveReasonForOrderApproval(approves: List<OrderApproval>) = if (approves.size <= 0
                || !approves.any { it?.yuanyin != null || it?.foujueyuanyin != null || it?.remark != null }
                || ApproveReasonDialogUtil.getApprovalsed(approves = approves).isEmpty()) View.GONE else View.VISIBLE

        @JvmStatic
        fun isShowApproveReasonForCrmAppformApprove(approves: List<CrmAppformApprove>) = if (approves.size <= 0
                || !approves.any { it?.yuanyin != null || it?.foujueyuanyin != null || it?.remark != null }
                || ApproveReasonDialogUtil.getCrmAppformApproved(approves = approves).isEmpty()) View.GONE else View.VISIBLE
    }
}
