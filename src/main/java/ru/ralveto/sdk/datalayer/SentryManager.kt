/*
 * Reports this SDK's errors to Sentry. `setup` chooses between two paths: if the host app has not
 * enabled Sentry, the SDK initializes global Sentry itself on an IO coroutine; otherwise it builds
 * private scopes with their own client. `captureException` then sends to those private scopes or
 * to global Sentry, depending on the flag `setup` sets. The DSN and environment are both chosen by
 * matching `config.baseUrl` against URL resources.
 */
package ru.ralveto.sdk.datalayer

import android.content.Context
import io.sentry.Scope
import io.sentry.Scopes
import io.sentry.Sentry
import io.sentry.SentryClient
import io.sentry.SentryOptions
import io.sentry.UncaughtExceptionHandlerIntegration
import io.sentry.android.core.SentryAndroid
import io.sentry.protocol.SentryException
import io.sentry.protocol.SentryStackFrame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.ralveto.sdk.R
import ru.ralveto.sdk.objects.GidConfig

internal object SentryManager {
    /**
     * Set to true only by `setup` when Sentry was already enabled. While false, `captureException`
     * goes through global `Sentry`.
     */
    private var clientUseSentry: Boolean = false
    /**
     * Stays null until `bind` runs.
     */
    private var scopes: Scopes? = null

    /**
     * Read on every access, so the DSN and environment follow the current config.
     */
    private val config: GidConfig
        get() = GidConfigProvider.config

    private fun bind(context: Context) {
        val options = SentryOptions().apply {
            dsn = getSentryDsn(context)
            isEnableUncaughtExceptionHandler = true

            this.environment = getSentryEnvironment(context)
            this.release = "2.0.1"
        }
        // These three scopes are fresh, and a new `SentryClient` is bound to the global one.
        // Events sent through them use this SDK's options, not the host app's global setup.
        val isolationScope = Scope(options)
        val globalScope = Scope(options)
        val currentScope = Scope(options)
        val rootScopes = Scopes(currentScope, isolationScope, globalScope, "GidSDK Android")
        this.scopes = rootScopes
        globalScope.bindClient(SentryClient(options))

        // Registers uncaught-exception reporting against the private scopes. Without this, crashes
        // would not reach them.
        val integration = UncaughtExceptionHandlerIntegration()
        options.addIntegration(integration)
        scopes?.let { integration.register(it, options) }
    }


    /**
     * The prod, preprod and sandbox base URLs share one DSN. Any other base URL gets the second
     * DSN.
     */
    private fun getSentryDsn(context: Context) =
        when (config.baseUrl) {
            context.getString(R.string.prod_gid_base_url),
            context.getString(R.string.preprod_gid_base_url),
            context.getString(R.string.sandbox_gid_base_url) -> context.getString(R.string.gid_sentry_prod_dsn)

            else -> context.getString(R.string.gid_sentry_dsn)
        }


    /**
     * For a base URL that matches none of the three, the environment comes from `findEnvInUrl`. If
     * that returns null, the environment is "unknown".
     */
    private fun getSentryEnvironment(context: Context) =
        when (config.baseUrl) {
            context.getString(R.string.prod_gid_base_url) -> "prod"
            context.getString(R.string.preprod_gid_base_url) -> "preprod"
            context.getString(R.string.sandbox_gid_base_url) -> "sandbox"
            else -> GidUtils.findEnvInUrl(config.baseUrl) ?: "unknown"
        }

    internal fun init(context: Context) {
        SentryAndroid.init(
            context,
        ) { options ->
            options.apply {
                dsn = getSentryDsn(context)
                isEnableUncaughtExceptionHandler = true

                this.environment = getSentryEnvironment(context)
                this.release = "2.0.1"
                // Only report events whose stack trace passes through the SDK's own code
                this.beforeSend = SentryOptions.BeforeSendCallback { event, _ ->
                    val currentStacktrace = event.exceptions?.let { exceptions ->
                        exceptions.fold(emptyList<SentryStackFrame>()) { stackFrames: List<SentryStackFrame>, exception: SentryException ->
                            stackFrames + (exception.stacktrace?.frames ?: emptyList())
                        }
                    } ?: emptyList()

                    // Returning null drops the event. For example, an event with no exceptions, or
                    // one whose frames all lie outside the package prefix, yields null and is not
                    // sent.
                    currentStacktrace.find { frame: SentryStackFrame ->
                        frame.module?.startsWith("ru.ralveto.sdk") == true
                    }?.let { event }
                }
                this.isSendDefaultPii = true
            }
        }
    }

    fun captureException(error: Throwable) {
        // When capturing is disabled in config, errors are not reported.
        if (config.sentryCapturingEnabled) {
            if (clientUseSentry) {
                scopes?.captureException(error)
            } else {
                Sentry.captureException(error)
            }
        }
    }

    fun setup(context: Context) {
        // If the host app has not initialized Sentry, the SDK does it off the caller's thread. If
        // it has, the SDK keeps its events apart through `bind`.
        if (!Sentry.isEnabled()) {
            CoroutineScope(Dispatchers.IO).launch {
                init(context)
            }
        } else {
            clientUseSentry = true
            bind(context)
        }
    }
}
