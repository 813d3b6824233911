package com.dormeria.plugins.authorization

import com.dormeria.BaseComponent
import com.dormeria.testing.AppTestRunner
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
        repository.setUserAuth(UserAuth("token-1", "user-1"))
        restartApp()
        assertEquals(UserAuth("token-1", "user-1"), repository.getUserAuthValue())
        repository.clearUserAuth()
        val general = BaseComponent.instance.sharedPreferences()
        general.edit().putString("access_token", "token-2").putString("user_id", "user-2").commit()
        restartApp()
        assertEquals(UserAuth("token-2", "user-2"), repository.getUserAuthValue())
        assertFalse(general.contains("access_token"))
    }
}
