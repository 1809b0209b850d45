/*
 * Screen for one sample tube during registration: it shows the tube summary, sets the people
 * category and special registration type from bottom sheets, lists the people added so far and
 * seals the tube. People added on the add-record screen arrive over the "sample_add_people"
 * LiveEventBus channel and go into the view model's list. Sealing must save before it removes the
 * temporary record, and only then does it notify and leave the screen.
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.base.BaseFragment
import com.alsania.detection.nucleic.acid.sd.database.ObjectBox
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo
import com.alsania.detection.nucleic.acid.sd.database.SamplePeople
import com.alsania.detection.nucleic.acid.sd.ext.navigateTo
import com.alsania.detection.nucleic.acid.sd.ext.navigateUp
import com.alsania.detection.nucleic.acid.sd.ext.showToast
import com.alsania.detection.nucleic.acid.sd.ui.util.BusinessUtil
import com.alsania.detection.nucleic.acid.sd.ui.view.commonEmptyView
import com.alsania.detection.nucleic.acid.sd.ui.view.samplePeopleItemView
import com.alsania.detection.nucleic.acid.sd.util.ResourceUtils
import com.alsania.detection.nucleic.acid.sd.viewmodel.SampleRegisterSubViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qmuiteam.qmui.widget.QMUITopBar
import io.objectbox.kotlin.boxFor

/**
 * 试管的采样人员: 添加、删除人员, 人员暂存为未封管记录, 封管后保存为登记记录
 */
class SampleRegisterSubFragment : BaseFragment(), MavericksView {

    private val viewModel: SampleRegisterSubViewModel by fragmentViewModel()

    private val topbar: QMUITopBar? by lazy { view?.findViewById(R.id.topbar) }
    private val tvSampleTube: TextView? by lazy { view?.findViewById(R.id.tv_sample_tube) }
    private val tvPeopleCategory: TextView? by lazy { view?.findViewById(R.id.tv_people_category) }
    private val tvZddqCat: TextView? by lazy { view?.findViewById(R.id.tv_zddq_cat) }
    private val ervList: EpoxyRecyclerView? by lazy { view?.findViewById(R.id.erv_list) }

    /**
     * Loaded from the zddq_cat XML resource, and a null result becomes an empty map, so lookups
     * then fall back to the raw code.
     */
    private val zddqCatMap by lazy { ResourceUtils.getMapResource(context, R.xml.zddq_cat) ?: emptyMap() }

    override fun getLayoutId() = R.layout.frg_sample_register_sub

    override fun initViews() {
        topbar?.setTitle(R.string.sample_register)
        topbar?.addLeftBackImageButton()?.setOnClickListener { navigateUp() }
        tvPeopleCategory?.setOnClickListener {
            // State is read at tap time, so the sheet offers whatever peopleTypeList holds by
            // then, as code-to-name entries.
            withState(viewModel) { state ->
                showBottomSheetSelectorDialog(getString(R.string.sample_people_category), state.peopleTypeList.associate { it.code to it.name }) {
                    viewModel.setCategoryCode(it)
                }
            }
        }
        tvZddqCat?.setOnClickListener {
            // The full-width colon is removed from the label text so it reads as a sheet title.
            showBottomSheetSelectorDialog(getString(R.string.sample_special_register_type).replace("：", ""), zddqCatMap) {
                viewModel.setZddqCat(it)
            }
        }
        view?.findViewById<View>(R.id.btn_add_people)?.setOnClickListener {
            navigateTo(R.id.action_nav_fragment_add_sample_record)
        }
        view?.findViewById<View>(R.id.btn_seal)?.setOnClickListener { seal() }
        // The people categories are requested once, when the views are set up.
        viewModel.loadSamplePeopleTypeList()
    }

    override fun initLiveBusObserver() {
        // Observing with the fragment as owner ties the subscription to its lifecycle.
        LiveEventBus.get<SamplePeople>("sample_add_people").observe(this) { people ->
            viewModel.addSamplePeople(people)
        }
    }

    override fun invalidate(): Unit = withState(viewModel) { state ->
        val tube = state.sampleTubeInfo
        // The summary shows the tube number, the sample type and the current people count.
        tvSampleTube?.text = getString(R.string.sample_tube_summary, tube.sampleTube, tube.sampleType, state.peopleList.size)
        // Falls back to the raw code when no loaded type has that code, and to an empty string
        // when the code is null.
        val category = state.peopleTypeList.firstOrNull { it.code == state.categoryCode }?.name ?: state.categoryCode
        tvPeopleCategory?.text = getString(R.string.sample_people_category_value, category ?: "")
        tvZddqCat?.visibility = if (state.zddqCat.isNullOrEmpty() || state.zddqCat == "1") View.GONE else View.VISIBLE
        // The text falls back from the mapped name to the raw code and then to an empty string.
        tvZddqCat?.text = getString(R.string.sample_zddq_cat_value, zddqCatMap[state.zddqCat] ?: state.zddqCat ?: "")
        ervList?.withModels {
            if (state.peopleList.isEmpty()) {
                commonEmptyView { id("commonEmptyView") }
            }
            state.peopleList.forEach { people ->
                samplePeopleItemView {
                    // The Epoxy id is built from name and card number, not a database id.
                    id("${people.name}-${people.cardNo}")
                    userName(people.name)
                    userCardNum(BusinessUtil.getCardNumString(people.cardNo, people.isShowCard))
                    deleteClickListener { _ -> viewModel.removeSamplePeople(people) }
                    cardNumClickListener { _ -> viewModel.changeCardNumShowStatus(people.cardNo) }
                }
            }
        }
    }

    /**
     * 封管: 试管和人员保存为登记记录, 删除未封管记录, 通知登记页清空
     */
    private fun seal() = withState(viewModel) { state ->
        if (state.peopleList.isEmpty()) {
            // With no people a tip is shown and nothing is saved.
            showToast(R.string.sample_seal_empty_tip)
            return@withState
        }
        val tube = state.sampleTubeInfo
        // A null category code is stored as an empty string, and the sample date comes from
        // tube.sampleData.
        val sampleInfo = SampleInfo(
            categoryCode = state.categoryCode ?: "",
            sampleTube = tube.sampleTube,
            zddqCat = state.zddqCat,
            zddqType = state.zddqType,
            sampleDate = tube.sampleData,
            sampleType = tube.sampleType
        )
        // Each person is copied with id 0, which ObjectBox treats as a new object, so fresh people
        // rows are stored and linked to this sample.
        state.peopleList.forEach { sampleInfo.people.add(it.copy(id = 0)) }
        // Putting the sample also stores the new people held in its relation.
        ObjectBox.boxStore.boxFor<SampleInfo>().put(sampleInfo)
        // The temporary record is removed only after the sealed record is saved.
        viewModel.removeTempSampleInfo(tube.sampleTube)
        // Tells the registration screen to clear itself before this screen leaves.
        LiveEventBus.get<Boolean>("sample_add_completed").post(true)
        navigateUp()
    }
}
