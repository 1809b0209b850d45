/*
 * Ends a login session and reads or toggles settings in the default MMKV store.
 * showTokenInvalidTipDialog leads to logout, which clears stored credentials and replaces the
 * screen with LoginActivity. The other helpers each read or write one ConstUtils key.
 */
package com.alsania.detection.nucleic.acid.sd.util

import androidx.fragment.app.FragmentActivity
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.ui.activity.LoginActivity
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.tencent.mmkv.MMKV

object GlobalActionUtils {
    //token销毁时调用，清除登录信息
    fun logout(activity: FragmentActivity?, clearPassword: Boolean = false) {
        // Does nothing for a null activity; the user name stays stored, and the password stays
        // unless clearPassword is true.
        if (activity == null) return
        val kv = MMKV.defaultMMKV()
        kv?.removeValueForKey(ConstUtils.GlobalUserTokenKey)
        if (clearPassword) {
            kv?.removeValueForKey(ConstUtils.GlobalPasswordKey)
        }
        LoginActivity.start(activity)
        activity.finish()
    }

    fun showTokenInvalidTipDialog(activity: FragmentActivity?) {
        // Back presses and outside taps can't close the dialog, so confirming is the only exit,
        // and it logs out keeping the password.
        if (activity == null || activity.isDestroyed) return
        QMUIDialog.MessageDialogBuilder(activity)
            .setTitle(R.string.login_token_unavailable_title)
            .setMessage(R.string.login_token_unavailable_desc)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .addAction(R.string.common_confirm) { dialog, i ->
                dialog.dismiss()
                logout(activity)
            }
            .show()
    }

    /**
     * Returns the value now in effect: a stored false is written as true and true is returned. If
     * the write fails, the old value is returned; with no MMKV instance, false is returned and
     * nothing is written.
     */
    fun changeOnlyUploadStatus(): Boolean {
        val kv = MMKV.defaultMMKV()
        val exist = kv?.decodeBool(ConstUtils.SampleOnlyUploadSwitch, false) ?: return false
        val success = kv.encode(ConstUtils.SampleOnlyUploadSwitch, !exist)
        return if (success) !exist else exist
    }

    fun getOnlyUploadStatus(): Boolean {
        val kv = MMKV.defaultMMKV()
        return kv?.decodeBool(ConstUtils.SampleOnlyUploadSwitch, false) ?: false
    }

    /**
     * Same toggle, but the flag reads as true when absent or when MMKV is unavailable.
     */
    fun changePackageValidStatus(): Boolean {
        val kv = MMKV.defaultMMKV()
        val exist = kv?.decodeBool(ConstUtils.PackageValidSwitch, true) ?: return true
        val success = kv.encode(ConstUtils.PackageValidSwitch, !exist)
        return if (success) !exist else exist
    }

    fun getPackageValidStatus(): Boolean {
        val kv = MMKV.defaultMMKV()
        return kv?.decodeBool(ConstUtils.PackageValidSwitch, true) ?: true
    }

    /**
     * Gives an empty string when nothing is stored or MMKV is unavailable.
     */
    fun getTokenOfLastLogin(): String {
        val kv = MMKV.defaultMMKV()
        return kv?.decodeString(ConstUtils.TokenOfLastLogin, "") ?: ""
    }

    fun setTokenOfLastLogin(token: String): Boolean {
        val kv = MMKV.defaultMMKV()
        return kv?.encode(ConstUtils.TokenOfLastLogin, token) ?: false
    }
}
