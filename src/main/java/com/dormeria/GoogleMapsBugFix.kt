/*
 * Called from Ioki.onCreate before the dependency graph is built, so it works with raw
 * SharedPreferences and File APIs instead of injected objects.
 */
package com.dormeria

import android.app.Application
import android.content.Context

import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity

import java.io.File

/**
 * Deletes cached Google Maps SDK data files once; a preference flag marks it as done.
 */
fun Application.fixGoogleMapsBug() {
    try {
        val sharedPreferences = getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE)
        // Only the key's presence matters, so the stored true value is never read.
        if (!sharedPreferences.contains("fixed")) {
            val zoomTablesFile = File(filesDir, "ZoomTables.data")
            val savedClientParametersFileCs = File(filesDir, "SavedClientParameters.data${".cs"}")
            // The package name is appended to these two file names, so the exact names depend on
            // the application ID.
            val serverControlledParametersManagerDataFile = File(filesDir, "DATA_ServerControlledParametersManager.data${".$packageName"}")
            val serverControlledParametersManagerDataV1File = File(filesDir, "DATA_ServerControlledParametersManager.data${".v1.$packageName"}")
            zoomTablesFile.delete()
            savedClientParametersFileCs.delete()
            serverControlledParametersManagerDataFile.delete()
            serverControlledParametersManagerDataV1File.delete()
            // apply writes asynchronously. The flag is set even when delete returned false because
            // a file did not exist.
            sharedPreferences.edit().putBoolean("fixed", true).apply()
        }
    } catch (e: Exception) {
        // Any exception is logged at warning level and swallowed, so startup continues. Because
        // the flag is written last, the deletion is attempted again on the next launch.
        if (Logger.isLoggable(Severity.WARN)) Logger.logWarn(this, "Failed to apply Google Maps SDK bug fix", e)
    }
}
