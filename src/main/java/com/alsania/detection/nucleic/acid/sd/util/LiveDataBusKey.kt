/*
 * String constants naming bus events for scan results, added samples and updated people; a poster
 * and its observers must use the same key.
 */
package com.alsania.detection.nucleic.acid.sd.util

object LiveDataBusKey {

    // 扫一扫结果
    const val SCAN_RESULT = "scan_result"

    // 扫一扫条形码结果
    const val SCAN_SAMPLE_RESULT = "scan_sample_result"

    // 华为扫码
    const val HW_SCAN_RESULT = "hw_scan_result"

    // 新增样本成功
    const val SAMPLE_ADD_COMPLETED = "sample_add_completed"

    // 更新新增人员
    const val SAMPLE_ADD_PEOPLE = "sample_add_people"

    // 串码扫码结果
    const val CHAIN_WAY_SCAN_RESULT = "chain_way_scan_result"

}
