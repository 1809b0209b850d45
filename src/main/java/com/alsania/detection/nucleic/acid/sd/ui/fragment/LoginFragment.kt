/*
 * Runs a login screen that loads a captcha image, checks the three input fields and passes the
 * credentials to a Mavericks view model, then reacts to that request's state. getVerifyCode
 * fetches the captcha on the IO dispatcher and stamps verifyCodeTimeStamp with the request time.
 * verifyCodeLoadCompleted then switches to the main dispatcher to toggle the image, retry text and
 * progress bar. invalidate follows state.loginRequest: on success it stores the token and user
 * through saveUserInfo and calls MainActivity.start only if that worked; on failure it clears the
 * code field and fetches a new captcha. The captcha paths and the login check share
 * verifyCodeTimeStamp, where zero means no usable captcha.
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alsania.detection.nucleic.acid.sd.MeshApplication
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.base.BaseFragment
import com.alsania.detection.nucleic.acid.sd.database.LoginUser
import com.alsania.detection.nucleic.acid.sd.database.LoginUser_
import com.alsania.detection.nucleic.acid.sd.database.ObjectBox
import com.alsania.detection.nucleic.acid.sd.ext.showToast
import com.alsania.detection.nucleic.acid.sd.model.LoginModel
import com.alsania.detection.nucleic.acid.sd.network.ApiService
import com.alsania.detection.nucleic.acid.sd.ui.activity.MainActivity
import com.alsania.detection.nucleic.acid.sd.util.BitmapUtils
import com.alsania.detection.nucleic.acid.sd.util.GlobalActionUtils
import com.alsania.detection.nucleic.acid.sd.viewmodel.LoginViewModel
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class LoginFragment : BaseFragment(), MavericksView {
    private val viewModel: LoginViewModel by fragmentViewModel()

    /**
     * Each lookup runs once, on first access, and its result is kept for the fragment's lifetime.
     */
    private val topbar: QMUITopBar? by lazy { view?.findViewById(R.id.topbar) }
    private val etUserName: EditText? by lazy { view?.findViewById(R.id.et_user_name) }
    private val etPassword: EditText? by lazy { view?.findViewById(R.id.et_password) }
    private val etVerifyCode: EditText? by lazy { view?.findViewById(R.id.et_verify_code) }
    private val ivVerifyCode: ImageView? by lazy { view?.findViewById(R.id.iv_verify_code) }
    private val tvVerifyCodeRetry: TextView? by lazy { view?.findViewById(R.id.tv_verify_code_retry) }
    private val pbVerifyCode: ProgressBar? by lazy { view?.findViewById(R.id.pb_verify_code) }
    private val cbLoginAuto: CheckBox? by lazy { view?.findViewById(R.id.cb_login_auto) }
    private val btnLogin: QMUIRoundButton? by lazy { view?.findViewById(R.id.btn_login) }

    /**
     * Holds the time of the latest captcha request and is sent with the login. It is zero before
     * the first request and after any failed load, and zero makes the login button refuse to
     * submit.
     */
    private var verifyCodeTimeStamp = 0L

    private val apiService: ApiService by inject()


    override fun getLayoutId(): Int {
        return R.layout.frg_login
    }

    override fun initViews() {
        topbar?.setTitle(R.string.login_title)

        val mmkv = MMKV.defaultMMKV()
        // Prefills the fields with the values saveUserInfo writes when auto-login is checked, or
        // with an empty string if the keys are absent.
        etUserName?.setText(mmkv?.getString("UserName", ""))
        etPassword?.setText(mmkv?.getString("Password", ""))

        ivVerifyCode?.setOnClickListener {
            getVerifyCode()
        }

        tvVerifyCodeRetry?.setOnClickListener {
            getVerifyCode()
        }

        btnLogin?.setChangeAlphaWhenPress(true)
        btnLogin?.setOnClickListener {
            // The checks run in order and only the first empty field produces a toast. A typed
            // code is also rejected while the timestamp is zero, for example after the captcha
            // failed to load.
            when {
                TextUtils.isEmpty(etUserName?.text) -> showToast(R.string.login_tip_no_username)
                TextUtils.isEmpty(etPassword?.text) -> showToast(R.string.login_tip_no_password)
                TextUtils.isEmpty(etVerifyCode?.text) || (verifyCodeTimeStamp == 0L) -> showToast(
                    R.string.login_tip_no_verify_code
                )
                else -> {
                    // This branch is reached only when TextUtils.isEmpty returned false for each
                    // field, and it does that only for non-null, non-empty text.
                    val userName = etUserName?.text!!.toString()
                    val password = etPassword?.text!!.toString()
                    val verifyCode = etVerifyCode?.text!!.toString()

                    viewModel.login(userName, password, verifyCode, verifyCodeTimeStamp)
                }
            }
        }

        // Starts loading the first captcha as soon as the views are set up.
        getVerifyCode()
    }

    private fun getVerifyCode() {
        // Hides the image and the retry text and shows the progress bar while the request runs.
        ivVerifyCode?.visibility = View.GONE
        tvVerifyCodeRetry?.visibility = View.GONE
        pbVerifyCode?.visibility = View.VISIBLE
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // The request time doubles as the captcha key sent with the login.
                verifyCodeTimeStamp = System.currentTimeMillis()
                val verifyCodeModel = apiService.getVerifyCode(verifyCodeTimeStamp)
                // The load counts as failed unless the response reports success, carries a
                // non-empty result, and that data URL converts to a non-null bitmap.
                if (verifyCodeModel.success && !TextUtils.isEmpty(verifyCodeModel.result)) {
                    BitmapUtils.convertDataUrlToImage(verifyCodeModel.result ?: "").let {
                        if (it == null) {
                            verifyCodeLoadCompleted(false)
                        } else {
                            verifyCodeLoadCompleted(true, null, it)
                        }
                    }
                } else {
                    verifyCodeLoadCompleted(false)
                }
            } catch (e: Exception) {
                // The exception message is passed on so that verifyCodeLoadCompleted shows it as a
                // toast.
                verifyCodeLoadCompleted(false, e.message)
            }
        }
    }

    /**
     * Returns the launched Job. On failure it resets the timestamp to zero, so login stays blocked
     * until a new captcha loads.
     */
    private fun verifyCodeLoadCompleted(
        success: Boolean,
        message: String? = null,
        bitmap: Bitmap? = null
    ) =
        lifecycleScope.launch(Dispatchers.Main) {
            if (success) {
                pbVerifyCode?.visibility = View.GONE
                tvVerifyCodeRetry?.visibility = View.GONE
                ivVerifyCode?.visibility = View.VISIBLE
                ivVerifyCode?.setImageBitmap(bitmap)
            } else {
                verifyCodeTimeStamp = 0L
                ivVerifyCode?.visibility = View.GONE
                pbVerifyCode?.visibility = View.GONE
                tvVerifyCodeRetry?.visibility = View.VISIBLE
            }
            if (!TextUtils.isEmpty(message)) {
                showToast(message!!)
            }
        }

    /**
     * Mavericks calls this on state changes. The when covers the four request states.
     */
    override fun invalidate(): Unit = withState(viewModel) { state ->
        when (val request = state.loginRequest) {
            is Loading -> {
                showLoading()
            }

            is Success -> {
                val loginModel = request.invoke()
                // Stores the token, user record and optional credentials before navigating, using
                // the checkbox state at this moment.
                val saved = saveUserInfo(loginModel, cbLoginAuto?.isChecked ?: false)
                dismissLoading()
                // If the token could not be stored, the screen stays open with the loading
                // indicator dismissed.
                if (saved) {
                    MainActivity.start(context)

                    lifecycleActivity?.finish()
                }
            }

            is Fail -> {
                dismissLoading()

                // Clears the old code and requests a new captcha, which also gets a new timestamp.
                etVerifyCode?.setText("")

                getVerifyCode()

                request.error.message?.let {
                    if (!TextUtils.isEmpty(it)) {
                        showToast(it)
                    }
                }
            }

            Uninitialized -> {
                dismissLoading()
            }
        }
    }

    /**
     * Returns true only when the token was encoded into the default MMKV. A null model, a null
     * MMKV instance or a failed encode return false, and in those cases nothing else is written.
     */
    private fun saveUserInfo(
        loginInfo: LoginModel?,
        isLoginAuto: Boolean
    ): Boolean {
        var saveResult = false
        loginInfo?.let {
            val mmkv = MMKV.defaultMMKV()

            mmkv?.let {
                saveResult = it.encode("GlobalUserToken", loginInfo.token)
            }

            if (saveResult) {
                val bxLoginUser = ObjectBox.boxStore.boxFor(LoginUser::class.java)

                // Looks up a stored user with the same uuid and copies its id. ObjectBox put then
                // updates that row instead of inserting a second one.
                val query =
                    bxLoginUser.query().equal(LoginUser_.uuid, loginInfo.userInfo.uuid).build()

                query.findFirst()?.let { loginUser ->
                    loginInfo.userInfo.id = loginUser.id
                }

                // Copies city and county from the top-level model onto the user entity before it
                // is stored.
                loginInfo.userInfo.city = loginInfo.city
                loginInfo.userInfo.county = loginInfo.county

                bxLoginUser.put(loginInfo.userInfo)

                MeshApplication.loginUser = loginInfo.userInfo

                // With auto-login checked, the username, password, captcha text and its timestamp
                // (under checkKey) are saved. Otherwise only UserName and Password are removed,
                // and captcha and checkKey keep any earlier values.
                if (isLoginAuto) {
                    etUserName?.text?.let {
                        mmkv?.encode("UserName", it.toString())
                    }
                    etPassword?.text?.let {
                        mmkv?.encode("Password", it.toString())
                    }
                    etVerifyCode?.text?.let {
                        mmkv?.encode("captcha", it.toString())
                        mmkv?.encode("checkKey", verifyCodeTimeStamp)
                    }
                } else {
                    mmkv?.removeValuesForKeys(arrayOf("UserName", "Password"))
                }

                // Runs only after the token was saved, so the last-login token matches the stored
                // one.
                GlobalActionUtils.setTokenOfLastLogin(loginInfo.token)
            }
        }

        return saveResult
    }
}
