/*
 * Display helpers: masking card numbers, working out a sample's type from its people count when
 * none is stored, and choosing the app name for the build flavor.
 */
package com.alsania.detection.nucleic.acid.sd.ui.util

import android.content.Context
import android.util.Range
import com.alsania.detection.nucleic.acid.sd.MeshApplication
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo

object BusinessUtil {


    // Masks characters 6..13 of an 18-character card number unless it should be shown
    fun getCardNumString(cardNo: String, isShow: Boolean): String {
        var tmp = cardNo
        // Only exactly 18-character values are masked; e.g. an 18-character number keeps its first
        // 6 and last 4 characters around eight asterisks, so the length stays 18, while any other
        // length comes back unchanged.
        if (!isShow && tmp.length == 18) {
            val begin = tmp.substring(0, 6)
            val end = tmp.substring(14, tmp.length)
            tmp = "$begin********$end"
        }
        return tmp
    }

    fun getSampleType(sample: SampleInfo): Int {
        // android.util.Range includes both ends: 7 people gives 10, 11 or 20 give 20, and 0, 1 or
        // more than 20 fall through to 1.
        if (sample.sampleType == null || sample.sampleType == 0) {
            val size = sample.people.size
            return if (Range(11, 20).contains(size)) {
                20
            } else if (Range(6, 10).contains(size)) {
                10
            } else if (Range(2, 5).contains(size)) {
                5
            } else {
                1
            }
        }
        // Reached only when sampleType is non-null and nonzero, so the stored type is returned as
        // is.
        return sample.sampleType!!

    }

    fun getAppName(context: Context?):String?{
       // Flavors not listed, like "all", get app_name; a null context yields null.
       return when (MeshApplication.productFlavor){
            "jining" -> context?.getString(R.string.app_name_jining)
           "all_pre" -> context?.getString(R.string.app_name_pre)
           "zaozhuang" -> context?.getString(R.string.app_name_zaozhuang)
           "binzhou" -> context?.getString(R.string.app_name_binzhou)
           "all" -> context?.getString(R.string.app_name)
           "linyi" -> context?.getString(R.string.app_name_linyi)
           "default" -> context?.getString(R.string.app_name_default)
           "all_demo" -> context?.getString(R.string.app_name_demo)
           else -> context?.getString(R.string.app_name)
       }
    }

}
