/*
 * Base QMUI fragment that inflates the subclass layout, runs initViews and initLiveBusObserver
 * from QMUI's onViewCreated(rootView) and initViewModelObserver from the standard onViewCreated.
 * While resumed, it registers itself as the host MainActivity's currentFragment. It also owns one
 * loading dialog, whose show and dismiss calls can be paired by a key.
 */
package com.alsania.detection.nucleic.acid.sd.base

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.ui.activity.MainActivity
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

abstract class BaseFragment : QMUIFragment() {

    /**
     * 跟展示的Key相关联
     */
    private var loadingShowKey: String? = null

    /**
     * Created on first use, with the context available at that moment.
     */
    private val loadingDialog: QMUITipDialog by lazy {
        QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.common_loading)).create()
    }

    val lifecycleActivity: FragmentActivity?
        get() = activity

    /**
     * Null when the host is not a MainActivity, and the value is cached after the first access.
     */
    protected val mainActivity by lazy {
        lifecycleActivity as? MainActivity
    }

    /**
     * 初始化视图
     */
    abstract fun initViews()

    /**
     * 设置LayoutId
     */
    abstract fun getLayoutId(): Int


    protected override fun onCreateView(): View {
        return layoutInflater.inflate(getLayoutId(), null)
    }

    protected override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        initViews()
        initLiveBusObserver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModelObserver()
    }

    override fun onResume() {
        super.onResume()
        // Set on resume and cleared on pause, so only a resumed fragment is registered.
        mainActivity?.currentFragment = this
    }

    override fun onPause() {
        mainActivity?.currentFragment = null
        super.onPause()
    }

    /**
     * 初始化ViewModel监听
     */
    open fun initViewModelObserver() {

    }

    /**
     * 初始化LiveBus监听
     */
    open fun initLiveBusObserver() {

    }



    /**
     * 处理返回按键
     * @return true,则代表已消费返回事件(不继续向下传递),false,则未消费返回事件,并继续向下传递
     */
    open fun onBaseBackPressed(): Boolean {
        return false
    }

    /**
     * 加载框是否在显示
     */
    fun isLoadingShowing(): Boolean {
        return loadingDialog.isShowing
    }

    /**
     * 显示加载框
     */
    fun showLoading(showKey: String? = null) {
        // Calls made while the fragment is not added are ignored.
        if (!isAdded) {
            return
        }
        // A later call overwrites the key even if the dialog is already showing; after show("a")
        // then show("b"), dismiss("a") leaves it open.
        this.loadingShowKey = showKey
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
    }

    /**
     * 隐藏加载框
     */
    fun dismissLoading(showKey: String? = null) {
        if (!isAdded) {
            return
        }
        // A null or empty key closes the dialog whatever key it was shown with.
        if (!TextUtils.isEmpty(showKey) && showKey != loadingShowKey) {
            return
        }
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }
}
