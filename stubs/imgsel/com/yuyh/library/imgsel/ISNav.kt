// Stand-in for the ISNav image selector (not served): a list of the image files in the pictures
// folder; the chosen path comes back under "result".
package com.yuyh.library.imgsel

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.yuyh.library.imgsel.common.ImageLoader
import com.yuyh.library.imgsel.config.ISListConfig
import com.yuyh.library.imgsel.ui.ISListActivity

class ISNav private constructor() {
    var imageLoader: ImageLoader? = null
        private set

    fun init(loader: ImageLoader) {
        imageLoader = loader
    }

    /** Opens the list from an Activity or a Fragment, which gets the result in onActivityResult. */
    fun toListActivity(source: Any, config: ISListConfig, requestCode: Int) {
        when (source) {
            is Fragment -> source.startActivityForResult(intent(source.requireContext(), config), requestCode)
            is Activity -> source.startActivityForResult(intent(source, config), requestCode)
        }
    }

    private fun intent(context: Context, config: ISListConfig) =
        Intent(context, ISListActivity::class.java).putExtra(ISListActivity.EXTRA_TITLE, config.title)

    companion object {
        private val instance = ISNav()

        @JvmStatic
        fun getInstance(): ISNav = instance
    }
}
