/*
 * Launch screen that shows the app name and passes checkIpValid to checkUpdate. checkIpValid shows
 * a network-test tip and runs GlobalModuleUtils.init on the IO dispatcher. It then switches to a
 * success tip and opens the login screen one second later, closing itself.
 */
package com.alsania.detection.nucleic.acid.sd.ui.activity

import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.base.BaseActivity
import com.alsania.detection.nucleic.acid.sd.ui.util.BusinessUtil
import com.alsania.detection.nucleic.acid.sd.util.GlobalModuleUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {
    private val tvAppName: TextView by lazy { findViewById(R.id.tv_app_name) }
    private val tvNetworkTest: TextView by lazy { findViewById(R.id.tv_network_test) }

    override val layoutId: Int
        get() = R.layout.act_splash

    override fun initViews() {
        tvAppName.text = BusinessUtil.getAppName(this)
        checkUpdate(::checkIpValid)
    }

    fun checkIpValid() {
        lifecycleScope.launch(Dispatchers.Main) {
            tvNetworkTest.text = getString(R.string.launch_network_test_tip)
        }
        // toLoginPage launches its own Main coroutine, so its view updates run on the main thread
        // even though it is called from IO.
        lifecycleScope.launch(Dispatchers.IO) {
            GlobalModuleUtils.init(applicationContext)
            toLoginPage()
        }
    }

    private fun toLoginPage(): Job = lifecycleScope.launch(Dispatchers.Main){
        tvNetworkTest.text = getString(R.string.launch_network_test_success_tip)
        // The 1000 ms delay keeps the success tip visible before the login screen opens.
        window?.decorView?.postDelayed({
            LoginActivity.start(this@SplashActivity)
            finish()
        }, 1000)
    }

}
