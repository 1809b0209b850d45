// Stand-in for the ISNav image selector (see ISNav): the list settings the app sets. The list
// always picks one image; colours and the camera entry are kept but not drawn.
package com.yuyh.library.imgsel.config

class ISListConfig private constructor(val title: String?, val maxNum: Int) {

    class Builder {
        private var title: String? = null
        private var maxNum = 9

        fun multiSelect(multiSelect: Boolean) = this
        fun rememberSelected(rememberSelected: Boolean) = this
        fun btnBgColor(color: Int) = this
        fun btnTextColor(color: Int) = this
        fun statusBarColor(color: Int) = this
        fun title(title: String?) = apply { this.title = title }
        fun titleColor(color: Int) = this
        fun titleBgColor(color: Int) = this
        fun needCamera(needCamera: Boolean) = this
        fun maxNum(maxNum: Int) = apply { this.maxNum = maxNum }
        fun build() = ISListConfig(title, maxNum)
    }
}
