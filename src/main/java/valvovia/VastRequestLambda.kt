/*
 * Requests a VAST ad for a viewer and returns a content provider, or null after posting an event.
 * AdRequestSender runs first on the IO dispatcher. Then the request URL is built from the
 * settings, saved on the viewer, and the response is downloaded and parsed. The first XML element
 * chooses the path: VAST is parsed and checked for empty pods, nobanner ends processing, and
 * anything else is reported as a parsing error. A VAST result gives a VAST content provider; when
 * there is no result, the raw data goes to the MRAID provider.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.xml.sax.SAXParseException
import org.xmlpull.v1.XmlPullParser

import ru.valvoro.ctc_android_adsdk.AdViewer
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.adSettings.ComplexSettings
import ru.valvoro.ctc_android_adsdk.adcontentproviders.MraidContentProvider
import ru.valvoro.ctc_android_adsdk.adcontentproviders.VASTContentProvider
import ru.valvoro.ctc_android_adsdk.network.NetworkManager
import ru.valvoro.extensions.clearEmptyParams
import ru.valvoro.extensions.prepareUrlWithParams
import ru.valvoro.extensions.processBrackets
import ru.valvoro.extensions.processMustaches
import ru.valvoro.extensions.toXmlPullParser
import ru.valvoro.models.ErrorTracking
import ru.valvoro.models.VAST

import tv.valvoro.ads.entries.AdData
import tv.valvoro.ads.listeners.AdProcessingEvent
import tv.valvoro.ads.listeners.AdsBlockEvent

class VastRequestLambda(
    @JvmField val viewController: AdViewer,
    @JvmField val vastUrl: String,
    @JvmField val settings: AdSettings,
    @JvmField val index: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return try {
            // withContext suspends until the send step returns, so it always finishes before the
            // URL is prepared.
            withContext(Dispatchers.IO, AdRequestSender(settings, viewController, index))

            // The URL is saved on the viewer before the download, so the parser and every posted
            // event use this prepared URL; the slot length is null when no slot length interface
            // is set.
            viewController.url = vastUrl
                .prepareUrlWithParams(
                    settings
                        .slotLengthInterface
                        ?.currentSlotLengthSec,
                    settings.gaid,
                    settings.ruid
                ).clearEmptyParams()
            // Any exception thrown while fetching or awaiting is handled by the catch blocks at
            // the end.
            val data = NetworkManager.getData(
                viewController.url,
                settings.httpClientSettings,
                viewController.onGotErrorWhileUnwrap
            ).await()
            val newPullParser = data.toXmlPullParser()

            var result: VAST? = null
            // Skips everything before the first element; if input ends first, the name is null and
            // the else branch reports a parsing error.
            var eventType = newPullParser.eventType
            while (eventType != XmlPullParser.START_TAG && eventType != XmlPullParser.END_DOCUMENT) {
                eventType = newPullParser.next()
            }
            // The match is case-sensitive, so a root element spelled differently counts as a
            // parsing error.
            when (newPullParser.name) {
                "VAST" -> {
                    result = VAST.parseVast(newPullParser, viewController.url)
                }
                "nobanner" -> {
                    // A nobanner response carries no ad, so no content provider is built.
                    settings.adProcessingEventBus?.post(
                        AdProcessingEvent
                            .EndProcessingAd(
                                AdData(
                                    getUrl = viewController.url,
                                    isAdPod = viewController.getIsAdPodFromView(),
                                    isNobanner = true
                                )
                            )
                    )
                    return null
                }
                else -> {
                    settings.adsBlockEventBus?.post(
                        AdsBlockEvent.AdRequestError(
                            viewController.url,
                            ErrorTracking.XmlParsingError()
                        )
                    )
                    return null
                }
            }

            // When result is null this check is skipped, and the final expression falls back to
            // the MRAID provider with the raw response.
            if (result != null) {
                val pods = result.pods
                // A null pod list skips this check; only a present but empty list counts as an
                // empty VAST.
                if (pods != null && pods.isEmpty()) {
                    // The settings' bracket values are copied first, so the empty-VAST code
                    // replaces any [ERRORCODE] entry they hold.
                    val map = mutableMapOf<String, String>().apply {
                        settings.valuesForBrackets?.let { putAll(it) }
                        this["[ERRORCODE]"] = ErrorTracking.EmptyVastError().code.toString()
                    }
                    // Each error URL has its bracket macros, then mustache placeholders, filled
                    // and its empty parameters removed before the error requests are sent.
                    NetworkManager.error(
                        result.errors.map { error ->
                            error.processBrackets(map)
                                .processMustaches(settings.valuesForMustaches)
                                .clearEmptyParams()
                        },
                        settings as? ComplexSettings,
                        index
                    )
                    // After the empty-VAST error, no content provider is created from this result.
                    settings.adsBlockEventBus?.post(
                        AdsBlockEvent.AdRequestError(viewController.url, ErrorTracking.EmptyVastError())
                    )
                    return null
                }
            }

            (
                result?.let { VASTContentProvider.create(viewController.url, it, viewController.resolveContext()) }
                    ?: MraidContentProvider.create(data, viewController.resolveContext())
            )
        } catch (e: SAXParseException) {
            // Malformed XML is reported as a parsing error instead of with the raw exception.
            settings.adsBlockEventBus?.post(
                AdsBlockEvent.AdRequestError(viewController.url, ErrorTracking.XmlParsingError())
            )
            null
        } catch (e: Exception) {
            // Any other exception is posted as the error itself, and the request still yields
            // null.
            settings.adsBlockEventBus?.post(AdsBlockEvent.AdRequestError(viewController.url, e))
            null
        }
    }
}
