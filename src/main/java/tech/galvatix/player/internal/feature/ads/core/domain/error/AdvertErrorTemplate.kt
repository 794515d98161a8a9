package tech.galvatix.player.internal.feature.ads.core.domain.error

import tech.galvatix.player.internal.feature.ads.core.domain.model.AdvertError

internal object AdvertErrorTemplate {

    /**
     * Заполнить подстановку [ERRORCODE] в ссылках кодом переданной [error].
     * @return заполненные ссылки или null, если список пуст
     */
    fun getFilledLinksWithErrorCode(urls: List<String>, error: AdvertError): List<String>? {
        // Example: with code 402, "e?c=[ERRORCODE]" becomes "e?c=402". URLs without the macro pass
        // through unchanged, and an empty list gives null.
        val errorCodeString = AdvertErrorMapper.getErrorCode(error).toString()
        return urls
            .map {
                it.replace("[ERRORCODE]", errorCodeString)
            }.takeIf { it.isNotEmpty() }
    }
}
