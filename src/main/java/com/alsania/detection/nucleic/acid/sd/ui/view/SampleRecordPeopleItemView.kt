/*
 * Shows one person entry with a name line and a card-number line, each coloring the first match of
 * a shared search key, plus an upload marker. Values are stored by the setters and reach the text
 * views only when setUserInfo runs, which renders both lines with the same key. The card-number
 * line can take its own click listener, separate from the row.
 */
package com.alsania.detection.nucleic.acid.sd.ui.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import com.alsania.detection.nucleic.acid.sd.R

class SampleRecordPeopleItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private var searchKey: String? = null
    private var userName: String? = null
    private var userCardNum: String? = null
    /**
     * These lookups run on first access, are cached, and need the matching ids in the inflated
     * layout.
     */
    private val ivOnCloud: View by lazy { findViewById(R.id.iv_on_cloud) }
    private val tvUserName by lazy { findViewById<TextView>(R.id.tv_user_name) }
    private val tvUserCardNum by lazy { findViewById<TextView>(R.id.tv_user_card_num) }

    fun setSearchKey(searchKey: String?) {
        this.searchKey = searchKey
    }

    fun getSearchKey(): String? {
        return searchKey
    }

    fun getUserName(): String? {
        return userName
    }

    fun setUserName(userName: String?) {
        this.userName = userName
    }

    fun getUserCardNum(): String? {
        return userCardNum
    }

    fun setUserCardNum(userCardNum: String?) {
        this.userCardNum = userCardNum
    }

    @JvmOverloads
    fun setOnCloud(upload: Boolean = false) {
        // Hidden means GONE, so the marker takes no space when the flag is false, which is the
        // default.
        ivOnCloud.isGone = !upload
    }

    /**
     * Call after setting the key, name and card number; later changes to any of them appear only
     * after another call.
     */
    fun setUserInfo() {
        setUserName()
        setUserCardNum()
    }

    private fun setUserName() {
        val searchKey = this.searchKey
        // A null key yields 0 from indexOf(""), but the blank check below skips highlighting; a
        // null name yields -1, so the plain value is shown and a null clears the text.
        val index = userName?.indexOf(searchKey ?: "") ?: -1
        // 高亮显示匹配的搜索关键字
        val highlightSt: CharSequence? = if (searchKey.isNullOrBlank() || index == -1)
            userName
        else {
            val highlightSt = SpannableString(userName ?: "")
            val color = ContextCompat.getColor(context, R.color.main_color)
            val foregroundColor = ForegroundColorSpan(color)
            // For name "Li Ming" and key "Ming", index 3 plus length 4 gives end 7, coloring
            // exactly the match.
            val end = index + searchKey.length
            highlightSt.setSpan(foregroundColor, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            highlightSt
        }
        tvUserName.text = highlightSt
    }

    private fun setUserCardNum() {
        val searchKey = this.searchKey
        // Same matching as the name line: case-sensitive, first occurrence only, and skipped for a
        // blank key.
        val index = userCardNum?.indexOf(searchKey ?: "") ?: -1
        // 高亮显示匹配的搜索关键字
        val highlightSt: CharSequence? = if (searchKey.isNullOrBlank() || index == -1)
            userCardNum
        else {
            val highlightSt = SpannableString(userCardNum ?: "")
            val color = ContextCompat.getColor(context, R.color.main_color)
            val foregroundColor = ForegroundColorSpan(color)
            val end = index + searchKey.length
            highlightSt.setSpan(foregroundColor, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            highlightSt
        }
        tvUserCardNum.text = highlightSt
    }

    fun setCardNumClickListener(listener: OnClickListener?) {
        tvUserCardNum.setOnClickListener(listener)
    }

}
