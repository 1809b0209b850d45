/*
 * Sets up process-wide state when the app starts and restarts the app after any uncaught crash.
 * attachBaseContext starts the Pgyer SDK before onCreate runs. onCreate then installs the crash
 * handler, reads the build flavor from manifest meta-data and initializes storage, state, event,
 * swipe-back, image-picker, crash-report and bundle-size logging libraries. The companion object
 * keeps the flavor and context so that any code can reach them through static calls.
 */
package com.alsania.detection.nucleic.acid.sd

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Process
import android.util.Log
import android.widget.ImageView
import com.airbnb.mvrx.Mavericks
import com.bumptech.glide.Glide
import com.gu.toolargetool.TooLargeTool
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alsania.detection.nucleic.acid.sd.database.LoginUser
import com.alsania.detection.nucleic.acid.sd.database.ObjectBox
import com.alsania.detection.nucleic.acid.sd.ui.activity.SplashActivity
import com.pgyer.pgyersdk.PgyerSDKManager
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.common.ImageLoader

@SuppressLint("StaticFieldLeak")
class MeshApplication : Application(), Thread.UncaughtExceptionHandler {

    companion object {
        var loginUser: LoginUser? = null
        var appContext: Context? = null
        const val TAG = "MeshApplication"
        /**
         * This stays null until onCreate reads it, so before then every isProduct check returns
         * false.
         */
        var productFlavor: String? = null

        fun isProductAllDemo(): Boolean {
            return productFlavor == "all_demo"
        }

        fun isProductAll(): Boolean {
            // Both "all" and "all_pre" count as the full product. The other checks each match
            // exactly one flavor string.
            return productFlavor == "all" || productFlavor == "all_pre"
        }

        fun isProductZaoZhuang(): Boolean {
            return productFlavor == "zaozhuang"
        }

        fun isProductDefault(): Boolean {
            return productFlavor == "default"
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The handler is set before the rest of setup, so a crash inside any later init call also
        // triggers the restart.
        Thread.setDefaultUncaughtExceptionHandler(this)
        // The Application object lives as long as the process, so keeping it in a static field
        // does not leak an activity.
        appContext = this
        val appInfo = packageManager.getApplicationInfo(
            applicationContext.packageName,
            PackageManager.GET_META_DATA
        )
        productFlavor = appInfo.metaData.getString("product_flavor")

        //必要操作
        MMKV.initialize(this)
        ObjectBox.init(this)
        Mavericks.initialize(this)

        LiveEventBus.config().lifecycleObserverAlwaysActive(false)

        QMUISwipeBackActivityManager.init(this)
        initImageSelector()
        CrashReport.initCrashReport(applicationContext)

        TooLargeTool.startLogging(this, Log.INFO)
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // The framework calls this before onCreate, so the Pgyer SDK is already running before the
        // crash handler and the other libraries are set up.
        initPagerSdk(this)
    }

    private fun initPagerSdk(application: Application) {
        PgyerSDKManager.Init()
            .setContext(application)
            .start();
    }

    /**
     * Restarts the app at the splash screen, clearing the old task, then kills this process; onCreate
     * registers it with Thread.setDefaultUncaughtExceptionHandler.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        val intent = Intent(this, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        Process.killProcess(Process.myPid())
    }

    private fun initImageSelector() {
        ISNav.getInstance().init(object : ImageLoader {
            override fun displayImage(context: Context?, path: String?, imageView: ImageView?) {
                // The image selector may pass null arguments, and Glide needs both a context and a
                // target. A null path is still passed on to Glide.
                if (context == null || imageView == null) return
                Glide.with(context).load(path).into(imageView)
            }
        })
    }
}
