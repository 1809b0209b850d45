package com.alsania.detection.nucleic.acid.sd.network

import com.alsania.detection.nucleic.acid.sd.database.SampleInfo
import com.alsania.detection.nucleic.acid.sd.model.ResponseModel
import com.google.gson.JsonArray
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 上传接口
 */
interface ApiServiceUpload {

    /** 按包号上传采样人员 */
    @POST("sample/upload/people/{uploadUuid}")
    suspend fun uploadSamplePeople(@Path("uploadUuid") uploadUuid: String, @Body body: JsonArray): ResponseModel<Any>

    /** 按包号上传样本, 成功时 result 为 "success" */
    @POST("sample/upload/{uploadUuid}")
    suspend fun uploadSampleInfo(@Path("uploadUuid") uploadUuid: String, @Body list: List<SampleInfo>): Response<ResponseModel<String>>

    /** 包号是否已存在, result 为是否存在 */
    @GET("sample/packageNo/exists")
    suspend fun getPackageNoExists(@Query("packageNo") packageNo: String): ResponseModel<Boolean>
}
