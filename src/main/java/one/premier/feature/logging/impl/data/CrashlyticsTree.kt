package one.premier.feature.logging.impl.data

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Класс [CrashlyticsTree] используется для отправки логов уровня INFO и ERROR в Firebase Crashlytics.
 *
 * @see Timber.Tree
 */
internal class CrashlyticsTree : Timber.Tree() {

    /**
     * Определяет, следует ли обрабатывать данный лог.
     *
     * @param tag Тег лога.
     * @param priority Уровень приоритета лога.
     * @return true, если лог следует обрабатывать, иначе false.
     */
    override fun isLoggable(tag: String?, priority: Int): Boolean {
        // Timber checks this before formatting, so VERBOSE, DEBUG and WARN never reach log.
        return (priority == Log.INFO || priority == Log.ERROR)
    }

    /**
     * Логирует сообщение с указанным тегом и уровнем приоритета в Firebase Crashlytics.
     *
     * @param priority Уровень приоритета лога.
     * @param tag Тег лога.
     * @param message Сообщение лога.
     * @param t Экземпляр исключения (если есть).
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        when (priority) {
            Log.INFO -> {
                // Sent as a breadcrumb "tag: message"; a null tag appears as "null".
                FirebaseCrashlytics.getInstance().log("$tag: $message")
            }

            Log.ERROR -> {
                // Only the exception is recorded and the message text is dropped; ERROR without a
                // throwable records nothing.
                t?.let { throwable ->
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                }
            }
        }
    }
}
