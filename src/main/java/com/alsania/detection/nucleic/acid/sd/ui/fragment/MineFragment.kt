/*
 * Builds the "mine" screen, which shows the logged-in user's name and avatar above a grouped list
 * of entries that open other screens or act on the account. initViews fills the header from
 * MeshApplication.loginUser, then builds the list items and attaches them to the list in one
 * section. A single click listener serves every row and picks its action by the row's label text.
 * The view fields are looked up lazily from the fragment's root view, so they only resolve once
 * that view exists.
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.alsania.detection.nucleic.acid.sd.MeshApplication
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.base.BaseActivity
import com.alsania.detection.nucleic.acid.sd.base.BaseFragment
import com.alsania.detection.nucleic.acid.sd.ext.navigateTo
import com.alsania.detection.nucleic.acid.sd.util.GlobalActionUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView

/**
 * 我的页面
 **/
class MineFragment : BaseFragment() {

    /**
     * Kotlin's lazy keeps the first result, so touching this before the root view exists caches
     * null for good. The same holds for the other view fields.
     */
    private val topbar: QMUITopBar? by lazy {
        view?.findViewById(
            R.id.topbar
        )
    }

    private val ivUserAvatar: QMUIRadiusImageView? by lazy {
        view?.findViewById(
            R.id.iv_user_avatar
        )
    }

    private val groupListView: QMUIGroupListView? by lazy {
        view?.findViewById(
            R.id.groupListView
        )
    }

    private val tvUserName: TextView? by lazy {
        view?.findViewById(
            R.id.tv_user_name
        )
    }



    /**
     * Builds the top bar and list first, then fills the header from the current login user.
     */
    override fun initViews() {
        initTopBar()
        initGroupList()

        // Nullable values are joined with String?.plus, which turns null into the text "null".
        // With no login user the label reads "null(null)".
        tvUserName?.text = MeshApplication.loginUser?.realname + '(' + MeshApplication.loginUser?.username + ')'
        val avatarUrl = MeshApplication.loginUser?.avatar
        // isEmpty is true for both null and "", so the !! only sees a non-empty value. Only values
        // starting with "http" (which includes "https") are handed to Glide; any other value
        // leaves the avatar view as the layout set it.
        if (!TextUtils.isEmpty(avatarUrl) && avatarUrl!!.startsWith("http")) {
            ivUserAvatar?.let { avatarView ->
                Glide.with(this).load(avatarUrl).into(avatarView)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_mine
    }

    private fun initTopBar() {
        val title = R.string.mine_title
        topbar?.setTitle(title)
    }

    /**
     * Each row's label is also the key the click listener matches on below. Renaming a label here
     * without changing the matching branch leaves that row doing nothing when tapped.
     */
    private fun initGroupList() {
        val itemSetting = groupListView?.createItemView(
            context?.let { ContextCompat.getDrawable(it, R.mipmap.ic_glv_setting) }, "设置", null,
            QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
        )

        val itemPassword = groupListView?.createItemView(
            context?.let { ContextCompat.getDrawable(it, R.mipmap.ic_password) }, "修改密码", null,
            QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
        )


        // This row uses the one-argument createItemView, so its icon, orientation and chevron are
        // set afterwards on the returned view instead.
        val itemAboutUs = groupListView?.createItemView("关于我们")
        itemAboutUs?.run {
            accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
            orientation = QMUICommonListItemView.HORIZONTAL
            setImageDrawable(this@MineFragment.context?.let { ContextCompat.getDrawable(it, R.mipmap.ic_glv_aboutus) })
        }


        val itemAgreement = groupListView?.createItemView(
            context?.let { ContextCompat.getDrawable(it, R.mipmap.ic_glv_xieyi) }, "用户协议", null,
            QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
        )

        val itemUpdate = groupListView?.createItemView(
            context?.let { ContextCompat.getDrawable(it, R.mipmap.ic_update) }, "检查更新", null,
            QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
        )

        val itemLoginOut = groupListView?.createItemView(
            context?.let { ContextCompat.getDrawable(it, R.mipmap.ic_glv_exit) }, "退出登录", null,
            QMUICommonListItemView.HORIZONTAL, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
        )



        // Branches compare v.text with the literal labels used when the rows were built. A click
        // on any view that is not a QMUICommonListItemView is ignored.
        val onClickListener = View.OnClickListener { v ->
            if (v is QMUICommonListItemView) {
                val text = v.text
                if (text == "设置") {
                    navigateTo(R.id.action_nav_fragment_setting)
                }else if (text == "修改密码") {
                    navigateTo(R.id.action_nav_fragment_modify_password)
                } else if (text == "关于我们") {
                    navigateTo(R.id.action_nav_fragment_aboutus)
                } else if (text == "用户协议") {
                    navigateTo(R.id.action_nav_fragment_agreement)
                } else if (text == "检查更新") {
                    (lifecycleActivity as? BaseActivity)?.checkUpdate(showToast = true)
                } else if (text == "退出登录") {
                    // A null lifecycleActivity is handed to the builder as a null context.
                    QMUIDialog.MessageDialogBuilder(lifecycleActivity)
                        .setTitle(R.string.login_out_tip_title)
                        .setMessage(R.string.login_out_tip_desc)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addAction(
                            0, R.string.common_confirm, QMUIDialogAction.ACTION_PROP_NEGATIVE
                        ) { dialog, _ ->
                            dialog.dismiss()
                            // The dialog is dismissed before logout runs, and the same
                            // lifecycleActivity is passed on without a null check.
                            GlobalActionUtils.logout(lifecycleActivity)
                        }
                        .addAction(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
                        .show()
                }
            }
        }
        // The left icon size is 20 dp converted to pixels for the current display density.
        val size = QMUIDisplayHelper.dp2px(context, 20)
        QMUIGroupListView.newSection(context)
            .setLeftIconSize(size, ViewGroup.LayoutParams.WRAP_CONTENT)
            .addItemView(itemSetting, onClickListener)
            .addItemView(itemPassword, onClickListener)
            .apply {
                // The about-us row is created in every case but only added to the section when
                // isProductZaoZhuang() returns false. Otherwise it is never shown, and its click
                // branch cannot be reached.
                if (!MeshApplication.isProductZaoZhuang()) {
                    addItemView(itemAboutUs, onClickListener)
                }
            }
            .addItemView(itemAgreement, onClickListener)
            .addItemView(itemUpdate, onClickListener)
            .addItemView(itemLoginOut, onClickListener)
            .addTo(groupListView)
    }
}
