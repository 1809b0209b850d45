/*
 * Checks whether the device brand is Hyatta by reading the ro.product.brand system property
 * through reflection on the hidden android.os.SystemProperties class.
 */
package com.alsania.detection.nucleic.acid.sd.hwscan

object HyattaScanUtils {
    /**
     * 判断设备品牌是否为 Hyatta
     */
    fun isAvailable(): Boolean {
        return "Hyatta" == getSystemProp("ro.product.brand")
    }

    private fun getSystemProp(key: String, defValue: String? = ""): String? {
        var ret = defValue
        try {
            var clsSystemProperties = Class.forName("android.os.SystemProperties")
            val method = clsSystemProperties.getMethod("get", String::class.java, String::class.java)
            // Because get is static, the class object passed as receiver is ignored; on any
            // reflection failure, ret keeps defValue.
            ret = method.invoke(clsSystemProperties, key, defValue) as String?
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret
    }
}
