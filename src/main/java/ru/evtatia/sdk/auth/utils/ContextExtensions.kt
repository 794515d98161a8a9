/*
 * Context helpers that open the dialer, an app store, or a mail client through implicit intents.
 * When no activity can handle an intent, the helpers catch ActivityNotFoundException and report it
 * as an alert notice through a Channel, so the caller gets feedback instead of a crash.
 */
package ru.evtatia.sdk.auth.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.logging.EvtaTiaLogger
import java.net.URLEncoder

internal suspend fun Context.callPhone(phoneNumber: String, notices: Channel<Notice>) {
    try {
        // ACTION_DIAL only fills in the number in the dialer and does not place the call.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)))
    } catch (e: ActivityNotFoundException) {
        notices.send(Notice.alert(getString(R.string.auth_error_no_dialer)))
    }
}

/**
 * Walks down the chain of ContextWrapper base contexts until it reaches an Activity. It returns
 * null when the chain ends without one, for example with the application context.
 */
fun Context.findActivity(): Activity? {
    return if (this is Activity) {
        this
    } else if (this is ContextWrapper) {
        this.baseContext.findActivity()
    } else {
        null
    }
}

internal suspend fun Context.goToStore(packageName: String, notices: Channel<Notice>) {
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")
            )
        )
    } catch (e: ActivityNotFoundException) {
        EvtaTiaLogger.e(javaClass.name, "activity for market:// not found", e)
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("appmarket://details?id=$packageName")
                )
            )
        } catch (e: ActivityNotFoundException) {
            EvtaTiaLogger.e(javaClass.name, "activity for appmarket:// not found", e)
            noticeError(
                notices,
                getString(R.string.auth_error_no_app_market)
            )
        }
    } catch (e: IllegalStateException) {
        // An IllegalStateException is only logged, and no notice is sent.
        EvtaTiaLogger.e(javaClass.name, "error", e)
    }
}

fun Context.isAppInstalled(applicationPackage: String): Boolean {
    return try {
        // A missing package throws NameNotFoundException rather than returning null, so that
        // exception is how this returns false.
        packageManager.getPackageInfo(applicationPackage, 0) != null
    } catch (ignore: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * Sends an email.
 *
 * If subject/text is set to null it will be excluded from the intent.
 */
internal suspend fun Context.sendEmail(
    email: String,
    subject: String? = null,
    text: String? = null,
    notices: Channel<Notice>
) {
    // URLEncoder does form encoding, which turns spaces into "+". mailto wants "%20", so "Hi
    // there" becomes "Hi%20there".
    fun encode(value: String): String =
        URLEncoder.encode(
            value,
            "UTF-8"
        ).replace("+", "%20")

    try {
        val uri =
            "mailto:$email" + listOfNotNull(
                subject?.let { encode(it) }?.let { "subject=$it" },
                text?.let { encode(it) }?.let { "body=$it" }
            ).joinToString(separator = "&", prefix = "?")
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(uri)))
    } catch (e: ActivityNotFoundException) {
        notices.send(Notice.alert(getString(R.string.auth_error_no_email_client)))
    }
}
