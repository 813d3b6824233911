package com.dormeria.plugins.authorization

interface AuthHeaderProvider {
    /** The value of the Authorization header for calls made as the user. */
    fun provide(): String
}
