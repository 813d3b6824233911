package com.dormeria.testing

import android.content.Intent
import android.net.Uri
import com.dormeria.Ioki
import com.dormeria.configuration.AppConfig
import com.dormeria.lib.environment.saveSelectedEnvironmentName
import com.dormeria.ui.screens.main.MainActivity
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app's graph again as the next start of the process does, with what the app stored
 * before; [environment] is first chosen as the environment switch chooses it.
 */
fun restartApp(environment: String? = null) {
    val application = RuntimeEnvironment.getApplication()
    environment?.let { application.saveSelectedEnvironmentName(it) }
    Ioki().onCreate(application, AppConfig) {}
}

/** [link] as a browser hands it on: to the activity that the installed app's manifest resolves it to, which must be [MainActivity]. */
fun resolve(link: String): Intent {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
    val found = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(intent, 0).map { it.activityInfo }
    val activity = found.single { it.name == MainActivity::class.java.name }
    return intent.setClassName(activity.packageName, activity.name)
}
