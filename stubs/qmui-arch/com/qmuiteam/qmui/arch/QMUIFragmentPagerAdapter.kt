// Stand-in for QMUI's arch module (com.qmuiteam:arch is not served): the members this app calls.
package com.qmuiteam.qmui.arch

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** Pages of QMUIFragments, the current one resumed. */
abstract class QMUIFragmentPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    abstract fun createFragment(position: Int): QMUIFragment

    override fun getItem(position: Int): Fragment = createFragment(position)
}
