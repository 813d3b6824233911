package com.dormeria.dagger.module

import java.util.Locale

interface LanguageComponent {
    /** The locale product and place texts are shown in, read anew on every call. */
    fun productLocale(): Locale

    companion object {
        /**
         * Set by createAppComponent. Reading it before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: LanguageComponent
    }
}
