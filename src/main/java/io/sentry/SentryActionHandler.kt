/*
 * Routes Sentry, AndroidX, task-failure, ads-initialisation and OkHttp logging callbacks through
 * one class, with the constructor's kind picking the behaviour inside accept, run, test and log.
 * The other callbacks ignore kind and always do the same thing. An instance holds no state besides
 * kind, so each object is built for one role.
 */
package io.sentry

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.tasks.OnFailureListener
import com.yandex.mobile.ads.common.InitializationListener
import io.sentry.hints.Resettable
import io.sentry.hints.Retryable
import io.sentry.hints.SubmissionResult
import io.sentry.protocol.SentryId
import io.sentry.protocol.SentryStackFrame
import io.sentry.util.CollectionUtils
import io.sentry.util.HintUtils
import spay.zh
import nsk.ads.sdk.library.adsmanagment.MainAdsManager
import okhttp3.logging.HttpLoggingInterceptor
import ru.evtatia.sdk.auth.net.a as authLog
import ru.evtatia.sdk.two_fa.net.a as twoFaLog

class SentryActionHandler(val kind: Int) :
    y,
    HintUtils.SentryConsumer<Any>,
    ScopeCallback,
    Sentry.OptionsConfiguration<SentryOptions>,
    J,
    CollectionUtils.Predicate<Any>,
    OnFailureListener,
    InitializationListener,
    HttpLoggingInterceptor.Logger,
    OnApplyWindowInsetsListener {

    /**
     * Kind 1 resets a Resettable hint, kinds 9 and 11 mark a SubmissionResult as failed, kind 10
     * asks for a retry and kind 12 refuses one. Any other kind does nothing. A hint of the wrong
     * type throws ClassCastException.
     */
    override fun accept(hint: Any?) {
        when (kind) {
            1 -> (hint as Resettable).reset()
            9 -> (hint as SubmissionResult).setResult(false)
            10 -> (hint as Retryable).setRetry(true)
            11 -> (hint as SubmissionResult).setResult(false)
            12 -> (hint as Retryable).setRetry(false)
        }
    }

    override fun b() = null
    override fun a(session: Session) = Unit

    override fun configure(options: SentryOptions) {
        options.isEnableExternalConfiguration = true
    }

    /**
     * Kinds 2 and 3 clear the whole scope. Every other kind only sets the replay id to the empty
     * id and leaves the rest of the scope alone.
     */
    override fun run(scope: IScope) {
        when (kind) {
            2 -> scope.clear()
            3 -> scope.clear()
            else -> scope.replayId = SentryId.EMPTY_ID
        }
    }

    /**
     * Kind 6 keeps a frame only when isInApp is exactly true, so null counts as false. Other kinds
     * keep frames whose module is null or outside the listed platform packages: "java.util.List"
     * gives false, while "com.example.Foo" and a null module give true.
     */
    override fun test(frame: Any?) = when (kind) {
        6 -> java.lang.Boolean.TRUE == (frame as SentryStackFrame).isInApp
        else -> with((frame as SentryStackFrame).module) {
            !(this != null &&
                    (startsWith("sun.") ||
                            startsWith("java.") ||
                            startsWith("android.") ||
                            startsWith("com.android.")))
        }
    }

    /**
     * Kind 16 writes the message to authLog. Every other kind writes to twoFaLog.
     */
    override fun log(message: String) = when (kind) {
        16 -> authLog(message)
        else -> twoFaLog(message)
    }

    private fun discard(o: Any?) {
    }

    override fun onFailure(exception: Exception) {
        zh.a(exception)
    }

    override fun onInitializationCompleted() {
        MainAdsManager.a()
    }

    /**
     * Only the top inset becomes padding, and the other three sides are reset to 0. The result is
     * always a copy with the system window insets consumed, even when there were none to apply.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (insets.hasSystemWindowInsets()) {
            view.setPadding(0, insets.systemWindowInsetTop, 0, 0)
        }
        return insets.consumeSystemWindowInsets()
    }
}
