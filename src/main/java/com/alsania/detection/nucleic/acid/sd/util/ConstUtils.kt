/*
 * Gathers string constants: key names for values kept in MMKV, several of which GlobalActionUtils
 * reads and writes, and fixed texts for the exported sample workbook.
 */
package com.alsania.detection.nucleic.acid.sd.util

object ConstUtils {
    // 应检尽检常用标签
    const val GlobalPeopleCategory = "GlobalPeopleCategory"
    // 登录用户token
    const val GlobalUserTokenKey = "GlobalUserToken"
    // 登录用户名
    const val GlobalUserNameKey = "UserName"
    // 登录密码
    const val GlobalPasswordKey = "Password"
    const val GlobalCaptchaKey = "captcha"
    const val GlobalCaptchaCheckKey = "checkKey"

    const val SampleCategoryCodeKey = "3"
    /**
     * Stored as a boolean that GlobalActionUtils toggles, read as false when absent.
     */
    const val SampleOnlyUploadSwitch = "SampleOnlyUploadSwitch"

    const val SampleScanProSwitch = "SampleScanProSwitch"

    const val SampleLastUploadTimeKey = "SampleLastUploadTime"
    // 是否进行套餐校验
    const val PackageValidSwitch = "PackageValidSwitch"

    // 上次登录token
    const val TokenOfLastLogin = "TokenOfLastLogin"

    /**
     * Display texts for the workbook title and sheet name, not storage keys.
     */
    const val SampleExcelDefaultTitle = "山东省公共卫生快速填报平台-应检尽检填报-人员检测数据导入模板"
    const val SampleExcelTitle = "全员核酸导入模板"
    const val SampleExcelSheetName = "App采样信息"
}
