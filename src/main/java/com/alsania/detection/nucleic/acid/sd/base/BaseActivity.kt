/*
 * Base for screens that inflate layoutId and then call initViews. It adds two helpers: sharing a
 * local file through the system chooser, and checking Pgyer for a newer build. The update check
 * compares the remote build number with getVersionCode. If the remote build is newer, it shows a
 * dialog. Otherwise it runs the optional nextCall, so callers can chain their next step after the
 * check. Every callback returns to the main thread through lifecycleScope, so no UI work runs
 * after the activity is destroyed.
 */
package com.alsania.detection.nucleic.acid.sd.base

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.ext.showToast
import com.pgyer.pgyersdk.PgyerSDKManager
import com.pgyer.pgyersdk.callback.CheckoutCallBack
import com.pgyer.pgyersdk.model.CheckSoftModel
import com.qmuiteam.qmui.arch.QMUIFragmentActivity
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseActivity : QMUIFragmentActivity() {

    abstract val layoutId: Int

    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before initViews, so subclasses can find their views there.
        setContentView(layoutId)
        initViews()
    }

    fun shareFile(filePath: String) {
        val shareFile = File(filePath)
        val contentUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(this, "$packageName.fileprovider", shareFile)
        } else {
            Uri.fromFile(shareFile)
        }
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "*/*"
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
        val chooserIntent = Intent.createChooser(shareIntent, "分享到...")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val resInfoList = packageManager.queryIntentActivities(
                chooserIntent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            // Each package that resolves the chooser intent gets an explicit read and write grant
            // on the URI.
            for (info in resInfoList) {
                val packageName = info.activityInfo.packageName
                grantUriPermission(
                    packageName, contentUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
        }
        startActivity(chooserIntent)
    }

    /**
     * nextCall runs on the no-update path, on failure, on Cancel, and when a newer build has no
     * download URL. Tapping download never calls it. showToast only affects the no-update and
     * failure paths.
     */
    fun checkUpdate(nextCall: (() -> Unit)? = null, showToast: Boolean = false) {
        PgyerSDKManager.checkVersionUpdate(this, object : CheckoutCallBack {
            override fun onNewVersionExist(result: CheckSoftModel?) {
                // The SDK callback may arrive on another thread. lifecycleScope is cancelled when
                // the activity is destroyed, and in that case nextCall is skipped as well.
                lifecycleScope.launch(Dispatchers.Main) {
                    // For example, a buildVersionNo of "56" against a local 55 shows the dialog. A
                    // null or non-numeric value becomes 0, which is never newer, so the flow
                    // continues to nextCall.
                    if ((result?.buildVersionNo?.toIntOrNull() ?: 0) > getVersionCode()
                        && !TextUtils.isEmpty(result?.downloadURL)
                        && !isDestroyed
                    ) {
                        QMUIDialog.MessageDialogBuilder(this@BaseActivity)
                            .setTitle("发现新版本 - ${result?.buildVersion}(${result?.buildVersionNo})")
                            .setMessage(result?.buildUpdateDescription ?: "")
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .addAction(0, "去下载", 0) { dialog, index ->
                                openPgyer(result!!.downloadURL)
                            }.apply {
                                // Forced updates offer no way to dismiss the dialog
                                if (result?.isNeedForceUpdate != true) {
                                    this.addAction("取消") { dialog, index ->
                                        dialog.dismiss()
                                        // The dialog is dismissed before the caller's next step
                                        // runs.
                                        nextCall?.invoke()
                                    }
                                }
                            }
                            .show()
                    } else {
                        nextCall?.invoke()
                    }
                }
            }

            override fun onNonentityVersionExist(msg: String?) {
                lifecycleScope.launch(Dispatchers.Main) {
                    if (showToast) showToast(R.string.check_update_no_new_version_tip)
                    nextCall?.invoke()
                }
            }

            override fun onFail(msg: String?) {
                lifecycleScope.launch(Dispatchers.Main) {
                    if (showToast) showToast(R.string.common_error)
                    nextCall?.invoke()
                }
            }
        })
    }

    fun openPgyer(url: String) {
        // Any exception from startActivity is swallowed, so a URL that no app can open leaves the
        // user with no feedback.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    fun getVersionCode(): Int {
        // This value is returned only when the package lookup throws.
        var versionCode: Int = 55
        try {
            val info = packageManager.getPackageInfo(
                packageName,
                0
            )
            versionCode = info.versionCode
        } catch (e: Exception) {

        }
        return versionCode
    }
}
