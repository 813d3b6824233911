/*
 * Dagger module that binds the application id and version name as qualified String values, each
 * read from string resources through the Context given to its constructor.
 */
package com.dormeria.dagger.module

import android.content.Context
import com.dormeria.R
import com.dormeria.dagger.AppId
import com.dormeria.dagger.AppVersionName
import dagger.Module
import dagger.Provides

@Module
class AppModule(private val context: Context) {

    @Provides
    @AppId
    fun providesAppId(): String {
        return context.getString(R.string.application_id)
    }

    @Provides
    @AppVersionName
    fun providesAppVersionName(): String {
        return context.getString(R.string.version_name)
    }
}
