/*
 * Builds and sends the HST report for one sample. Each person becomes an HSTSamplePeople carrying
 * the tube, the sample time and the login user's name, organisation code and county. The list is
 * turned into JSON and encrypted with SM4_KEY, and the request is signed with an HMAC over
 * signContent using SIGN_KEY. An encryption failure, the server's success flag and message, or the
 * message of any exception from the call is passed to the callback on the main dispatcher.
 */
package com.alsania.detection.nucleic.acid.sd.ui.util

import com.alsania.detection.nucleic.acid.sd.MeshApplication
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo
import com.alsania.detection.nucleic.acid.sd.model.HSTRequestParams
import com.alsania.detection.nucleic.acid.sd.model.HSTSamplePeople
import com.alsania.detection.nucleic.acid.sd.network.ApiService
import com.alsania.detection.nucleic.acid.sd.util.CryptoUtils
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * HST 平台上报: 样本的人员加密后签名上报
 */
object HSTUtil {
    /** SM4 加密的密钥(hex, 16 字节); 占位, 换成平台给的密钥 */
    const val SM4_KEY = "00112233445566778899AABBCCDDEEFF"

    /** 签名的密钥 */
    const val SIGN_KEY = "YOUR_SECRET_KEY"

    /** 签名内容: appid + 加密数据 + 时间 + 随机串 */
    fun signContent(params: HSTRequestParams) = params.appid + params.paramJsonData + params.time + params.nonce_str

    /**
     * 上报样本的所有人员, 回调在主线程
     */
    suspend fun hstSamplePeopleReport(
        apiService: ApiService,
        sampleInfo: SampleInfo,
        callback: (isSuccess: Boolean, content: String?) -> Unit
    ) {
        // With no login user the organisation and county fields become empty strings.
        val loginUser = MeshApplication.loginUser
        val peopleList = sampleInfo.people.map {
            HSTSamplePeople(
                name = it.name,
                cardNumber = it.cardNo,
                sampleTime = sampleInfo.sampleDate ?: "",
                samplingOrgPcr = loginUser?.realname ?: "",
                samplingOrgPcrCode = loginUser?.orgCode ?: "",
                sampleUUID = sampleInfo.sampleTube,
                infoSrc = "app",
                countyName = loginUser?.county ?: ""
            )
        }
        // A null encryption result stops here and reports failure with a message on the main
        // dispatcher.
        val encrypted = CryptoUtils.sm4EncHex(Gson().toJson(peopleList), SM4_KEY)
            ?: return withContext(Dispatchers.Main) { callback(false, "数据加密失败") }
        // The sign starts empty, since signContent does not include it, and time is the current
        // epoch milliseconds as text.
        val unsigned = HSTRequestParams(
            paramJsonData = encrypted,
            time = System.currentTimeMillis().toString(),
            nonce_str = CryptoUtils.genNonceStr(),
            sign = ""
        )
        // If genHMAC returns null, the request is sent with an empty sign.
        val params = unsigned.copy(sign = CryptoUtils.genHMAC(signContent(unsigned), SIGN_KEY) ?: "")
        val result = try {
            val response = apiService.hstSamplePeopleReport(params)
            response.success to response.msg
        } catch (e: Exception) {
            // Any exception from the call becomes a failure that carries the exception's message.
            false to e.message
        }
        withContext(Dispatchers.Main) {
            callback(result.first, result.second)
        }
    }
}
