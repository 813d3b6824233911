// Stand-in for Firebase Realtime Database (com.google.firebase.database): one in-process tree per database URL.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth

/**
 * Holds the tree of one database: maps of child keys down to leaf values (strings, numbers,
 * booleans). Listeners hear about every write at, above or below their path, on the main thread.
 */
class FirebaseDatabase private constructor() {
    private var root: Any? = null
    private val listeners = mutableListOf<Pair<List<String>, ValueEventListener>>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun getReference(path: String): DatabaseReference =
        DatabaseReference(this, path.split('/').filter { it.isNotEmpty() })

    @Synchronized
    internal fun read(path: List<String>): Any? =
        path.fold(root) { node, key -> (node as? Map<*, *>)?.get(key) }

    @Synchronized
    internal fun write(path: List<String>, value: Any?) {
        root = root.with(path, value)
        listeners
            .filter { (listened, _) -> listened.startsWithPath(path) || path.startsWithPath(listened) }
            .forEach { (listened, listener) -> notify(listened, listener) }
    }

    /**
     * The database only serves signed-in clients; without a Firebase Auth sign-in the listener is
     * cancelled with a permission error, as the service's rules would.
     */
    @Synchronized
    internal fun addListener(path: List<String>, listener: ValueEventListener) {
        if (!FirebaseAuth.getInstance().isSignedIn) {
            mainHandler.post { listener.onCancelled(DatabaseError.permissionDenied()) }
            return
        }
        listeners += path to listener
        notify(path, listener)
    }

    @Synchronized
    internal fun removeListener(listener: ValueEventListener) {
        listeners.removeAll { it.second === listener }
    }

    private fun notify(path: List<String>, listener: ValueEventListener) {
        val snapshot = DataSnapshot(read(path))
        mainHandler.post {
            // A listener removed before the post runs hears nothing more.
            if (synchronized(this) { listeners.any { it.second === listener } }) listener.onDataChange(snapshot)
        }
    }

    private fun List<String>.startsWithPath(prefix: List<String>) = size >= prefix.size && subList(0, prefix.size) == prefix

    /** A copy of this node with [value] at [path]; a null value removes the key. */
    private fun Any?.with(path: List<String>, value: Any?): Any? {
        if (path.isEmpty()) return value
        val children = (this as? Map<*, *>)?.let { LinkedHashMap(it) } ?: LinkedHashMap<Any?, Any?>()
        val child = children[path[0]].with(path.drop(1), value)
        if (child == null) children.remove(path[0]) else children[path[0]] = child
        return children.takeIf { it.isNotEmpty() }
    }

    companion object {
        private val instances = mutableMapOf<String, FirebaseDatabase>()

        @JvmStatic
        @Synchronized
        fun getInstance(url: String): FirebaseDatabase = instances.getOrPut(url) { FirebaseDatabase() }
    }
}
