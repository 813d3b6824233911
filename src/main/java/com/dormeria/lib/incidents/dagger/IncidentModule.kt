package com.dormeria.lib.incidents.dagger

import com.dormeria.lib.incidents.IncidentProvider
import com.dormeria.lib.incidents.StatusPageIncidentProvider
import com.dormeria.lib.incidents.data.Api
import com.dormeria.lib.incidents.data.StatusPageIncidentPage
import com.dormeria.lib.incidents.data.toIncidentPage
import dagger.Module
import dagger.Provides
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/** The status page; here the stand-in the stub server in stubs/server serves on this machine. */
private const val STATUS_PAGE_URL = "http://localhost:8089/statuspage/"

/** The status page components whose incidents the app shows. */
private const val COMPONENT_ID = "passenger-app"
private const val TEST_COMPONENT_ID = "passenger-app-test"

/**
 * @param useTestComponent shows the incidents of the test component instead of the app's, so the
 * banner can be tried out without a real incident.
 */
@Module
class IncidentModule(private val useTestComponent: Boolean) {

    @Provides
    @Singleton
    @JvmName("provideStatusPageApi\$lib_incidents_release")
    internal fun provideStatusPageApi(): Api = Retrofit.Builder()
        .baseUrl(STATUS_PAGE_URL)
        .client(OkHttpClient())
        .addConverterFactory(IncidentPageConverterFactory)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
        .create(Api::class.java)

    @Provides
    @Singleton
    @JvmName("provideIncidentProvider\$lib_incidents_release")
    internal fun provideIncidentProvider(api: Api): IncidentProvider =
        StatusPageIncidentProvider(if (useTestComponent) TEST_COMPONENT_ID else COMPONENT_ID, api)

    private object IncidentPageConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit,
        ): Converter<ResponseBody, *>? = if (type == StatusPageIncidentPage::class.java) {
            Converter<ResponseBody, StatusPageIncidentPage> { JSONObject(it.string()).toIncidentPage() }
        } else {
            null
        }
    }
}
