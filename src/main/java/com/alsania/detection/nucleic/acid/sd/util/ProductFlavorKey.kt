/*
 * String constants naming the product flavors the app may be built as: a general default, four
 * city builds, and three single-package multi-mix builds for demo, pre-release and production.
 */
package com.alsania.detection.nucleic.acid.sd.util

object ProductFlavorKey {

    // 通用默认
    const val PRODUCT_DEFAULT = "default"

    // 临沂
    const val PRODUCT_LIN_YI = "linyi"

    // 济宁
    const val PRODUCT_JI_NING = "jining"

    // 枣庄
    const val PRODUCT_ZAO_ZHUANG = "zaozhuang"

    // 滨州
    const val PRODUCT_BINZHOU = "binzhou"

    // 单包多混demo版
    const val PRODUCT_ALL_DEMO = "all_demo"

    // 单包多混生产预发布版
    const val PRODUCT_ALL_PRE = "all_pre"

    // 单包多混正式版
    const val PRODUCT_ALL = "all"

}
