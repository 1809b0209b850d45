// Stand-in for Luban (not served): compresses each image with Bitmap.compress into the cache folder.
package top.zibin.luban

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

class Luban private constructor(private val context: Context?) {
    private val files = mutableListOf<File>()

    fun load(file: File): Luban = apply { files.add(file) }

    /** The compressed copies, in the order loaded; a file that is no image is returned as it is. */
    fun get(): List<File> = files.map { file ->
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return@map file
        val dir = context?.cacheDir ?: file.parentFile
        val target = File(dir, "luban_${System.currentTimeMillis()}_${file.nameWithoutExtension}.jpg")
        FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 60, it) }
        target
    }

    companion object {
        @JvmStatic
        fun with(context: Context?): Luban = Luban(context)
    }
}
