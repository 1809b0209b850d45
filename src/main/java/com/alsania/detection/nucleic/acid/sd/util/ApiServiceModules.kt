/*
 * Builds alternative Koin modules that supply the app's ApiService and ApiServiceUpload from
 * Retrofit, each module pointing at one server. Every Retrofit comes from getBaseRetrofitBuilder,
 * so all servers share the token interceptor, timeouts, Gson conversion and RxJava2 call adapters.
 * apiBaseUrl lets the system property `api.base.url` replace any module's address. For example,
 * with it unset each module uses its own URL, and with it set every module uses that one value.
 * The Binzhou module alone splits the two services across two named Retrofit instances.
 */
package com.alsania.detection.nucleic.acid.sd.util

import com.alsania.detection.nucleic.acid.sd.network.ApiService
import com.alsania.detection.nucleic.acid.sd.network.ApiServiceUpload
import com.alsania.detection.nucleic.acid.sd.network.TokenInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

internal val apiServiceModule = module {
    // Because this is a factory, each get builds a new Retrofit with its own OkHttpClient. The
    // ApiService and ApiServiceUpload singles therefore each hold a separate client with the same
    // base URL, built once on first use.
    factory<Retrofit> { getBaseRetrofitBuilder().baseUrl(apiBaseUrl("http://203.0.113.20/mshApi/")).build() }
    single<ApiService> {
        get<Retrofit>().create(ApiService::class.java)
    }
    single<ApiServiceUpload> {
        get<Retrofit>().create(ApiServiceUpload::class.java)
    }
}

internal val apiServicePreModule = module {
    factory<Retrofit> { getBaseRetrofitBuilder().baseUrl(apiBaseUrl("http://203.0.113.21:8889/mshApi/")).build() }
    single<ApiService> {
        get<Retrofit>().create(ApiService::class.java)
    }
    single<ApiServiceUpload> {
        get<Retrofit>().create(ApiServiceUpload::class.java)
    }
}

internal val apiServiceDemoModule = module {
    factory<Retrofit> { getBaseRetrofitBuilder().baseUrl(apiBaseUrl("http://203.0.113.30:8888")).build() }
    single<ApiService> {
        get<Retrofit>().create(ApiService::class.java)
    }
    single<ApiServiceUpload> {
        get<Retrofit>().create(ApiServiceUpload::class.java)
    }
}

// General API calls and uploads go to different ports on the same server
internal val apiServiceBinzhouModule = module {
    // The two Retrofit definitions share one type, so they need qualifiers to be told apart. The
    // singles below must request them by name: an unqualified get<Retrofit>() here would not match
    // either of them.
    factory<Retrofit>(named("HOST_OTHER")) { getBaseRetrofitBuilder().baseUrl(apiBaseUrl("http://203.0.113.10:8888")).build() }
    factory<Retrofit>(named("HOST_UPLOAD")) { getBaseRetrofitBuilder().baseUrl(apiBaseUrl("http://203.0.113.10:9080")).build() }

    single<ApiService> {
        get<Retrofit>(named("HOST_OTHER")).create(ApiService::class.java)
    }
    single<ApiServiceUpload> {
        get<Retrofit>(named("HOST_UPLOAD")).create(ApiServiceUpload::class.java)
    }
}

internal val apiServiceDefaultModule = module {
    factory<Retrofit> { getBaseRetrofitBuilder().baseUrl(apiBaseUrl("https://api.detection.example:8086")).build() }
    single<ApiService> {
        get<Retrofit>().create(ApiService::class.java)
    }
    single<ApiServiceUpload> {
        get<Retrofit>().create(ApiServiceUpload::class.java)
    }
}

internal val apiServiceJiNingModule = module {
    factory<Retrofit> { getBaseRetrofitBuilder().baseUrl(apiBaseUrl("https://region-one.detection.example:8087/")).build() }
    single<ApiService> {
        get<Retrofit>().create(ApiService::class.java)
    }
    single<ApiServiceUpload> {
        get<Retrofit>().create(ApiServiceUpload::class.java)
    }
}

internal val apiServiceLinYiModule = module {
    factory<Retrofit> { getBaseRetrofitBuilder().baseUrl(apiBaseUrl("http://region-two.detection.example:8080/mshApi/")).build() }
    single<ApiService> {
        get<Retrofit>().create(ApiService::class.java)
    }
    single<ApiServiceUpload> {
        get<Retrofit>().create(ApiServiceUpload::class.java)
    }
}

internal val apiServiceZaoZhuangModule = module {
    // BASE_URL is a getter, so the system property is read when this factory runs, not when the
    // file loads.
    factory<Retrofit> { getBaseRetrofitBuilder().baseUrl(BASE_URL).build() }
    single<ApiService> {
        get<Retrofit>().create(ApiService::class.java)
    }
    single<ApiServiceUpload> {
        get<Retrofit>().create(ApiServiceUpload::class.java)
    }
}

/** A flavor's server, unless the setting `api.base.url` (a system property) points elsewhere. */
internal fun apiBaseUrl(flavorUrl: String): String = System.getProperty("api.base.url") ?: flavorUrl

/** The zaozhuang server. */
val BASE_URL: String
    get() = apiBaseUrl("https://region-three.detection.example/")

/**
 * Each call makes a fresh OkHttpClient. A connect or whole call that takes longer than 20 seconds
 * fails with a timeout.
 */
internal fun getBaseRetrofitBuilder(): Retrofit.Builder {
    val builder = OkHttpClient().newBuilder()
        .addInterceptor(TokenInterceptor())
        .connectTimeout(20L, TimeUnit.SECONDS)
        .callTimeout(20L, TimeUnit.SECONDS)
    val httpClient = builder.build()
    // No base URL is set here, so callers must add baseUrl before build, because Retrofit's build
    // throws without one.
    return Retrofit.Builder().client(httpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
}
