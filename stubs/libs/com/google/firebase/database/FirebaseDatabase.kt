// Stand-in for Firebase Realtime Database (com.google.firebase.database): reads the database over its REST form on the backend.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/**
 * The database at [url]. A listener reads its location (`GET <url><path>.json?auth=<token>`, with
 * the Firebase Auth sign-in token) every [POLL_MILLIS] while it is registered, and hears the
 * value at once and then every change, on the main thread. A read the backend refuses, or one
 * without a sign-in, cancels the listener with a permission error, as the service's rules would.
 */
class FirebaseDatabase private constructor(private val url: String) {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val polls = mutableMapOf<ValueEventListener, ScheduledFuture<*>>()

    fun getReference(path: String): DatabaseReference = DatabaseReference(this, path.trim('/'))

    internal fun addListener(path: String, listener: ValueEventListener) = synchronized(polls) {
        var last: String? = null
        // A read runs only while its listener is registered (the first one once the registration is done).
        polls[listener] = poller.scheduleWithFixedDelay({ if (isListening(listener)) last = poll(path, listener, last) }, 0, POLL_MILLIS, TimeUnit.MILLISECONDS)
    }

    internal fun removeListener(listener: ValueEventListener) {
        synchronized(polls) { polls.remove(listener) }?.cancel(false)
    }

    private fun isListening(listener: ValueEventListener) = synchronized(polls) { listener in polls }

    /** Reads the location once; returns the text read (the last one when offline: the next poll tries again). */
    private fun poll(path: String, listener: ValueEventListener, last: String?): String? {
        val token = FirebaseAuth.getInstance().customToken ?: return cancel(listener)
        val request = Request.Builder().url("$url$path.json".toHttpUrl().newBuilder().addQueryParameter("auth", token).build()).build()
        val text = try {
            client.newCall(request).execute().use { if (it.isSuccessful) it.body!!.string() else return cancel(listener) }
        } catch (e: IOException) {
            return last
        }
        if (text != last) {
            val snapshot = DataSnapshot(plain(JSONTokener(text).nextValue()))
            mainHandler.post { if (isListening(listener)) listener.onDataChange(snapshot) }
        }
        return text
    }

    private fun cancel(listener: ValueEventListener): String? {
        removeListener(listener)
        mainHandler.post { listener.onCancelled(DatabaseError.permissionDenied()) }
        return null
    }

    /** JSON as maps, lists and plain values. */
    private fun plain(value: Any?): Any? = when (value) {
        is JSONObject -> value.keys().asSequence().associateWith { plain(value.get(it)) }
        is JSONArray -> (0 until value.length()).map { plain(value.get(it)) }
        JSONObject.NULL -> null
        else -> value
    }

    companion object {
        private const val POLL_MILLIS = 250L
        private val instances = mutableMapOf<String, FirebaseDatabase>()
        private val client by lazy { OkHttpClient() }
        private val poller = Executors.newSingleThreadScheduledExecutor { Thread(it, "firebase-database").apply { isDaemon = true } }

        @JvmStatic
        @Synchronized
        fun getInstance(url: String): FirebaseDatabase = instances.getOrPut(url) { FirebaseDatabase(url) }
    }
}
