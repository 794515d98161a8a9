package one.premier.logger.firebase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import one.premier.logger.AbstractLogWrapper

/**
 * Sends Logger output to Firebase Crashlytics: messages as breadcrumbs "tag: message", errors as
 * non-fatal exceptions.
 */
class FirebaseLogWrapper : AbstractLogWrapper() {

    override fun message(tag: String, message: String?) {
        FirebaseCrashlytics.getInstance().log("$tag: $message")
    }

    override fun error(tag: String, throwable: Throwable?) {
        // A null throwable is skipped, so nothing is recorded.
        throwable?.let { FirebaseCrashlytics.getInstance().recordException(it) }
    }
}
