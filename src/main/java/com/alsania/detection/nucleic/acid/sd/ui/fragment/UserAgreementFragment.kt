/*
 * Shows the user agreement, rendered from an HTML string resource, under a top bar whose back
 * button navigates up. Both views are looked up lazily from the fragment's view, and lazy keeps
 * the first result, so they must first be read after the view exists or they stay null.
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

import android.os.Build
import android.text.Html
import android.widget.TextView
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.base.BaseFragment
import com.alsania.detection.nucleic.acid.sd.ext.navigateUp
import com.qmuiteam.qmui.widget.QMUITopBar

class UserAgreementFragment : BaseFragment() {
    private val topbar: QMUITopBar? by lazy { view?.findViewById(R.id.topbar) }
    private val txAgreement: TextView? by lazy { view?.findViewById(R.id.tx_agreement) }

    override fun initViews() {
        // API 24 added the flags overload of Html.fromHtml, so older devices fall back to the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            txAgreement?.text =
                Html.fromHtml(getString(R.string.user_agreement_policy), Html.FROM_HTML_MODE_LEGACY)
        } else {
            txAgreement?.text = Html.fromHtml(getString(R.string.user_agreement_policy))
        }
        initTopBar()
    }

    private fun initTopBar() {
        topbar?.setTitle(R.string.agreement_title)
        topbar?.addLeftBackImageButton()?.setOnClickListener {
            navigateUp()
        }
    }

    override fun getLayoutId(): Int = R.layout.frg_agreement
}
