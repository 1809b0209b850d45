// Stand-in for the ISNav image selector (see ISNav): the loader the app hands in.
package com.yuyh.library.imgsel.common

import android.content.Context
import android.widget.ImageView

interface ImageLoader {
    fun displayImage(context: Context?, path: String?, imageView: ImageView?)
}
