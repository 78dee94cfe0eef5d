/*
 * Holds the three password fields and checks them before submission. isOkPassword runs the checks
 * only after isOk passes. It sends each failure message to the callback and returns the callback's
 * answer.
 */
package com.velratro.tmc.personalcenter.activity.updatePassword

import com.iolll.telvobex.kt.CallIO
import com.iolll.telvobex.kt.isEmptyIO

import java.util.regex.Pattern

data class PasswordChange(var originalPassword: String? = "", var newPassword: String? = "", var rePassword: String? = "") {
    /**
     * Only originalPassword is checked with isNullOrBlank, so a value of spaces alone fails here.
     */
    fun isOk(): Boolean = !((originalPassword.isNullOrBlank() || newPassword.isEmptyIO() || rePassword.isEmptyIO()))

    fun isOkPassword(call: CallIO<String, Boolean>): Boolean {
        if (isOk()) {
            // The new password must be 6 to 16 ASCII letters or digits: "abc12" fails, "abc123"
            // passes.
            if (!Pattern.matches("^[0-9a-zA-Z]{6,16}$", newPassword)) {
                return call.call("请输入数字或英文字母6-16位")
            }
            if (!newPassword.equals(rePassword)) {
                return call.call("新密码和确认密码输入的不相同")
            }
            return true
        }
        return false
    }
}
