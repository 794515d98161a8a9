/*
 * Fetches and checks the VAST document for one advert. It refreshes the template parameters,
 * resolves the advert's URL template, calls the repository with a timeout in milliseconds, parses
 * the response body stream with VastParserV3 and passes the result to UmaValidator. A null at any
 * step returns Error(EmptyVast, null).
 */
package tech.galvatix.player.components.advert.domain.interactor

import tech.galvatix.player.components.advert.data.repository.AdvertRepository
import tech.galvatix.player.components.advert.domain.model.EmptyVast
import tech.galvatix.player.components.advert.domain.parser.VastParserV3
import tech.galvatix.player.components.advert.domain.validator.UmaValidator
import tech.galvatix.player.components.templateparam.TemplateParamsHolder
import tech.galvatix.player.pub.component.advert.Advert

internal class VastInteractorImpl(
    private val repository: AdvertRepository,
    private val templateParamsHolder: TemplateParamsHolder
) : VastInteractor {
    override fun getVast(advert: Advert): VastResult {
        // The parameter map is refreshed before resolving, so the URL is built from current
        // values.
        templateParamsHolder.templateParams.updateParamMap()
        val url = templateParamsHolder.templateParams.getResolvedString(advert.urlTemplate, true)

        // xmlTimeout is in seconds and defaults to 2.5, giving 2500 ms; 1.25 gives 1250 ms, and
        // any fractional millisecond is truncated by toLong.
        return repository.callAdXml(url, ((advert.xmlTimeout ?: 2.5) * 1000).toLong())
            ?.body()
            ?.byteStream()
            ?.let { VastParserV3().parse(it) }
            ?.let {
                UmaValidator().validateVast(it)
            } ?: VastResult.Error(EmptyVast, null)
    }
}
