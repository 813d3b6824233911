package com.dormeria.testing

import com.dormeria.stubserver.StubServer
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** The stub backend all tests share, and the calls a test makes to it before the app runs. */
object Backend {
    val server: StubServer = StubServer.shared()

    private val phoneNumbers = AtomicInteger((System.nanoTime() % 100_000).toInt())
    private val http = OkHttpClient()

    /** A phone number that no test has used yet in this JVM. */
    fun newPhoneNumber(): String = "+4917" + "%08d".format(phoneNumbers.incrementAndGet())

    /**
     * Registers a user through the backend's own sign-up (phone verification, PIN, sign-up) with
     * the given answers to the primers; returns the login's access token and the user's id.
     */
    fun registerUser(
        phoneNumber: String,
        firstName: String = "Alex",
        lastName: String = "Tester",
        email: String? = "alex@example.com",
        tracking: Boolean? = false,
        marketing: Boolean? = false,
    ): Pair<String, String> {
        call("POST", "api/passenger/phone_verifications", null, JSONObject().put("phone_number", phoneNumber))
        val login = call("POST", "api/passenger/sessions", null,
            JSONObject().put("phone_number", phoneNumber).put("code", server.smsCode(phoneNumber)))
        val token = login.getString("access_token")
        val user = call("POST", "api/passenger/users", token, JSONObject()
            .put("first_name", firstName).put("last_name", lastName).put("email", email ?: JSONObject.NULL)
            .put("terms_accepted", true).put("minimum_age_confirmed", true))
        if (tracking != null) call("PATCH", "api/passenger/user/flags", token, JSONObject().put("tracking_enabled", tracking))
        if (marketing != null) {
            call("POST", "api/passenger/user/marketing", token, JSONObject().put("type", if (marketing) "opt_in" else "opt_out"))
        }
        return token to user.getString("id")
    }

    /** One call of the passenger API as the app's production client makes it; returns its data. */
    fun call(method: String, path: String, token: String?, body: JSONObject?): JSONObject {
        val request = Request.Builder().url(server.baseUrl() + path)
            .header("X-Client-Identifier", "local-client-production")
            .header("X-Client-Secret", "local-secret-production")
            .header("X-Client-Version", "1.0.0")
            .apply { if (token != null) header("Authorization", "Bearer $token") }
            .method(method, body?.let { JSONObject().put("data", it).toString().toRequestBody("application/json".toMediaType()) })
            .build()
        http.newCall(request).execute().use { response ->
            val text = response.body!!.string()
            check(response.isSuccessful) { "$method $path: ${response.code} $text" }
            return JSONObject(text.ifEmpty { "{}" }).optJSONObject("data") ?: JSONObject()
        }
    }
}
