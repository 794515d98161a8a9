/*
 * Sends log lines to Crashlytics as "tag: message" breadcrumbs and records errors as non-fatal
 * exceptions.
 */
package gpm.tnt_premier.logger.remote

import com.google.firebase.crashlytics.FirebaseCrashlytics
import gpm.tnt_premier.logger.AbstractLogWrapper

internal abstract class FirebaseLogWrapper : AbstractLogWrapper() {

    override fun message(tag: String, message: String?) {
        // A null message is logged as the literal text null.
        FirebaseCrashlytics.getInstance().log("$tag: $message")
    }

    override fun error(tag: String, throwable: Throwable?) {
        throwable?.let { FirebaseCrashlytics.getInstance().recordException(it) }
    }
}
