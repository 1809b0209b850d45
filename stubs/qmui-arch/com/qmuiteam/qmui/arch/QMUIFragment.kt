// Stand-in for QMUI's arch module (com.qmuiteam:arch is not served): the members this app calls.
package com.qmuiteam.qmui.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * A fragment whose view comes from onCreateView() once and is kept: coming back to the fragment
 * shows the same view again. onViewCreated(rootView) sets it up once it first is the fragment's view.
 */
abstract class QMUIFragment : Fragment() {
    private var cacheRootView: View? = null
    private var rootViewIsNew = false

    protected abstract fun onCreateView(): View

    protected open fun onViewCreated(rootView: View) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        cacheRootView?.let { cached ->
            (cached.parent as? ViewGroup)?.removeView(cached)
            rootViewIsNew = false
            return cached
        }
        rootViewIsNew = true
        return onCreateView().also { cacheRootView = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (rootViewIsNew) onViewCreated(view)
    }
}
