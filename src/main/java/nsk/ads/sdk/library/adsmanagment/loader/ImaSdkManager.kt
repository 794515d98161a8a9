/*
 * Holds one shared IMA SDK factory and its settings, created once by initialize. Both getters
 * throw IllegalStateException until initialize has run. initialize is synchronized and returns at
 * once on later calls, so the settings from the first call stay in force. The fields are assigned
 * only after the SDK's own initialize returns, and the initialized flag is set last.
 */
package nsk.ads.sdk.library.adsmanagment.loader

import android.content.Context

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings

import nsk.ads.sdk.library.configurator.NskConfiguration

/**
 * Use for initiation IMA Sdk and ImaSdkFactory to reuse instances.
 */
object ImaSdkManager {
    private var initialized = false
    private var mSdkSettings: ImaSdkSettings? = null
    private var mSdkFactory: ImaSdkFactory? = null

    private fun checkInitialized() {
        if (!initialized) {
            throw IllegalStateException("ImaSdkManager not initialized. Call initialize() first.")
        }
    }

    fun getSdkFactory(): ImaSdkFactory {
        checkInitialized()
        return mSdkFactory ?: throw IllegalStateException("ImaSdkFactory is null after initialization. This should not happen.")
    }

    fun getSdkSettings(): ImaSdkSettings {
        checkInitialized()
        return mSdkSettings ?: throw IllegalStateException("ImaSdkSettings is null after initialization. This should not happen.")
    }

    @Synchronized
    fun initialize(context: Context) {
        // Later calls return here, so any context or configuration change passed after the first
        // call has no effect.
        if (initialized) return

        val sdkFactory = ImaSdkFactory.getInstance()
        val settings = sdkFactory.createImaSdkSettings().apply {
            language = "ru"
            // Ad breaks are not played automatically.
            setAutoPlayAdBreaks(false)
            setDebugMode(false)
            if (NskConfiguration.isDenyWrapper) {
                // With isDenyWrapper set, no VAST redirects are followed, so wrapper ads cannot
                // resolve.
                maxRedirects = 0
            }

        }

        with(sdkFactory){
            // Uses the application context, so the singleton does not hold on to an Activity.
            with(context.applicationContext) {
                // With two arguments, this call resolves to ImaSdkFactory.initialize(Context,
                // ImaSdkSettings), not to this object's one-argument initialize.
                initialize(this, settings)
            }
        }
        mSdkFactory = sdkFactory
        mSdkSettings = settings
        initialized = true
    }
}
