// Stand-in for florent37 runtime-permission-kotlin (coroutines): asks through the Activity Result permission API.
package com.github.florent37.runtimepermission.kotlin.coroutines.experimental

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.github.florent37.runtimepermission.kotlin.PermissionException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

private val nextRequestKey = AtomicInteger()

/**
 * Asks for [permissions] and returns the granted ones once all are granted (at once if they already
 * are); otherwise throws [PermissionException].
 */
suspend fun FragmentActivity.askPermission(vararg permissions: String): List<String> =
    withContext(Dispatchers.Main.immediate) {
        suspendCancellableCoroutine { cont ->
            lateinit var launcher: ActivityResultLauncher<Array<String>>
            launcher = activityResultRegistry.register(
                "runtime_permission_${nextRequestKey.incrementAndGet()}",
                RequestMultiplePermissions(),
            ) { result ->
                launcher.unregister()
                val accepted = permissions.filter { result[it] == true }
                val refused = permissions.filter { it !in accepted }
                if (refused.isEmpty()) {
                    cont.resume(accepted)
                } else {
                    val (denied, foreverDenied) = refused.partition {
                        ActivityCompat.shouldShowRequestPermissionRationale(this@askPermission, it)
                    }
                    cont.resumeWithException(PermissionException(denied, foreverDenied))
                }
            }
            cont.invokeOnCancellation { launcher.unregister() }
            launcher.launch(arrayOf(*permissions))
        }
    }
