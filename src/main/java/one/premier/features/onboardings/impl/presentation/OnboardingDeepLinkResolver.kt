/*
 * Checks whether a URL parses into a known deep link without navigating anywhere, using a parser
 * factory fetched lazily from Koin.
 */
package one.premier.features.onboardings.impl.presentation

import gpm.tnt_premier.deeplink.businesslayer.DeepLinkParser
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams

import org.koin.java.KoinJavaComponent

internal class OnboardingDeepLinkResolver {
    private val deepLinkParserFactory by KoinJavaComponent.getKoin().inject<DeepLinkParser.Factory>()

    operator fun invoke(url: String): Boolean {
        // Blank input, a missing parser or a thrown exception all give Unknown, and so false.
        val deepLinkParams = if (url.isNotBlank()) {
            runCatching {
                deepLinkParserFactory.create(url)?.parse(url) ?: DeepLinkParams.Unknown
            }.getOrElse { DeepLinkParams.Unknown }
        } else {
            DeepLinkParams.Unknown
        }

        return deepLinkParams != DeepLinkParams.Unknown
    }
}
