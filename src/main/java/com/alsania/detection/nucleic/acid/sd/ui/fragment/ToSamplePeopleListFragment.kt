/*
 * Shows a searchable list of people awaiting sampling, driven by a Mavericks view model. Each edit
 * in the search field stores the key in the view model and starts a search. State changes then
 * reach invalidate, which rebuilds the Epoxy list only after the data request has succeeded. The
 * widgets are looked up lazily from the fragment's root view on first use.
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.content.res.ResourcesCompat
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.base.BaseFragment
import com.alsania.detection.nucleic.acid.sd.ext.navigateUp
import com.alsania.detection.nucleic.acid.sd.ui.view.commonEmptyView
import com.alsania.detection.nucleic.acid.sd.ui.view.toSamplePeopleItemView
import com.alsania.detection.nucleic.acid.sd.viewmodel.ToSamplePeopleListViewModel
import com.qmuiteam.qmui.widget.QMUITopBar

class ToSamplePeopleListFragment : BaseFragment(), MavericksView {

  private val viewModel: ToSamplePeopleListViewModel by fragmentViewModel()

  private val topbar by lazy {
    view?.findViewById<QMUITopBar>(R.id.topbar)
  }

  private val ervToSamplePeopleList by lazy {
    view?.findViewById<EpoxyRecyclerView>(R.id.erv_tp_sample_people_list)
  }

  private val etSampleSearch by lazy {
    view?.findViewById<EditText>(R.id.et_sample_search)
  }

  override fun getLayoutId(): Int {
    return R.layout.frg_to_sample_people_list
  }

  override fun initViews() {
    topbar?.apply {
      setTitle(R.string.tp_sample_person)
      addLeftBackImageButton()?.setOnClickListener {
        navigateUp()
      }
    }

    val searchImage = ResourcesCompat.getDrawable(
      this@ToSamplePeopleListFragment.resources,
      R.mipmap.ic_search,
      null
    )
    // setCompoundDrawables draws with the drawable's own bounds, so a 60 by 60 pixel box is set
    // first or the icon would not appear.
    searchImage?.setBounds(0, 0, 60, 60)
    etSampleSearch?.setCompoundDrawables(searchImage, null, null, null)
    // The hint asks for a name or ID number, rendered small and grey through HTML.
    etSampleSearch?.hint = Html.fromHtml("<font color=\"#cbccd1\"><small>姓名/证件号码</small></font>", 0)
    etSampleSearch?.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        run {
          val key = s?.toString()
          // This runs after every edit, including deletions, so each keystroke triggers a new
          // search.
          viewModel.setSearchKey(key)
          viewModel.searchToSamplePeople(key)
        }
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }
    })
  }

  /**
   * Mavericks calls this on state changes.
   */
  override fun invalidate() = withState(viewModel) { state ->
    if (state.dataRequest is Success) {
      ervToSamplePeopleList?.withModels {
        if (state.list.isEmpty()) {
          commonEmptyView {
            id("commonEmptyView")
          }
          // Leaving early keeps the empty view as the only model.
          return@withModels
        }
        state.list.forEach {
          toSamplePeopleItemView {
            // Card numbers serve as Epoxy model ids, so entries are expected to have distinct
            // ones.
            id(it.cardNo)
            userName(it.name)
            userCardNum(it.cardNo)
          }
        }
      }
    }
  }
}
