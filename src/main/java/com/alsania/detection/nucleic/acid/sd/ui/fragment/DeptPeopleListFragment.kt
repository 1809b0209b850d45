/*
 * Shows a searchable list of department people. Each edit in the search box stores the text as the
 * view model's search key and starts a search. Mavericks then calls invalidate with each new
 * state. Once dataRequest is a Success, the Epoxy list is rebuilt from state.list, with one row
 * per person or a placeholder when the list is empty.
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import androidx.core.content.res.ResourcesCompat
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.base.BaseFragment
import com.alsania.detection.nucleic.acid.sd.ext.navigateUp
import com.alsania.detection.nucleic.acid.sd.ui.view.commonEmptyView
import com.alsania.detection.nucleic.acid.sd.ui.view.deptPeopleItemView
import com.alsania.detection.nucleic.acid.sd.viewmodel.DeptPeopleListViewModel
import com.qmuiteam.qmui.widget.QMUITopBar
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.MavericksView
import android.widget.EditText

class DeptPeopleListFragment : BaseFragment(), MavericksView {

    private val viewModel: DeptPeopleListViewModel by fragmentViewModel()

    override fun getLayoutId(): Int = R.layout.frg_dept_people_list

    /**
     * A lazy delegate keeps its first result, so these views must first be read after the
     * fragment's view exists; a read made earlier stays null.
     */
    private val topbar: QMUITopBar? by lazy { view?.findViewById(R.id.topbar) }

    private val ervDeptPeopleList: EpoxyRecyclerView? by lazy { view?.findViewById(R.id.erv_dept_people_list) }

    private val etSampleSearch: EditText? by lazy { view?.findViewById(R.id.et_sample_search) }

    override fun initViews() {
        // 初始化页面控件和事件
        topbar?.setTitle(R.string.we_unit_person)
        topbar?.addLeftBackImageButton()?.setOnClickListener {
            navigateUp()
        }
        val drawable = ResourcesCompat.getDrawable(resources, R.mipmap.ic_search, null)
        // setCompoundDrawables draws nothing unless bounds are set, so the icon is fixed at 60x60
        // pixels.
        drawable?.setBounds(0,0,60,60)
        etSampleSearch?.setCompoundDrawables(drawable, null, null, null)
        // Flag 0 is the legacy HTML mode, giving a light, small "name/ID number" hint.
        etSampleSearch?.hint = Html.fromHtml("<font color=\"#cbccd1\"><small>姓名/证件号码</small></font>",0)
        etSampleSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, including clearing the box, and sets the key before starting
                // the search with the same text.
                s?.toString().let {
                    viewModel.setSearchKey(it)
                    viewModel.searchDeptPeople(it)
                }
            }
        })
    }

    override fun invalidate() = withState(viewModel) { state ->
        if (state.dataRequest is Success) {
            ervDeptPeopleList?.withModels {
                if (state.list.isEmpty()) {
                    commonEmptyView {
                        id("commonEmptyView")
                    }
                } else {
                    state.list.forEach {
                        deptPeopleItemView {
                            // The card number is the Epoxy model id, and ids must be unique within
                            // one build.
                            id(it.cardNo)
                            userName(it.name)
                            userCardNum(it.cardNo)
                        }
                    }
                }
            }
        }
    }

}
