/*
 * Loads a VAST chain for the given url, data source and string set. When the chain loader reports
 * End, the repository's validator checks the data source and its result is returned. Any other
 * chain result is passed through unchanged.
 */
package valvovia

import ru.renritec.adsdk.sdk.internal.core.vast.repository.VastRepositoryImpl
import ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser.model.VastParsingResult
import ru.renritec.adsdk.sdk.internal.core.vast.repository.model.Vast

internal suspend fun loadVastChain(vastRepositoryImpl: VastRepositoryImpl, url: String, vastDataSource: Vast.VastData, s: Set<String>): VastParsingResult {
    val chainResult = vastRepositoryImpl.loadVastChain(url, vastDataSource, s)
    // Only End triggers validation. Every other outcome, including errors, returns without
    // validating.
    if (chainResult is VastParsingResult.End) {
        return vastRepositoryImpl.validator.validate(vastDataSource)
    }

    return chainResult
}
