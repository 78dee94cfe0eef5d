/*
 * Runs a password-change screen backed by BlankViewModel: its LiveData show toasts, switch the
 * submit button on or off and close the screen after a successful change. Any edit in any of the
 * three fields rebuilds one PasswordChange from all of them and hands it to setOriginalPassword. A
 * click checks that value with isOkPassword and submits only if the check returns true.
 */
package com.velratro.tmc.personalcenter.activity.updatePassword

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.Button
import android.widget.EditText
import com.velratro.tmc.R
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.SoftHideKeyBoardUtil
import com.velratro.tmc.utils.Utils
import com.iolll.telvobex.kt.CallIO
import com.iolll.telvobex.kt.defultCall
import com.iolll.telvobex.kt.getTextWatcher
import com.iolll.telvobex.kt.isTure

class UpdatePasswordActivity : AppCompatActivity() {
    private lateinit var blankViewModel: BlankViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // Must be assigned before the observers and listeners below, since they all read this
        // lateinit field.
        blankViewModel = ViewModelProviders.of(this).get(BlankViewModel::class.java)

        blankViewModel.toastData.observe(this, Observer {
            Utils.toast(it)
        })

        // The screen closes only when the result passes isTure; any other result leaves it open.
        blankViewModel.changePasswordResult.observe(this, Observer {
            if (it.isTure()) {//修改成功
                finish()
            }
        })

        // A null PasswordChange disables the button; otherwise isOk decides.
        blankViewModel.passwordChange.observe(this, Observer {
            findViewById<Button>(R.id.update_password_btn).isEnabled =
                    it?.isOk() ?: false
        })

        blankViewModel.toastData.observe({getLifecycle()}, Observer { })
        // One watcher serves all three fields, so an edit in any of them resends the current text
        // of every field, not just the edited one.
        val textWatcher = getTextWatcher(afterTextChanged = {
            blankViewModel.setOriginalPassword(
                    PasswordChange(
                            originalPassword = findViewById<EditText>(R.id.nowPwEdit).text.toString(),
                            newPassword = findViewById<EditText>(R.id.pwEdit).text.toString(),
                            rePassword = findViewById<EditText>(R.id.reEdit).text.toString()
                    )
            )
        })

        findViewById<EditText>(R.id.nowPwEdit).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.pwEdit).addTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.reEdit).addTextChangedListener(textWatcher)

        findViewById<Button>(R.id.update_password_btn).setOnClickListener {
            SoftHideKeyBoardUtil.closeSoftKeyboard(this)//关闭软键盘
            // If passwordChange holds no value yet, the click does nothing.
            blankViewModel.passwordChange.value?.run {
                // Each message passed to this callback is shown as a toast, and the callback
                // returns whatever defultCall gives for it.
                if (this.isOkPassword(object : CallIO<String, Boolean> {
                    override fun call(t: String): Boolean {
                        Utils.toast(t)
                        return defultCall(t)
                    }
                })) {//验证通过
                    blankViewModel.submitChangePassword()
                }
            }

        }
    }

    private fun getLayoutId() = R.layout.activity_update_password

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(AppUtils.getConfigurationContext(newBase))
    }
}
