package one.premier.handheld.presentationlayer.components

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Decides whether a screen may offer the curtain that asks to switch the app's notifications on.
 * One instance serves the whole app (a Koin singleton), so once a screen has shown the curtain no
 * other screen shows it again while the process lives.
 */
class EnablePushNotificationComponent(private val context: Context) {

    private var shown = false

    /**
     * True while the system keeps the app's notifications off and the curtain has not been shown
     * yet; a true answer counts as the curtain being shown.
     */
    fun canShowEnablePushNotification(): Boolean {
        if (shown || NotificationManagerCompat.from(context).areNotificationsEnabled()) return false
        shown = true
        return true
    }

    companion object
}
