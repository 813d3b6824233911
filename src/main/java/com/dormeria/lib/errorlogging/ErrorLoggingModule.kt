/*
 * A Dagger module for error reporting. The first provider collects tags into SentryMetaData: the
 * app id, the build's application id as wlAppIdTag, the version name and the environment name. The
 * second provider passes that metadata, the context and UserAuthRepository to SentryDestination,
 * which becomes the Logger.Destination.
 */
package com.dormeria.lib.errorlogging

import android.content.Context
import com.dormeria.app.BuildConfig
import com.dormeria.dagger.AppId
import com.dormeria.dagger.AppVersionName
import com.dormeria.lib.environment.Environment
import com.dormeria.lib.logger.Logger
import com.dormeria.plugins.authorization.UserAuthRepository
import dagger.Module
import dagger.Provides

@Module
class ErrorLoggingModule {

    /** The white-label app is told apart from the app it is built from by its own id. */
    @Provides
    @JvmName("providesSentryMetaData\$lib_errorlogging_release")
    internal fun providesSentryMetaData(
        @AppId appId: String,
        @AppVersionName appVersionName: String,
        environment: Environment,
    ): SentryMetaData = SentryMetaData(
        appIdTag = appId,
        wlAppIdTag = BuildConfig.APPLICATION_ID,
        versionTag = appVersionName,
        environmentTag = environment.name,
    )

    /**
     * The method has no scope annotation, so Dagger builds a new SentryDestination each time the
     * binding is requested.
     */
    @Provides
    @JvmName("providesErrorLoggingDestination\$lib_errorlogging_release")
    internal fun providesErrorLoggingDestination(
        context: Context,
        sentryMetaData: SentryMetaData,
        userAuthRepository: UserAuthRepository,
    ): Logger.Destination = SentryDestination(context, sentryMetaData, userAuthRepository)
}
