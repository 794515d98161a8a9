/*
 * Opens an onboarding action URL through an ExternalLinkResolver that is fetched lazily from Koin.
 */
package one.premier.features.onboardings.impl.presentation

import android.content.Context

import one.premier.features.onboardings.api.presentation.OnboardingActionLinkHandler
import one.premier.features.onboardings.api.presentation.external.ExternalLinkResolver

import org.koin.java.KoinJavaComponent

internal class BrowserLinkHandler : OnboardingActionLinkHandler {
    private val externalLinkResolver by KoinJavaComponent.getKoin().inject<ExternalLinkResolver>()

    /**
     * The resolver's open result is returned as is, and intentFlags plays no part in opening the
     * URL.
     */
    override fun invoke(context: Context, url: String, intentFlags: Int?): Boolean {
        return externalLinkResolver.open(context, url)
    }
}
