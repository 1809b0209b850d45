/*
 * Converts images between Bitmaps, files, PNG bytes and Base64 text, including data URLs. The
 * helpers share no state: encoding goes from Bitmap to PNG bytes to Base64, and decoding goes the
 * other way. Failures come back as null, or as an empty array, rather than as exceptions.
 */
package com.alsania.detection.nucleic.acid.sd.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

object BitmapUtils {

    /**
     * Returns null for a null or missing file, or when decoding throws; OutOfMemoryError is caught
     * as well as exceptions. The first decode only fills the bounds in opt, and the second, with
     * inJustDecodeBounds cleared, builds an ARGB_8888 bitmap.
     */
    fun getBitmapFromFile(dst: File?): Bitmap? {
        try {
            if (dst != null) {
                if (dst.exists()) {
                    val opt = BitmapFactory.Options()
                    opt.run {
                        inJustDecodeBounds = true
                    }
                    BitmapFactory.decodeFile(dst.path, opt)
                    opt.inJustDecodeBounds = false
                    opt.inPreferredConfig = Bitmap.Config.ARGB_8888
                    return BitmapFactory.decodeFile(dst.path, opt)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Base64.DEFAULT breaks the output into lines and ends it with a newline, so the text is not
     * one line.
     */
    fun bitmap2StrByBase64(bit: Bitmap?, quality: Int = 100): String? {
        if (bit == null) {
            return null
        }
        val bos = ByteArrayOutputStream()
        bit.compress(Bitmap.CompressFormat.PNG, quality, bos)
        try {
            bos.flush()
            bos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)
    }

    fun getBitmapByte(bitmap: Bitmap?, quality: Int = 100): ByteArray {
        val out = ByteArrayOutputStream()
        // A null bitmap yields an empty array rather than null, so callers always get a non-null
        // ByteArray.
        if (bitmap == null) {
            return out.toByteArray()
        }
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, out)
        try {
            out.flush()
            out.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return out.toByteArray()
    }

    /**
     * A null or malformed string throws inside the try and gives null; valid Base64 that is not an
     * image makes decodeByteArray return null.
     */
    fun convertStringToImage(st: String?): Bitmap? {
        return try {
            val byteImage = Base64.decode(st, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(byteImage, 0, byteImage.size)
        } catch (e: Exception) {
            null
        }
    }

    fun convertImageToString(bitmap: Bitmap): String {
        val os = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
        val imgBytes = os.toByteArray()
        return Base64.encodeToString(imgBytes, Base64.DEFAULT)
    }


    fun convertDataUrlToImage(imageStr: String): Bitmap? {
        return try {
            // 按逗号分割，取第二段做 Base64 解码得到图像字节数组
            val str = imageStr.split(",".toRegex()).toTypedArray()
            // For "data:image/png;base64,iVBOR..." this decodes "iVBOR..."; input with no comma
            // makes str[1] throw, which returns null.
            val bitmapArray = Base64.decode(str[1], Base64.DEFAULT)
            // 根据数组数据流解析图片，转换成 Bitmap 对象
            BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
        } catch (e: Exception) {
            null
        }
    }
}
