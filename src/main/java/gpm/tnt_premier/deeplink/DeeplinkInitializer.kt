/*
 * App Startup initializer that registers the Yandex deferred deep link handler with DeferredLinks
 * and then calls init. It runs after the Koin and analytics initializers.
 */
package gpm.tnt_premier.deeplink

import android.content.Context
import androidx.startup.Initializer
import gpm.tnt_premier.deeplink.businesslayer.DeferredLinks
import gpm.tnt_premier.deeplink.businesslayer.YandexDeferredDeepLinkHandler
import gpm.tnt_premier.feature.analytics.AnalyticsInitializer
import org.koin.androidx.startup.KoinInitializer
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DeeplinkInitializer : KoinComponent, Initializer<Unit> {
    override fun create(context: Context) {
        DeferredLinks.run {
            // The labelled this is needed because inside run the receiver is DeferredLinks, and
            // get must be called on this KoinComponent.
            addHandler(this@DeeplinkInitializer.get<YandexDeferredDeepLinkHandler>())
            init()
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>?>> {
        return listOf<Class<out Initializer<*>?>>(
            KoinInitializer::class.java,
            AnalyticsInitializer::class.java
        )
    }
}
