/*
 * Hosts the main navigation graph, relays hardware scanner broadcasts into LiveEventBus, and
 * handles the back key. initViews registers the receiver and onDestroy unregisters it. Back
 * presses go to currentFragment first, then navigate up from other destinations, and on the home
 * destination need a second press within two seconds to end the process.
 */
package com.alsania.detection.nucleic.acid.sd.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.navigation.findNavController

import com.jeremyliao.liveeventbus.LiveEventBus
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.base.BaseActivity
import com.alsania.detection.nucleic.acid.sd.base.BaseFragment
import com.alsania.detection.nucleic.acid.sd.ext.showToast

import java.util.Timer
import java.util.TimerTask

import kotlin.system.exitProcess

class MainActivity : BaseActivity() {
    private var isBackPressed = false
    private var barcodeKeyReceiver: BarcodeKeyReceiver? = null

    var currentFragment: BaseFragment? = null

    class BarcodeKeyReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Scanned text arrives in the "data" extra of com.scanner.broadcast; missing or empty
            // text is dropped, and anything else is posted to the chain_way_scan_result channel.
            val content = intent.getStringExtra("data")
            if (content.isNullOrEmpty()) return
            LiveEventBus.get<String>("chain_way_scan_result").post(content)
        }
    }

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    override val layoutId: Int get() = R.layout.act_main

    override fun initViews() {
        registerChainWayScanReceiver()
    }

    override fun onBackPressed() {
        // A fragment that returns true has consumed the press, so nothing else runs.
        if (currentFragment?.onBaseBackPressed() == true) return
        //判断是否是首页，首页的话提示退出
        val currentDestinationId =
            findNavController(R.id.main_nav_host_fragment).currentDestination?.id
        if (currentDestinationId != R.id.nav_fragment_main) {
            findNavController(R.id.main_nav_host_fragment).navigateUp()
            return
        }
        // This flag was set by a first press less than 2000 ms ago, so this second press ends the
        // process.
        if (isBackPressed) {
            android.os.Process.killProcess(android.os.Process.myPid())
            exitProcess(0)
        }
        val timer = Timer("")
        // The flag is reset on the timer's own thread after 2000 ms. Presses at 0 s and 1.5 s
        // exit; presses at 0 s and 2.5 s just show the tip twice.
        timer.schedule(object : TimerTask() {
            override fun run() {
                isBackPressed = false
                timer.cancel()
            }
        }, 2000)
        isBackPressed = true
        showToast(R.string.common_quit_tip)
    }


    override fun onDestroy() {
        super.onDestroy()
        barcodeKeyReceiver?.also { unregisterReceiver(it) }
    }


    /**
     * 注册链路扫码广播接收器
     */
    private fun registerChainWayScanReceiver() {
        val filter = IntentFilter()
        filter.addAction("com.scanner.broadcast")
        barcodeKeyReceiver = BarcodeKeyReceiver()
        registerReceiver(barcodeKeyReceiver, filter)
    }
}
