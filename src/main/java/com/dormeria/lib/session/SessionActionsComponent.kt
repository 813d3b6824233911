package com.dormeria.lib.session

interface SessionActionsComponent {
    fun startSessionAction(): StartSessionAction

    companion object {
        /**
         * Set by createAppComponent. Reading it before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: SessionActionsComponent
    }
}
