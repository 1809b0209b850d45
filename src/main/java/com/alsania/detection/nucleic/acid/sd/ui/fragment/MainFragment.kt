/*
 * Hosts a two-page ViewPager switched by a QMUITabSegment. The pager and tab views are looked up
 * lazily from the fragment's view. The page list feeds the pager adapter. initViews builds both
 * tabs first, then attaches the adapter, and only then links the tab segment to the pager.
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.base.BaseFragment
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.tab.QMUITabSegment

class MainFragment : BaseFragment() {
    /**
     * lazy caches the first lookup, so reading this before the view exists stores null for good.
     */
    private val viewPager: ViewPager? by lazy {
        view?.findViewById(
            R.id.pager
        )
    }
    private val tab: QMUITabSegment? by lazy {
        view?.findViewById(
            R.id.tabs
        )
    }

    /**
     * List order fixes page positions: 0 is HomeFragment and 1 is MineFragment, matching the order
     * in which initTabs adds the tabs.
     */
    internal val pages: List<BaseFragment> by lazy {
        listOf(
            HomeFragment(),
            MineFragment()
        )
    }

    private val pagerAdapter: QMUIFragmentPagerAdapter by lazy {
        object : QMUIFragmentPagerAdapter(childFragmentManager) {
            /**
             * Returns the same cached instance for a position, so no second copy of a page is
             * created here.
             */
            override fun createFragment(position: Int): QMUIFragment = pages[position]

            override fun getCount() = pages.size

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_main
    }

    override fun initViews() {
        initTabs()
        viewPager?.adapter = pagerAdapter
        // Passing false keeps the tabs added in initTabs instead of building them from adapter
        // titles.
        tab?.setupWithViewPager(viewPager, false)
    }

    private fun initTabs() {
        // One builder serves both tabs. The style set here carries over, and each tab sets its own
        // drawables and text before build.
        val builder = tab?.tabBuilder()
        builder?.setTypeface(null, Typeface.DEFAULT_BOLD)
        builder?.setSelectedIconScale(1.2f)?.setTextSize(
            QMUIDisplayHelper.sp2px(requireContext(), 13),
            QMUIDisplayHelper.sp2px(requireContext(), 15)
        )?.setDynamicChangeIconColor(false)
        val homeTab = builder?.setNormalDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.mipmap.icon_tabbar_home
            )
        )?.setSelectedDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.mipmap.icon_tabbar_home_selected
            )
        )?.setText(getString(R.string.home_title))?.build(requireContext())

        val mineTab = builder?.setNormalDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.mipmap.icon_tabbar_mine
            )
        )?.setSelectedDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.mipmap.icon_tabbar_mine_selected
            )
        )?.setText(getString(R.string.mine_title))?.build(requireContext())

        // Adding home then mine keeps tab indexes aligned with pages, so tab 0 selects the home
        // page.
        tab?.addTab(homeTab)?.addTab(mineTab)

    }
}
