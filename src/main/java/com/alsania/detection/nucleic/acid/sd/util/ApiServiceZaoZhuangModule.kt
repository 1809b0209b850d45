package com.alsania.detection.nucleic.acid.sd.util

import com.alsania.detection.nucleic.acid.sd.network.ApiService
import com.alsania.detection.nucleic.acid.sd.network.ApiServiceUpload
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val apiServiceZaoZhuangModule = module {

    //初始化 Retrofit 生成一个接口实体
    single { get<Retrofit>().create(ApiService::class.java) }
    single { get<Retrofit>().create(ApiServiceUpload::class.java) }

    // A factory, so each get<Retrofit>() builds a fresh instance; both services above are
    // singletons and keep the one they first received.
    factory {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(OkHttpManager.getInstance().okHttpClientForZaoZhuang)
            .addConverterFactory(CharAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

}
