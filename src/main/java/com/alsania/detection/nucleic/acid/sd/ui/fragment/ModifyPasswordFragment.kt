/*
 * Lets a user change their password through a form screen. initViews decides from the stored login
 * user name and the API token header whether the user is logged in, and if so hides the user-name
 * and old-password rows. The confirm button runs confirm, which checks the fields in order, shows
 * a loading indicator and passes the values to the view model. Mavericks calls invalidate on each
 * state change; once the request ends in Success or Fail, it dismisses the loading indicator and
 * either logs out or shows an error.
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alsania.detection.nucleic.acid.sd.MeshApplication
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.base.BaseFragment
import com.alsania.detection.nucleic.acid.sd.ext.navigateUp
import com.alsania.detection.nucleic.acid.sd.ext.showToast
import com.alsania.detection.nucleic.acid.sd.model.ResponseError
import com.alsania.detection.nucleic.acid.sd.network.ApiSource
import com.alsania.detection.nucleic.acid.sd.util.GlobalActionUtils
import com.alsania.detection.nucleic.acid.sd.viewmodel.ModifyPasswordViewModel
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/**
 * 修改密码
 */
class ModifyPasswordFragment : BaseFragment(), MavericksView {
    private val viewModel: ModifyPasswordViewModel by fragmentViewModel()
    private val topbar: QMUITopBar? by lazy { view?.findViewById(R.id.topbar) }
    private val llUserName: LinearLayout? by lazy { view?.findViewById(R.id.ll_user_name) }
    private val viewSplitUserName: View? by lazy { view?.findViewById(R.id.view_split_line_user_name) }
    private val llOldPassword: LinearLayout? by lazy { view?.findViewById(R.id.ll_old_password) }
    private val viewSplitOldPassword: View? by lazy { view?.findViewById(R.id.view_split_line_old_password) }
    private val etUserName: EditText? by lazy { view?.findViewById(R.id.et_user_name) }
    private val etOldPassword: EditText? by lazy { view?.findViewById(R.id.et_old_password) }
    private val etNewPassword: EditText? by lazy { view?.findViewById(R.id.et_new_password) }
    private val etNewPasswordAgain: EditText? by lazy { view?.findViewById(R.id.et_news_password_again) }
    private val btnConfirm: QMUIRoundButton? by lazy { view?.findViewById(R.id.btn_confirm) }
    /**
     * Read once when the fragment is created; it is null when no user is stored.
     */
    private val userName = MeshApplication.loginUser?.username
    private var isLogin = false
    override fun getLayoutId() = R.layout.frg_modify_password

    override fun initViews() {
        initTopBar()
        // True only when both the user name and the token header are non-empty, so a stored name
        // with an empty token still shows all four input rows.
        isLogin =
            !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(ApiSource.tokenHeader)
        // A logged-in user needs neither user name nor old password
        val myLoginVisibility = if (isLogin) View.GONE else View.VISIBLE
        llUserName?.visibility = myLoginVisibility
        viewSplitUserName?.visibility = myLoginVisibility
        llOldPassword?.visibility = myLoginVisibility
        viewSplitOldPassword?.visibility = myLoginVisibility
        btnConfirm?.setOnClickListener { confirm() }
    }


    private fun initTopBar() {
        topbar?.apply {
            setTitle(R.string.modify_password_title)
            addLeftBackImageButton().setOnClickListener {
                navigateUp()
            }
        }
    }

    private fun confirm() {
        // The stored name wins over the typed text whenever it is non-null, so an empty stored
        // name is used and then stopped by the empty check below.
        val userName = userName ?: etUserName?.text ?: ""
        val userNameStr = userName.toString()
        if (TextUtils.isEmpty(userNameStr)) {
            showToast(R.string.password_modify_no_username_tip)
            return
        }
        // Stays null for a logged-in user, so the view model gets no old password in that case.
        var oldPasswordStr: String? = null
        if (!isLogin) {
            val oldPassword = etOldPassword?.text ?: ""
            oldPasswordStr = oldPassword.toString()
            if (TextUtils.isEmpty(oldPasswordStr)) {
                showToast(R.string.password_modify_no_old_password_tip)
                return
            }
        }

        val newPassword = etNewPassword?.text ?: ""
        val newPasswordStr = newPassword.toString()
        val newPasswordAgain = etNewPasswordAgain?.text ?: ""
        val newPasswordAgainStr = newPasswordAgain.toString()
        // The checks run in a fixed order (new password, repeat, match), and the first failure
        // shows its own toast and returns, so only one message appears at a time.
        if (TextUtils.isEmpty(newPasswordStr)) {
            showToast(R.string.password_modify_no_new_password_tip)
            return
        }

        if (TextUtils.isEmpty(newPasswordAgainStr)) {
            showToast(R.string.password_modify_no_new_password_again_tip)
            return
        }

        // The comparison is exact with no trimming, so "abc" and "abc " count as different.
        if (newPasswordStr != newPasswordAgainStr) {
            showToast(R.string.password_modify_password_error_tip)
            return
        }
        // The loading indicator shown here is dismissed only in invalidate, once the request
        // reaches Success or Fail.
        showLoading()
        viewModel.modifyPassword(userNameStr, newPasswordStr, oldPasswordStr)
    }

    /**
     * Any other request state leaves the screen unchanged.
     */
    override fun invalidate() = withState(viewModel) { state ->
        if (state.dataRequest is Success || state.dataRequest is Fail) {
            dismissLoading()
            if (state.dataRequest is Success) {
                showToast("修改成功，请重新登录")
                // After a successful change the session is ended, so the user must sign in again
                // with the new password, as the toast says.
                GlobalActionUtils.logout(lifecycleActivity, true)
            } else {
                // The server's message is shown only when the error is a ResponseError with a
                // non-empty message; any other throwable gets the generic retry toast.
                val responseError = (state.dataRequest as? Fail)?.error
                val error = responseError as? ResponseError
                val message = error?.message
                if (!TextUtils.isEmpty(message)) {
                    showToast(message!!)
                } else {
                    showToast("操作失败，请稍候重试")
                }
            }
        }
    }

}
