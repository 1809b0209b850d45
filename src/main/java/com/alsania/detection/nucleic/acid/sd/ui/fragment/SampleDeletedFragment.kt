/*
 * Screen that lists the deleted samples held in SampleDeletedViewModel's state, one Epoxy row per
 * sample, each of which opens the sample detail screen. invalidate rebuilds every row from the
 * current state, and onResume asks the view model to load again, so the list follows whatever the
 * detail screen changed.
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.base.BaseFragment
import com.alsania.detection.nucleic.acid.sd.database.ObjectBox
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo
import com.alsania.detection.nucleic.acid.sd.ext.navigateTo
import com.alsania.detection.nucleic.acid.sd.ext.navigateUp
import com.alsania.detection.nucleic.acid.sd.ui.util.BusinessUtil
import com.alsania.detection.nucleic.acid.sd.ui.view.commonEmptyView
import com.alsania.detection.nucleic.acid.sd.ui.view.sampleInfoItemView
import com.alsania.detection.nucleic.acid.sd.viewmodel.SampleDeletedViewModel
import com.qmuiteam.qmui.widget.QMUITopBar

/**
 * 已删除记录: 点击一条查看详情, 在详情中恢复或彻底删除
 */
class SampleDeletedFragment : BaseFragment(), MavericksView {

    private val viewModel: SampleDeletedViewModel by fragmentViewModel()

    /**
     * Lazy views are looked up once, on first access, and then cached, so that first access must
     * come after the view exists.
     */
    private val topbar by lazy { view?.findViewById<QMUITopBar>(R.id.topbar) }
    private val ervList by lazy { view?.findViewById<EpoxyRecyclerView>(R.id.erv_list) }

    /**
     * Shares the frg_sample_unregister layout, which must therefore hold the topbar and erv_list
     * ids looked up above.
     */
    override fun getLayoutId() = R.layout.frg_sample_unregister

    override fun initViews() {
        topbar?.setTitle(R.string.sample_deleted)
        topbar?.addLeftBackImageButton()?.setOnClickListener { navigateUp() }
    }

    override fun onResume() {
        super.onResume()
        // 从详情返回时刷新
        viewModel.loadDeletedSample()
    }

    override fun invalidate(): Unit = withState(viewModel) { state ->
        val sampleInfoBox = ObjectBox.boxStore.boxFor(SampleInfo::class.java)
        ervList?.withModels {
            // With an empty list only the empty view is added, because the loop below adds
            // nothing.
            if (state.sampleInfoList.isEmpty()) {
                commonEmptyView { id("commonEmptyView") }
            }
            // Each sample is attached to its box first, so its people relation can load for the
            // people count.
            state.sampleInfoList.forEach { item ->
                sampleInfoBox.attach(item)
                sampleInfoItemView {
                    // The id joins the database id and the tube, so Epoxy can match rows across
                    // rebuilds.
                    id("${item.id}-${item.sampleTube}")
                    sampleInfo(item.sampleTube)
                    sampleInfoRatio(BusinessUtil.getSampleType(item))
                    sampleInfoPeopleCount(item.people.size)
                    sampleInfoUploaded(item.upload)
                    // The whole SampleInfo is handed over as the Parcelable navigation argument.
                    clickListener { _ -> navigateTo(R.id.action_nav_fragment_sample_info, item) }
                }
            }
        }
    }
}
