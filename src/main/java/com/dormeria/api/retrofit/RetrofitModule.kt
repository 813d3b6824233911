/*
 * Dagger module that builds the app's Moshi instance with its custom adapters and wraps it in a
 * converter factory. It then assembles Retrofit from the included OkHttp client and the injected
 * base URL. Moshi is a singleton, while the factory and Retrofit are only reusable, so Dagger may
 * cache them but need not share one instance.
 */
package com.dormeria.api.retrofit

import com.dormeria.api.models.TimezoneAdapter
import com.dormeria.api.models.ApiTrack
import com.dormeria.api.models.apiFailedPaymentResponseJsonAdapter
import com.dormeria.api.models.apiFirebaseDebugRecordPayloadJsonAdapter
import com.dormeria.api.service.BaseUrl
import com.dormeria.utils.datetime.MoshiInstantAdapter
import com.dormeria.utils.datetime.MoshiLocalDateAdapter
import com.serjltt.moshi.adapters.FallbackEnum
import com.squareup.moshi.Moshi

import dagger.Module
import dagger.Provides
import dagger.Reusable

import io.reactivex.schedulers.Schedulers

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Suppress("HasPlatformType", "unused")
@Module(includes = [OkHttpModule::class])
class RetrofitModule {

    @Suppress("HasPlatformType")
    @Singleton
    @Provides
    fun provideMoshi(): Moshi =
            Moshi.Builder()
                    .add(apiFailedPaymentResponseJsonAdapter())
                    .add(apiFirebaseDebugRecordPayloadJsonAdapter())
                    .add(FallbackEnum.ADAPTER_FACTORY)
                    .add(MoshiInstantAdapter())
                    .add(MoshiLocalDateAdapter())
                    .add(ApiTrack.Adapter())
                    .add(JsonUriAdapter())
                    .add(TimezoneAdapter())
                    .build()

    @Reusable
    @Provides
    fun provideMoshiConverterFactory(moshi: Moshi): MoshiConverterFactory = MoshiConverterFactory.create(moshi)

    @Reusable
    @Provides
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        @BaseUrl baseUrl: String,
        moshiConverterFactory: MoshiConverterFactory
    ): Retrofit =
            Retrofit
                .Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(moshiConverterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
}
