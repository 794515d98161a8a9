package com.misavel.prevention.mobile_kit

import android.content.Context
import android.net.Uri
import com.misavel.prevention.AppContextHolder
import com.misavel.prevention.ExternalConfig
import com.misavel.prevention.KfpSessionManager
import kotlinx.coroutines.flow.StateFlow
import java.net.URL

/**
 * Main entry point for interacting with the KFP Mobile Kit.
 *
 * This class provides properties and methods to manage the SDK's lifecycle,
 * including activation, and to access the core service.
 */
class KfpMobileKit {

    companion object {

        /**
         * Checks if the KFP Mobile Kit has been successfully activated.
         *
         * @return `true` if the SDK is activated, `false` otherwise.
         */
        @JvmStatic
        val isActivated: Boolean
            get() = KfpSessionManager.isActivated

        /**
         * Gets a [StateFlow] that emits the activation status of the SDK.
         * This allows observing the activation state for changes over time.
         *
         * @return A [StateFlow] emitting `true` when the SDK is activated.
         */
        @JvmStatic
        val isActivatedFlow: StateFlow<Boolean>
            get() = KfpSessionManager.isInitializedFlow


        /**
         * This is read from KfpSessionManager on every access and may be null, so check it before
         * use.
         */
        @JvmStatic
        val kfpServiceInstance: KfpService?
            get() = KfpSessionManager.kfpService

        /**
         * Activates the KFP Mobile Kit.
         *
         * @param applicationContext The application context, required to initialize SDK components.
         * @param rootUrl Optional root URL; when it is a valid URL, the service endpoints are built from it.
         * @param result A callback to receive the outcome of the activation.
         */
        @JvmStatic
        fun activate(
            applicationContext: Context,
            rootUrl: String? = null,
            result: ((KfpActivateResult) -> Unit)? = null,
        ) {
            // Only the paths of these addresses are appended to the root URL
            val externalConfig = rootUrl
                ?.run { runCatching { URL(this) }.getOrNull() }
                ?.let {
                    // A rootUrl R yields R + "/stat" and R + "/config/v1". R is used exactly as
                    // given.
                    ExternalConfig(
                        rootUrl + Uri.parse("https://api.service.example/zwjsqd").path,
                        statisticsUrl = rootUrl + Uri.parse("https://api.service.example/stat").path,
                        configUpdateUrl = rootUrl + Uri.parse("https://api.service.example/config/v1").path,
                    )
                }
            // externalConfig is null when rootUrl is null or rejected by URL, and the flag passed
            // next is true exactly then. The context goes to AppContextHolder before activation
            // starts.
            KfpSessionManager.activate(
                AppContextHolder.setApplicationContext(applicationContext),
                externalConfig,
                externalConfig == null,
                result
            )
        }
    }
}
