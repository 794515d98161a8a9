/*
 * Parses an onboarding action URL into deep-link params and routes them. On TV, or when the
 * context owns an app navigator, the navigator handles them; otherwise the main activity is
 * started with an intent from MainActivityIntentProvider. Both dependencies come lazily from Koin.
 */
package one.premier.features.onboardings.impl.presentation

import android.content.Context

import gpm.premier.component.presentationlayer.misc.isTv
import gpm.premier.component.presentationlayer.navigation.AppNavigationOwner
import gpm.tnt_premier.deeplink.businesslayer.DeepLinkParser
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams

import one.premier.features.onboardings.api.presentation.MainActivityIntentProvider
import one.premier.features.onboardings.api.presentation.OnboardingActionLinkHandler

import org.koin.java.KoinJavaComponent

internal class DeepLinkHandlerImpl : OnboardingActionLinkHandler {
    private val deepLinkParserFactory by KoinJavaComponent.getKoin().inject<DeepLinkParser.Factory>()
    private val mainActivityIntentProvider by KoinJavaComponent.getKoin().inject<MainActivityIntentProvider>()

    override fun invoke(context: Context, url: String, intentFlags: Int?): Boolean {
        // Blank URLs, a factory that returns no parser, and any parser exception all become
        // Unknown. The caller then gets false instead of a crash.
        val deepLinkParams = if (url.isNotBlank()) {
            runCatching {
                deepLinkParserFactory.create(url)?.parse(url) ?: DeepLinkParams.Unknown
            }.getOrElse { DeepLinkParams.Unknown }
        } else {
            DeepLinkParams.Unknown
        }

        if (deepLinkParams == DeepLinkParams.Unknown) {
            return false
        }

        val appNavigator = (context as? AppNavigationOwner<*>)?.appNavigator

        // On TV without a navigator nothing is opened, yet the method still returns true.
        if (context.isTv() || appNavigator != null) {
            appNavigator?.navigate(deepLinkParams)
        } else {
            // No in-app navigator on mobile: open the main activity with the parsed deep link
            if (intentFlags != null) {
                // Caller flags are added to the plain intent. Without flags the root intent is
                // used, and a null root intent starts nothing.
                val intent = mainActivityIntentProvider.getIntent(context, deepLinkParams)
                    .addFlags(intentFlags)
                context.startActivity(intent)
            } else {
                val intent = mainActivityIntentProvider.getRootIntent(context, deepLinkParams)
                if (intent != null) {
                    context.startActivity(intent)
                }
            }
        }

        return true
    }
}
