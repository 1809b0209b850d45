/*
 * Declares the suspend Retrofit endpoints for the login and account calls, ID card recognition,
 * the lists used while registering samples, and the HST report. Each call must run inside a
 * coroutine. Endpoints that return a model and not a Response throw on non-2xx replies, so callers
 * wrap them in try/catch.
 */
package com.alsania.detection.nucleic.acid.sd.network

import com.alsania.detection.nucleic.acid.sd.model.HSTRequestParams
import com.alsania.detection.nucleic.acid.sd.model.HSTResponseResult
import com.alsania.detection.nucleic.acid.sd.model.LoginModel
import com.alsania.detection.nucleic.acid.sd.model.PeopleModel
import com.alsania.detection.nucleic.acid.sd.model.ResponseModel
import com.alsania.detection.nucleic.acid.sd.model.SamplePeopleType
import com.alsania.detection.nucleic.acid.sd.model.ToSamplePeopleModel
import com.alsania.detection.nucleic.acid.sd.ui.fragment.IdCardInfo
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * 通用接口
 */
interface ApiService {

    /** 验证码图片, result 为 "data:image/jpg;base64,xxx" */
    @GET("sys/randomImage/{key}")
    suspend fun getVerifyCode(@Path("key") checkKey: Long): ResponseModel<String>

    /**
     * The body is a raw JsonObject, so the caller builds the field names and nothing here checks
     * them.
     */
    @POST("sys/login")
    suspend fun login(@Body body: JsonObject): ResponseModel<LoginModel>

    /**
     * The result is typed Any, so nothing the server returns there is mapped to a model.
     */
    @PUT("sys/user/updatePassword")
    suspend fun modifyPassword(@Body body: JsonObject): ResponseModel<Any>

    /** 身份证识别 */
    @POST("ocr/idCard")
    suspend fun getIdCardInfo(@Body body: JsonObject): IdCardInfo

    /** 我单位人员信息 */
    @GET("sample/deptPeople/list")
    suspend fun getDeptPeopleList(): ResponseModel<PeopleModel>

    /** 待采样人员信息 */
    @GET("sample/toSamplePeople/list")
    suspend fun getToSamplePeopleList(): ResponseModel<ToSamplePeopleModel>

    /** 人员类别 */
    @GET("sample/peopleType/list")
    suspend fun getSamplePeopleTypeList(): ResponseModel<List<SamplePeopleType>>

    /** 上报 HST 平台 */
    @POST("hst/sampleReport")
    suspend fun hstSamplePeopleReport(@Body params: HSTRequestParams): HSTResponseResult
}
