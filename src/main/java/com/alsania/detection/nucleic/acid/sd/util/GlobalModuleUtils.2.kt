package com.alsania.detection.nucleic.acid.sd.util

import com.alsania.detection.nucleic.acid.sd.network.ApiService
import com.alsania.detection.nucleic.acid.sd.network.ApiServiceUpload
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

// 核酸检测 正式
val apiServiceModule = module {
    //通用接口
    factory(named("HOST_UPLOAD")) {
        getBaseRetrofitBuilder()
            .baseUrl("https://api.example:8888")
            .build()
    }
    factory(named("HOST_OTHER")) {
        getBaseRetrofitBuilder()
            .baseUrl("https://api.example:9080")
            .build()
    }
    single {
        // Single: the ApiService proxy is created once from the first HOST_OTHER Retrofit, so only
        // that factory call is ever used for it.
        get<Retrofit>(named("HOST_OTHER")).create(ApiService::class.java)
    }
    single {
        // Uploads go to the HOST_UPLOAD port while other calls use HOST_OTHER; both qualifiers
        // must stay in this module.
        get<Retrofit>(named("HOST_UPLOAD")).create(ApiServiceUpload::class.java)
    }
}

// 核酸检测 预发布
val apiServicePreModule = module {
    //通用接口
    factory {
        getBaseRetrofitBuilder()
            .baseUrl("https://api.example:8002")
            .build()
    }
    single {
        // One unqualified Retrofit serves both services here, so both share one base URL.
        get<Retrofit>().create(ApiService::class.java)
    }
    single {
        get<Retrofit>().create(ApiServiceUpload::class.java)
    }
}

// 核酸检测 枣庄
val apiServiceZaoZhuangModule = module {
    //通用接口
    factory {
        getBaseRetrofitBuilder()
            .baseUrl("http://203.0.113.10:82")
            .build()
    }
    single {
        get<Retrofit>().create(ApiService::class.java)
    }
    single {
        get<Retrofit>().create(ApiServiceUpload::class.java)
    }
}
