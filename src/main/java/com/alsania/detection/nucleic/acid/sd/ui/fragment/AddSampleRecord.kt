/*
 * Collects a sampled person's card type, name, card number, phone and address, checks them, and
 * passes the result to the rest of the app as a SamplePeople posted on the "sample_add_people"
 * LiveEventBus channel before navigating back. initViews wires up the top bar, the card-type
 * picker and the add button, and runAddDone runs the checks. When isProductZaoZhuang is true, a
 * scan button opens an image picker. onActivityResult receives the chosen path, getIDCardInfo
 * compresses, encodes and uploads it on the IO dispatcher, and updateIdCardInfo fills the fields
 * from the server's answer on the main thread.
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cn.hutool.core.util.IdcardUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alsania.detection.nucleic.acid.sd.MeshApplication
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.base.BaseFragment
import com.alsania.detection.nucleic.acid.sd.database.SamplePeople
import com.alsania.detection.nucleic.acid.sd.ext.hideKeyboard
import com.alsania.detection.nucleic.acid.sd.ext.navigateUp
import com.alsania.detection.nucleic.acid.sd.ext.showToast
import com.alsania.detection.nucleic.acid.sd.network.ApiService
import com.alsania.detection.nucleic.acid.sd.util.BitmapUtils
import com.alsania.detection.nucleic.acid.sd.util.GlobalModuleUtils
import com.alsania.detection.nucleic.acid.sd.util.ToastUtils
import com.alsania.detection.nucleic.acid.sd.util.toJsonObject
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.config.ISListConfig
import java.io.File
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoin
import top.zibin.luban.Luban

class AddSampleRecord : BaseFragment() {

    // Koin may not be started yet; initialise the global module and retry once
    private val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        try {
            getKoin().scopeRegistry.rootScope.get(ApiService::class)
        } catch (e: IllegalStateException) {
            GlobalModuleUtils.init(MeshApplication.appContext!!)
            getKoin().scopeRegistry.rootScope.get(ApiService::class)
        }
    }

    /**
     * Each view is looked up lazily from the fragment's view, and lazy keeps its first result,
     * null included, so these must not be read before the view has been created.
     */
    private val topbar: QMUITopBar? by lazy { view?.findViewById(R.id.topbar) }
    private val tvCardType by lazy { view?.findViewById<TextView>(R.id.tv_cardType) }
    private val etName by lazy { view?.findViewById<EditText>(R.id.et_name) }
    private val etCardNo by lazy { view?.findViewById<EditText>(R.id.et_cardNo) }
    private val etPhone by lazy { view?.findViewById<EditText>(R.id.et_phone) }
    private val etAddress by lazy { view?.findViewById<EditText>(R.id.et_address) }
    private val btnAddSample by lazy { view?.findViewById<QMUIRoundButton>(R.id.btn_add_sample) }

    override fun getLayoutId(): Int = R.layout.frg_add_sample_record

    override fun initViews() {
        topbar?.setTitle(R.string.add_sample)
        topbar?.addLeftBackImageButton()?.setOnClickListener { navigateUp() }
        if (MeshApplication.isProductZaoZhuang()) {
            topbar?.addRightImageButton(R.mipmap.ic_scan,R.id.id_top_bar_ic_card)?.let { btn ->
                btn.setOnClickListener {
                    showImageSelector()
                }
            }
        }
        // The name and code arrays are read by the same index, so they must have the same length
        // and order. Index 0 is the default selection, and the chosen code is kept in the view's
        // tag, where runAddDone reads it.
        val strs = resources.getStringArray(R.array.card_type_name).toList()
        val codes = resources.getStringArray(R.array.card_type_code).toList()
        tvCardType?.setText(strs[0])
        tvCardType?.tag = codes[0]
        tvCardType?.setOnClickListener {
            showBottomSheetSelectorDialog("证件类型", strs) {
                tvCardType?.setText(strs[it])
                tvCardType?.tag = codes[it]
                // For code "1" the field accepts only digits and x or X. For other types, setting
                // the input type to text also replaces the digits-only key listener with a normal
                // text one.
                if (codes[it] == "1") {
                    etCardNo?.inputType = InputType.TYPE_CLASS_NUMBER
                    etCardNo?.keyListener =
                        DigitsKeyListener.getInstance("0123456789xX")
                } else {
                    etCardNo?.inputType = InputType.TYPE_CLASS_TEXT
                }
            }
        }
        btnAddSample?.setOnClickListener {
            runAddDone()
        }
    }

    private fun showImageSelector() {
        // Returns without opening the picker if the fragment has no context.
        val color = ContextCompat.getColor(context ?: return, R.color.main_color)
        val config = ISListConfig.Builder()
            .multiSelect(false)
            /* 是否记住上次选中记录 仅当multiSelect为true的时候显示 */
            .rememberSelected(false)
            /* 全选修改背景颜色 仅当multiSelect为true的时候显示 */
            .btnBgColor(color)
            /* 全选修改按钮文字颜背景色 仅当multiSelect为true的时候显示 */
            .btnTextColor(Color.WHITE)
            /* 使用沉浸式状态栏 */
            .statusBarColor(color)
            .title(context?.getString(R.string.sample_id_card_scan))
            .titleColor(-0x1)
            .titleBgColor(color)
            /* 第一个是否显示相机 */
            .needCamera(true)
            /* 最大选择图片数量 */
            .maxNum(1)
            .build()

        // The picked image comes back through onActivityResult under REQUEST_LIST_CODE.
        ISNav.getInstance().toListActivity(
            this,
            config,
            REQUEST_LIST_CODE
        )
    }

    private fun runAddDone() {
        // The checks run in a fixed order, and the first failure shows its toast and returns, so
        // each tap reports only one problem.
        hideKeyboard()
        val codes = resources.getStringArray(R.array.card_type_code).toList()
        // A missing view or tag gives an empty string, which then fails the contains check against
        // the code array.
        val cardType = tvCardType?.tag?.toString() ?: ""
        if (!codes.contains(cardType)) {
            showToast(R.string.sample_people_add_empty_card_type_tip)
            return
        }
        // The name is not trimmed, so any spaces around it are judged by the pattern below.
        val name = etName?.text?.toString() ?: ""
        if (TextUtils.isEmpty(name)) {
            showToast(R.string.sample_people_add_empty_name_tip)
            return
        }

        // The pattern takes either groups of characters from U+2E80 to U+FE4F (with U+3000 to
        // U+303F excluded and middle dots allowed between them), or 1 to 50 Latin letters,
        // hyphens, underscores, dots, middle dots and spaces. For example, "张三" and "John Smith"
        // match, but "John张" matches neither branch.
        val regex = "^(((?![\\u3000-\\u303F])[\\u2E80-\\uFE4F\\·\\·]*(?![\\u3000-\\u303F])[\\u2E80-\\uFE4F](\\·)*){1,50}|[a-zA-Z\\-\\_\\.\\·\\s]{1,50})$"
        val pattern = Pattern.compile(regex)
        if (!pattern.matcher(name).matches()) {
            showToast(R.string.sample_people_add_empty_not_name)
            return
        }
        val cardNo = etCardNo?.text?.toString() ?: ""
        if (TextUtils.isEmpty(cardNo)) {
            showToast(R.string.sample_people_add_empty_card_no_tip)
            return
        }

        // Only code "1" gets the IdcardUtil validity check, so any other type passes with any
        // non-empty text.
        if (cardType == "1" && !IdcardUtil.isValidCard(cardNo)) {
            showToast(R.string.sample_people_add_not_card_no)
            return
        }
        val phone = etPhone?.text?.toString() ?: ""
        // The phone number is optional, and when it is given only its length is checked:
        // "12345678901" passes, while a 10-digit value fails.
        if (!TextUtils.isEmpty(phone) && phone.length != 11) {
            showToast(R.string.sample_people_add_not_phone)
            return
        }

        // Trimming drops tabs and line breaks at the ends of the address, so only ones inside the
        // text reach the check below.
        val address = etAddress?.text?.toString()?.trim() ?: ""

        // A tab or line break inside the address shows a toast and keeps the user on this screen
        // with nothing posted.
        if (address.contains("\t") || address.contains("\r") || address.contains("\n")) {
            showToast(R.string.sample_people_add_invalid_char)
        } else {
            // The fragment keeps nothing itself: the record exists only in the event posted below,
            // with 0 as its first constructor argument, and it goes to whoever observes
            // "sample_add_people".
            val people = SamplePeople(
                0,
                name,
                cardType,
                cardNo,
                phone,
                address
            )
            LiveEventBus.get<SamplePeople>("sample_add_people").post(people)
            navigateUp()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, empty data and results for other request codes are ignored without any
        // message.
        if (requestCode == REQUEST_LIST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val pathList = data.getStringArrayListExtra("result") ?: return
            if (pathList.isEmpty()) return
            // Only the first path is used, which matches the picker's single-selection, one-image
            // config.
            var path = pathList[0]
            // The loading indicator is dismissed inside the callback, which getIDCardInfo calls
            // both after a response and from its exception handler.
            showLoading()
            getIDCardInfo(path){
                dismissLoading()
                // Fields are filled only when the response is non-null and marks success; a card
                // the server did not recognise is reported (a failed request already was).
                if(it?.success == true){
                    updateIdCardInfo(it)
                } else if (it != null) {
                    showToast(R.string.sample_id_card_scan_failed)
                }
            }
        }
    }

    private fun getIDCardInfo(path: String, callback: (IdCardInfo?) -> Unit) {
        if (TextUtils.isEmpty(path)) return
        // The work runs inside lifecycleScope, so it is tied to the fragment's lifecycle. The
        // callback is switched to the main thread before it touches any views.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // The picked file is compressed before upload; only the first compressed file is
                // encoded to Base64 and sent.
                val compressedImage = Luban.with(this@AddSampleRecord.context).load(File(path)).get();
                val bitmap = BitmapUtils.getBitmapFromFile(compressedImage.first())
                val imgStr = BitmapUtils.bitmap2StrByBase64(bitmap)

                val idCardInfo = apiService.getIdCardInfo(IdCardImageRequestInfo(imgStr).toJsonObject())

                withContext(Dispatchers.Main) {
                    callback(idCardInfo)
                }
            } catch (e: Exception) {
                // Any exception, from compression through to the request, ends here as a null
                // result together with this toast, so the caller adds no toast of its own for
                // null.
                withContext(Dispatchers.Main) {
                    callback(null)
                    ToastUtils.showToast(R.string.sample_id_card_scan_failed)
                }
            }
        }
    }

    /**
     * Name, number and address are overwritten from the response, and the card type is left as it
     * was. Focus then moves to the phone field, which the response does not fill.
     */
    private fun updateIdCardInfo(idCardInfo: IdCardInfo) {
        etName?.setText(idCardInfo.name)
        etCardNo?.setText(idCardInfo.num)
        etAddress?.setText(idCardInfo.address)
        etPhone?.isFocusable = true
        etPhone?.isFocusableInTouchMode = true
        etPhone?.requestFocus()
    }

    /**
     * One item is added per string, in order, so the position given to callback is an index into
     * data. initViews uses that index for both its name array and its code array, and the sheet
     * closes after any choice.
     */
    private fun showBottomSheetSelectorDialog(
        title: String,
        data: List<String>,
        callback: ((Int) -> Unit)? = null
    ) {
        val builder = QMUIBottomSheet.BottomListSheetBuilder(context)
            .setTitle(title)
        data.forEach {
            builder.addItem(it)
        }
        builder.setOnSheetItemClickListener { dialog, itemView, position, tag ->
            callback?.invoke(position)
            dialog.dismiss()
        }.build().show()
    }

    companion object {
        /**
         * This request code ties the picker's result to this fragment in onActivityResult.
         */
        const val REQUEST_LIST_CODE = 0x88
    }
}
