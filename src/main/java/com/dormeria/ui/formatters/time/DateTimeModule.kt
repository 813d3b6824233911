/*
 * Builds the date and time graph for injection: one TimeProvider feeds the time formatter and the
 * offset provider, the range formatter wraps the time formatter, and the offset provider feeds an
 * OkHttp interceptor. Each binding is a singleton shared by all consumers.
 */
package com.dormeria.ui.formatters.time

import android.content.Context
import com.dormeria.dagger.Device
import com.dormeria.utils.datetime.DateHeaderInterceptor
import com.dormeria.utils.datetime.DefaultTimeProvider
import com.dormeria.utils.datetime.TimeOffsetProvider
import com.dormeria.utils.datetime.TimeProvider
import com.dormeria.utils.datetime.impl.ContinuousTimeOffsetProvider
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Singleton
import okhttp3.Interceptor

@Module
class DateTimeModule {
    @Provides
    @Singleton
    fun provideTimeProvider(): TimeProvider {
        return DefaultTimeProvider()
    }

    @Provides
    @Singleton
    fun provideTimeFormatter(
        timeProvider: TimeProvider,
        context: Context,
        @Device locale: Locale,
    ): TimeFormatter {
        // The pattern comes from the Android time format for this context, which follows the
        // device's 12- or 24-hour setting, and is read once when the singleton is built.
        val pattern = (android.text.format.DateFormat.getTimeFormat(context) as SimpleDateFormat).toPattern()
        val formatter = DateTimeFormatter.ofPattern(pattern)
        return DefaultTimeFormatter(timeProvider, locale, formatter)
    }

    @Provides
    @Singleton
    fun provideTimeFrameFormatter(timeFormatter: TimeFormatter): TimeRangeFormatter {
        return DefaultTimeRangeFormatter(timeFormatter)
    }

    @Provides
    @Singleton
    fun provideTimeSynchronizer(timeProvider: TimeProvider): TimeOffsetProvider {
        return ContinuousTimeOffsetProvider(timeProvider)
    }

    /**
     * The interceptor joins a set of OkHttp interceptors rather than being bound alone.
     */
    @Provides
    @IntoSet
    @Singleton
    fun provideTimeOffsetInterceptor(
        timeOffsetProvider: TimeOffsetProvider,
    ): Interceptor {
        return DateHeaderInterceptor(timeOffsetProvider)
    }
}
