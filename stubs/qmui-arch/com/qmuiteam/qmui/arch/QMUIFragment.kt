// Stand-in for QMUI's arch module (com.qmuiteam:arch is not served): the members this app calls.
package com.qmuiteam.qmui.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * A fragment whose view comes from onCreateView(); once it is the fragment's view,
 * onViewCreated(rootView) sets it up.
 */
abstract class QMUIFragment : Fragment() {

    protected abstract fun onCreateView(): View

    protected open fun onViewCreated(rootView: View) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
    }
}
