/*
 * Builds the shared HTTP client. It has a disk cache, then a first interceptor that stamps client
 * and language headers, then the injected interceptors in the set's iteration order.
 */
package com.dormeria.api.retrofit

import android.content.Context
import com.dormeria.api.service.NetClientHeader
import dagger.Module
import dagger.Provides
import java.util.Locale
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * 10 × 1024 × 1024 = 10,485,760 bytes, the most the HTTP cache under cacheDir/http may hold.
 */
private const val CACHE_SIZE_BYTES = 10L * 1024 * 1024

@Module
class OkHttpModule {

    /**
     * Every request names the client and the device language; the given interceptors (the
     * authorization one, the clock offset one) run after that.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        netClientHeader: NetClientHeader,
        deviceLocale: Locale,
        interceptors: Set<@JvmSuppressWildcards Interceptor>,
        context: Context,
    ): OkHttpClient = OkHttpClient.Builder()
        .cache(Cache(context.cacheDir.resolve("http"), CACHE_SIZE_BYTES))
        .addInterceptor { chain ->
            val request = chain.request().newBuilder()
            netClientHeader.headers.forEach { (name, value) -> request.header(name, value) }
            // header() replaces any value with the same name, so this overrides an Accept-Language
            // coming from NetClientHeader. Locale.GERMANY gives de-DE.
            request.header("Accept-Language", deviceLocale.toLanguageTag())
            chain.proceed(request.build())
        }
        .apply { interceptors.forEach { addInterceptor(it) } }
        .build()
}
