/*
 * Chooses a DeepLinkParser from the link's URI scheme. App and web schemes get HttpLinkParser,
 * ONE_LINK_HOST gets none, and anything else is logged and gets FallbackParserImpl.
 */
package gpm.tnt_premier.deeplink.businesslayer

import android.net.Uri
import gpm.tnt_premier.deeplink.businesslayer.parser.FallbackParserImpl
import gpm.tnt_premier.deeplink.businesslayer.parser.HttpLinkParser
import one.premier.logger.DummyLog

class DeepLinkParserFactory: DeepLinkParser.Factory {

    private val logger: DummyLog by lazy { one.premier.logger.Logger.createLogger(TAG) }

    override fun create(link: String): DeepLinkParser? {

        // Uri.parse does not validate, and a link with no scheme gives a null scheme. For example,
        // "collections" lands in the else branch, is logged, and falls back.
        val uri = Uri.parse(link)

        return when (uri.scheme) {
            "one.premier", HTTP_SCHEME, HTTPS_SCHEME -> {
                HttpLinkParser()
            }
            ONE_LINK_HOST -> {
                null
            }
            else -> {
                logger.error(IllegalArgumentException("Invalid scheme[${uri.scheme}], source[$link]"))
                FallbackParserImpl()
            }
        }
    }

    companion object {
        const val HTTP_SCHEME = "http"
        const val HTTPS_SCHEME = "https"
        const val PREMIER_HOST = "one.premier"
        const val ONE_LINK_HOST = "premierone.onelink.me"
        const val TAG = "DeepLinkParser"
    }
}
