/*
 * Builds a Bearer authorization header value from the repository's current access token.
 */
package com.dormeria.plugins.authorization

public class DefaultAuthHeaderProvider(private val repository: UserAuthRepository) : AuthHeaderProvider {

    override fun provide(): String {
        return "Bearer ${repository.getAccessTokenOrUnauthorized()}"
    }
}
