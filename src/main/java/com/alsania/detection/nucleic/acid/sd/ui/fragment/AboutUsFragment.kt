/*
 * Shows an about screen with a top bar titled from resources, whose back button navigates up, plus
 * the app name and a fixed version label, all set when the base fragment calls initViews.
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

import android.widget.TextView
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.base.BaseFragment
import com.alsania.detection.nucleic.acid.sd.ext.navigateUp
import com.alsania.detection.nucleic.acid.sd.ui.util.BusinessUtil
import com.qmuiteam.qmui.widget.QMUITopBar

class AboutUsFragment : BaseFragment() {

    /**
     * Each lazy lookup runs once, on first access; if the fragment has no view then, null is
     * cached and later calls skip that view.
     */
    private val topbar by lazy { view?.findViewById<QMUITopBar>(R.id.topbar) }
    private val tvTitle by lazy { view?.findViewById<TextView>(R.id.tv_title) }
    private val tvVersion by lazy { view?.findViewById<TextView>(R.id.tv_version) }

    override fun getLayoutId(): Int = R.layout.frg_aboutus

    override fun initViews() {
        initTopBar()
        tvTitle?.text = BusinessUtil.getAppName(context)
        // The version label is a literal and does not follow the installed package's version.
        tvVersion?.text = "1.9.5(55)"
    }

    private fun initTopBar() {
        topbar?.run {
            setTitle(R.string.about_title)
            addLeftBackImageButton()?.setOnClickListener {
                navigateUp()
            }
        }
    }
}
