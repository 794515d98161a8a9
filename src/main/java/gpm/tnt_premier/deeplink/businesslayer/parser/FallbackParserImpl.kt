package gpm.tnt_premier.deeplink.businesslayer.parser

import gpm.tnt_premier.deeplink.businesslayer.DeepLinkParser
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams

/**
 * Parser for links of a scheme the app does not handle: every such link gives Unknown, the
 * fallback for links that match no other case.
 */
class FallbackParserImpl : DeepLinkParser {
    override fun parse(link: String, applicationId: String?): DeepLinkParams = DeepLinkParams.Unknown
}
