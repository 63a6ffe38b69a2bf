/*
 * Checks for a newer version and, if one exists, asks the user to update. It fetches a version
 * string on the IO dispatcher and compares it, part by part, with the checker's current version.
 * If the fetched version is newer and the activity is not finishing, it shows an update dialog
 * that cannot be dismissed. It also posts a notification that opens the checker's store URL. The
 * notification channel is created before the notification is built, because the builder refers to
 * that channel by its id.
 */
package app.listeners

import android.Manifest
import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.internal.ads.UpdateChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.min

class UpdateCheckContinuation(private val checker: UpdateChecker) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // A null result skips the whole comparison, so a failed or empty fetch shows nothing.
        val fetched: String? = withContext(Dispatchers.IO, VersionFetchCoroutine(checker, null) as suspend CoroutineScope.() -> String?)
        fetched?.let {
            // Parts that are not numbers become 0, so "1.2a" compares as [1, 0].
            val currentParts = (checker.currentVersion as String).split(".").map { p -> p.toIntOrNull() ?: 0 }
            val newParts = it.split(".").map { p -> p.toIntOrNull() ?: 0 }

            // A longer version only counts as newer when all shared parts are equal
            var isNewer = newParts.size > currentParts.size
            val minLength = min(currentParts.size, newParts.size)
            // The first part that differs decides the result. For example, with current "1.2.3"
            // and new "1.3", index 1 gives 3 > 2, so the new version is newer. With current "1.2"
            // and new "1.2.0", no part differs, so the earlier length check makes the new version
            // newer.
            for (i in 0 until minLength) {
                if (newParts[i] > currentParts[i]) {
                    isNewer = true
                    break
                } else if (currentParts[i] > newParts[i]) {
                    isNewer = false
                    break
                }
            }

            if (isNewer) {
                val currentActivity = checker.activity as AppCompatActivity
                // If the activity is finishing, both the dialog and the notification are skipped.
                if (currentActivity.isFinishing) return@let

                // Because the dialog cannot be cancelled, the confirm button is the only way to
                // close it.
                AlertDialog.Builder(currentActivity)
                    .setTitle("Update Required")
                    .setMessage("Please update your Videoke Pro to the latest version to continue.")
                    .setPositiveButton("Update Now", ConfirmDialogListener(checker, 2))
                    .setCancelable(false)
                    .show()

                val notificationChannelId = checker.channelId as String
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The channel id is also used as its visible name. Registering the same id
                    // again does not create a second channel.
                    val channel = NotificationChannel(notificationChannelId, notificationChannelId, NotificationManager.IMPORTANCE_DEFAULT)
                    val notificationManager = currentActivity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.createNotificationChannel(channel)
                }

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(checker.storeUrl as String))
                // Android 12 and later require the immutable flag. With request code 0, an earlier
                // matching PendingIntent is reused and updated.
                val pendingIntent = PendingIntent.getActivity(currentActivity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                val builder = androidx.core.app.NotificationCompat.Builder(currentActivity, notificationChannelId)
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setContentTitle("New Update Available")
                    .setContentText("Please update your Videoke Pro to the latest version.")
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)

                // Any failure while posting is printed and swallowed, so the dialog already shown
                // stays up.
                try {
                    val notificationManager = NotificationManagerCompat.from(currentActivity)
                    val permission = ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.POST_NOTIFICATIONS)
                    // On Android 13 and later, if permission has not been granted, no notification
                    // is posted and only the dialog appears.
                    if (permission == PackageManager.PERMISSION_GRANTED) {
                        notificationManager.notify(checker.notificationId, builder.build())
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        // The notification permission only exists from Android 13 on
                        notificationManager.notify(checker.notificationId, builder.build())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
