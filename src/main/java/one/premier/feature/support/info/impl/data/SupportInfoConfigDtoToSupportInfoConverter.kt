/*
 * Maps the network support DTO to the domain model.
 */
package one.premier.feature.support.info.impl.data

import one.premier.feature.support.info.entity.SupportInfo
import one.premier.feature.support.info.impl.data.network.entity.SupportInfoDto

internal class SupportInfoConfigDtoToSupportInfoConverter {

    /**
     * Null input gives null; a missing url or description becomes an empty string, and the url is
     * trimmed of surrounding whitespace.
     */
    fun convert(from: SupportInfoDto?): SupportInfo? {
        return from?.run {
            SupportInfo(
                qrImageUrl = (url ?: "").trim(),
                description = description ?: "",
            )
        }
    }
}
