package com.dormeria.api.service

import com.dormeria.BaseComponent
import com.dormeria.api.IokiApi
import com.dormeria.api.models.ApiLoginRequest
import com.dormeria.api.models.ApiPhoneVerificationRequest
import com.dormeria.api.models.ApiUserUpdateRequest
import com.dormeria.api.retrofit.RetrofitApiErrorsParser
import com.dormeria.api.retrofit.RetrofitModule
import com.dormeria.plugins.authorization.UserAuth
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import io.reactivex.Single
import java.io.IOException
import java.net.ServerSocket
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class IokiServiceTest {
    private val base get() = BaseComponent.instance
    private val service get() = base.iokiServiceUndecorated()

    private fun <T> Single<Result<T>>.error() = blockingGet() as Result.Error.Api

    private fun signIn(phone: String = Backend.newPhoneNumber()) =
        Backend.registerUser(phone).let { (token, id) -> base.userAuthRepository().setUserAuth(UserAuth(token, id)) }

    @Test
    fun logsInReadsAndWritesThroughTheStubServer() {
        val phone = Backend.newPhoneNumber()
        Backend.registerUser(phone, firstName = "Alex")
        service.requestPhoneVerification(ApiPhoneVerificationRequest(phone)).mapResultOrError().blockingGet()
        val session = service.login(ApiLoginRequest(phone, Backend.server.smsCode(phone))).mapResultOrError().blockingGet()
        base.userAuthRepository().setUserAuth(UserAuth(session.accessToken, session.user!!.id))
        val user = service.getUser().mapResultOrError().blockingGet()
        assertEquals("Alex", user.firstName)
        service.updateUser(ApiUserUpdateRequest(user.version, firstName = "Robin")).mapResultOrError().blockingGet()
        assertEquals("Robin", Backend.server.user(phone)["first_name"])
    }

    @Test
    fun apiErrorsAreInterceptedOrMapped() {
        signIn()
        // A change made on a stale version: no interceptor takes it, the caller gets the server's message.
        val conflict = service.updateUser(ApiUserUpdateRequest(version = -1, firstName = "X"))
        assertFalse(conflict.error().intercepted)
        conflict.mapResultOrError().test().await().assertError {
            it is Http409ConflictException && it.userFacingMessage.resolve(RuntimeEnvironment.getApplication()) ==
                "Your profile was changed elsewhere. Please try again."
        }
        val terms = base.tosNotAcceptedProvider().tosNotAccepted.test()
        Backend.server.publishNewTerms()
        assertTrue(service.getPaymentMethods().error().intercepted)
        terms.assertValueCount(1)
        service.acceptTermsOfService().mapResultOrError().blockingGet()

        val outdated = base.appVersionOutdatedProvider().appVersionOutdated.test()
        Backend.server.setMinimumClientVersion("99")
        try {
            assertTrue(service.getUser().error().run { httpStatusCode == 426 && intercepted })
        } finally {
            Backend.server.setMinimumClientVersion("1.0.0")
        }
        assertEquals("client_version_outdated", outdated.values().single().code)
        // A login the server no longer knows logs the user out.
        base.userAuthRepository().setUserAuth(UserAuth("expired", "user"))
        assertTrue(service.getPaymentMethods().error().run { httpStatusCode == 401 && intercepted })
        assertNull(base.userAuthRepository().getUserAuthValue())
    }

    @Test
    fun anUnreachableServerIsAConnectivityError() {
        val port = ServerSocket(0).use { it.localPort }
        val retrofit = RetrofitModule().run {
            provideRetrofit(OkHttpClient(), "http://localhost:$port/", provideMoshiConverterFactory(base.moshi()))
        }
        val unreachable = DefaultIokiService(base.authHeaderProvider(), retrofit.create(IokiApi::class.java), RetrofitApiErrorsParser(retrofit), emptySet())
        assertTrue(unreachable.getBootstrap().blockingGet() is Result.Error.Connectivity)
        unreachable.getBootstrap().mapResultOrError().test().await().assertError(IOException::class.java)
    }
}
