/*
 * Screen that inflates act_login and leaves initViews empty, so it shows only its layout.
 */
package com.alsania.detection.nucleic.acid.sd.ui.activity

import android.content.Context
import android.content.Intent

import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.base.BaseActivity

class LoginActivity: BaseActivity() {
    companion object {
        /**
         * A null context makes this a no-op, and no intent flags are set.
         */
        fun start(context: Context?) {
            context?.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    override val layoutId: Int
        get() = R.layout.act_login

    override fun initViews() {

    }
}
