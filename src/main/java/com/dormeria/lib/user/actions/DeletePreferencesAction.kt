package com.dormeria.lib.user.actions

import android.content.Context
import dagger.Binds
import dagger.Module
import javax.inject.Inject

/**
 * Deletes what the app keeps in its general preferences, once the account is gone.
 */
interface DeletePreferencesAction {
    operator fun invoke()

    @Module
    abstract class Binder {
        @Binds
        internal abstract fun bind(impl: DefaultDeletePreferencesAction): DeletePreferencesAction
    }
}

class DefaultDeletePreferencesAction @Inject constructor(
    private val context: Context
) : DeletePreferencesAction {

    /** The same file AppModule2 provides as the app's SharedPreferences. */
    override fun invoke() {
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit().clear().apply()
    }
}
