/*
 * Fetches the VAST XML for an advert, then parses and validates it, and follows wrapper ads
 * recursively, attaching each resolved child VAST to its wrapper. getVast waits for each request
 * in turn, so a chain of wrappers costs one request per level. Failures come back as
 * VastResult.Error with a template, and wrapper-related errors carry the error tracking URLs of
 * the wrapper involved.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.interactor

import tech.galvatix.player.internal.feature.ads.core.domain.model.EmptyVast
import tech.galvatix.player.internal.feature.ads.core.domain.model.LinearDisplayError
import tech.galvatix.player.internal.feature.ads.core.domain.model.Wrapper
import tech.galvatix.player.internal.feature.ads.core.domain.model.WrapperLimitReached
import tech.galvatix.player.internal.feature.ads.core.domain.model.WrapperNoAd
import tech.galvatix.player.internal.feature.ads.core.domain.model.WrapperTimeout
import tech.galvatix.player.internal.feature.ads.core.domain.parser.VastParserV3
import tech.galvatix.player.internal.feature.ads.core.domain.validator.UmaValidator
import tech.galvatix.player.internal.feature.ads.core.data.repository.AdvertRepository
import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParamsHolder
import tech.galvatix.player.pub.component.advert.Advert

internal class VastInteractorImpl(
    private val repository: AdvertRepository,
    private val templateParamsHolder: TemplateParamsHolder
) : VastInteractor {

    companion object {
        /**
         * The root document is depth 0; a wrapper found at depth 4 is not followed and yields
         * WrapperLimitReached, so a chain has at most five documents.
         */
        const val MAX_WRAPPER_VAST_DEPTH = 5
    }

    override fun getVast(advert: Advert): VastResult = resolveVast(advert, 0, null)

    /**
     * lastWrapperErrorTrackings are the error URLs of the wrapper that led to this advert, and
     * null for the root call.
     */
    private fun resolveVast(advert: Advert, currentDepth: Int, lastWrapperErrorTrackings: List<String>?): VastResult {
        val isWrapper = currentDepth > 0

        with(templateParamsHolder) {
            // The parameter map is refreshed before each request, so macros in the URL get current
            // values.
            templateParams.updateParamMap()
            val resolvedUrl = templateParams.getResolvedString(
                url = advert.urlTemplate,
                truncate = true
            )
            // Seconds to milliseconds: the default 2.5 gives 2500, and 1.2 gives 1200.
            val xmlTimeout = advert.xmlTimeout ?: 2.5
            val timeoutMillis = (xmlTimeout * 1000).toLong()
            val response = repository.callAdXml(
                url = resolvedUrl,
                timeoutMillis = timeoutMillis
            )

            // A null response at depth 0 gives LinearDisplayError and at a deeper level gives
            // WrapperTimeout. A response with no body or unparseable XML gives EmptyVast. None of
            // these attach error tracking URLs.
            var result = when {
                response != null -> {
                    val inputStream = response.body?.byteStream()
                    val parsedVast = inputStream?.let { VastParserV3().parse(inputStream) }
                    parsedVast?.let { UmaValidator().validateVast(parsedVast) } ?: VastResult.Error(template = EmptyVast)
                }

                isWrapper -> VastResult.Error(template = WrapperTimeout)
                else -> VastResult.Error(template = LinearDisplayError)
            }

            if (result is VastResult.Success) {
                val vast = result.vast

                // A valid document with no ads returns WrapperNoAd carrying the parent wrapper's
                // error URLs, which are null at the root.
                if (vast.ads.isEmpty()) {
                    return VastResult.Error(template = WrapperNoAd, errorTrackingUrls = lastWrapperErrorTrackings)
                }

                var wrapperErrorResult: VastResult? = null

                // Every wrapper ad is resolved in order. Successes are stored on the wrapper, and
                // the first failure replaces the whole result, even when other ads resolved.
                vast.ads.forEach { ad ->
                    ad.wrapper?.let { wrapper ->
                        val wrapperResult = if (currentDepth == MAX_WRAPPER_VAST_DEPTH - 1) {
                            VastResult.Error(template = WrapperLimitReached, errorTrackingUrls = wrapper.errors)
                        } else {
                            resolveVast(WrapperAdvert(wrapper), currentDepth + 1, wrapper.errors)
                        }
                        if (wrapperResult is VastResult.Success) {
                            wrapper.resolvedVast = wrapperResult.vast
                        } else if (wrapperResult is VastResult.Error && wrapperErrorResult == null) {
                            // the first wrapper error is reported
                            wrapperErrorResult = wrapperResult
                        }
                    }
                }
                if (wrapperErrorResult != null) result = wrapperErrorResult!!
            }

            return result
        }
    }

    /**
     * Turns a wrapper's URL into an Advert for the next level, with fixed timeouts that ignore the
     * outer advert's values.
     */
    private class WrapperAdvert(wrapper: Wrapper) : Advert {
        override val name = "wrapper"
        override val urlTemplate = wrapper.url
        override val adTimeout = 3.0
        override val xmlTimeout = 2.5
    }
}
