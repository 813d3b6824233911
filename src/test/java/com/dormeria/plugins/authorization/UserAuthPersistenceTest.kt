/*
 * Checks that the stored login survives a restart, and that a login found in the general
 * preferences' older keys is moved into the repository at start.
 */
package com.dormeria.plugins.authorization

import com.dormeria.BaseComponent
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.restartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class UserAuthPersistenceTest {
    private val repository get() = BaseComponent.instance.userAuthRepository()

    @Test
    fun theLoginOutlivesARestartAndMovesFromWhereOlderVersionsKeptIt() {
        // Logins the backend knows: the restarted app's calls with an unknown one would log it out.
        val (token1, user1) = Backend.registerUser(Backend.newPhoneNumber())
        val (token2, user2) = Backend.registerUser(Backend.newPhoneNumber())
        // The login stored first is read back after the restart.
        repository.setUserAuth(UserAuth(token1, user1))
        restartApp()
        assertEquals(UserAuth(token1, user1), repository.getUserAuthValue())
        repository.clearUserAuth()
        val general = BaseComponent.instance.sharedPreferences()
        // commit() writes synchronously before the restart, which plays the part of a start after
        // an update.
        general.edit().putString("access_token", token2).putString("user_id", user2).commit()
        restartApp()
        assertEquals(UserAuth(token2, user2), repository.getUserAuthValue())
        // The moved key is removed from the general preferences.
        assertFalse(general.contains("access_token"))
    }
}
