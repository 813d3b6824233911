/*
 * Provides the API interface and the error parser as singletons, both built from the same injected
 * Retrofit.
 */
package com.dormeria.api.retrofit

import com.dormeria.api.IokiApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class IokiApiModule {

    @Provides
    @Singleton
    fun provideIokiApi(retrofit: Retrofit): IokiApi = retrofit.create(IokiApi::class.java)

    @Provides
    @Singleton
    fun provideApiErrorParser(retrofit: Retrofit): ApiErrorsParser = RetrofitApiErrorsParser(retrofit)
}
