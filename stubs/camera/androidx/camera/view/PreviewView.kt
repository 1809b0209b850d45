// Stand-in for the camera (a device; CameraX is not served): the preview shows the frame that
// BaseCameraScan read from its image file.
package androidx.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val frameView = ImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    /** The frame shown now, null before the camera starts. */
    var bitmap: Bitmap? = null
        internal set(value) {
            field = value
            frameView.setImageBitmap(value)
        }
}
