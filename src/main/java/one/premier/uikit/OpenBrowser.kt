package one.premier.uikit

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens [url] in a browser app, through the system chooser when [withChooser] is set. Returns false
 * when no app can open it.
 */
fun openBrowser(context: Context, url: String, withChooser: Boolean): Boolean {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    val launch = if (withChooser) Intent.createChooser(intent, null) else intent
    // Any context may be passed, so the activity starts in a new task when it is not an activity.
    launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return try {
        context.startActivity(launch)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
