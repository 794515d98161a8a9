package tech.galvatix.player.internal.feature.ads.core.domain.model

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import tech.galvatix.player.internal.feature.ads.core.presentation.model.AdvertStat
import tech.galvatix.player.internal.feature.ads.core.presentation.model.UiExtensionEvent

/**
 * Implements the model containing in-line creative.
 *
 * @property adSystem information about system that received an advert.
 * @property adTitle title of ad.
 * @property errors error of failed ad.
 * @property impression impression of ad.
 * @property creatives list of ad creatives.
 * @property extensions list of ad extensions.
 */
@Suppress("CanBeParameter")
internal class InLine(
    val adSystem: AdSystem,
    val adTitle: String,
    val errors: List<String>?,
    var impression: List<String>,
    val creatives: List<Creative>,
    val extensions: List<Extension>?,
) {
    private fun findExtensionData(type: String): String? {
        // The first extension of the given type wins. Returns null when extensions are missing or
        // none match.
        return extensions?.firstOrNull { it.type == type }?.data
    }

    fun getAdvertStat(): AdvertStat {
        // Only the first creative feeds the statistics; later creatives are ignored.
        val firstCreative = creatives.firstOrNull()

        val clicks = firstCreative?.linear?.videoClick?.clickTracking?.map { it.url }
        val creativeEvents = firstCreative?.getUiTrackingEvents()
        // Only skip and click extensions become events. Absent ones are dropped, so the list may
        // be empty.
        val extensionEvents = arrayOf(ExtensionsType.SKIP_AD, ExtensionsType.ADD_CLICK)
            .mapNotNull {
                val data = findExtensionData(it) ?: return@mapNotNull null
                UiExtensionEvent(it, data)
            }
        return AdvertStat(
            clicks,
            impression,
            creativeEvents,
            extensionEvents
        )
    }

    /**
     * Converts in-line creative into UI model.
     *
     * @param advertStat advert statistics containing data for ads.
     * @param widthVideo optimal video width.
     *
     * @return UI model of advert.
     */
    fun toUiAdvert(
        advertStat: AdvertStat,
        widthVideo: Int,
        timeout: Double,
        wrapper: Wrapper?
    ): tech.galvatix.player.internal.feature.ads.core.presentation.model.UiAdvert? {
        val firstCreative = creatives.firstOrNull()
        // The creative's own extension comes first, and the wrapper's is the fallback.
        val linkText = findExtensionData(ExtensionsType.LINK_TXT) ?: wrapper?.getFirstExtensionByType(ExtensionsType.LINK_TXT)

        // The creative's own extension comes first, the wrapper's one is the fallback.
        val rawSkipOffset = findExtensionData(ExtensionsType.SKIP_TIME) ?: wrapper?.getFirstExtensionByType(ExtensionsType.SKIP_TIME)
        // The first time format that parses the skip time gives the offset in milliseconds.
        val skipOffsetMs = rawSkipOffset?.let { raw ->
            arrayOf("HH:mm:ss", "mm:ss", "ss").asSequence()
                .map { pattern -> SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") } }
                .mapNotNull { format ->
                    try {
                        // Parsing in UTC makes the epoch time equal the duration. "01:30" fails
                        // under HH:mm:ss and gives 90000 under mm:ss.
                        format.parse(raw)?.time
                    } catch (e: ParseException) {
                        null
                    }
                }
                .firstOrNull()
        }
        // The title defaults to an empty string when neither source has it.
        val title = findExtensionData(ExtensionsType.AD_TITLE) ?: wrapper?.getFirstExtensionByType(ExtensionsType.AD_TITLE) ?: ""

        val isClickableExtension = findExtensionData(ExtensionsType.IS_CLICKABLE) ?: wrapper?.getFirstExtensionByType(ExtensionsType.IS_CLICKABLE)
        // A missing extension means clickable. Otherwise only "true" or "1" enable clicks, and any
        // other value disables them.
        val isClickable = (isClickableExtension == "true" || isClickableExtension == "1") || isClickableExtension == null

        val duration = firstCreative?.linear?.skipOffset?.time
        val clickThroughUrl = firstCreative?.linear?.videoClick?.clickThrough?.url ?: ""

        val uiMediaFile = firstCreative?.getUiMediaFile(widthVideo, timeout)
        // Unlike the other extensions, skipAll is read only from this in-line, never from the
        // wrapper. An absent value means false.
        val allowSkipAll = findExtensionData(ExtensionsType.SKIP_ALL).let { it == "1" || it == "true" }

        var uiAdvert: tech.galvatix.player.internal.feature.ads.core.presentation.model.UiAdvert? = null

        // Without a playable media file no advert is built, so null means there is nothing to
        // show.
        if (uiMediaFile != null) {
            uiAdvert = tech.galvatix.player.internal.feature.ads.core.presentation.model.UiAdvert(
                apiFramework = firstCreative?.apiFramework,
                internalInLine = this,
                uiMediaFile = uiMediaFile,
                skipOffsetMs = duration,
                skipTimeMs = skipOffsetMs,
                adTitle = title,
                linkText = linkText ?: "",
                advertiserLink = clickThroughUrl,
                isClickable = isClickable,
                advertStat = advertStat,
                skipAll = allowSkipAll
            )
        }

        return uiAdvert
    }

}
