package tech.galvatix.player.components.advert.domain.error

import tech.galvatix.player.components.advert.domain.model.AdvertError

/**
 * Manages VAST error code template,
 * filling the [List] of [String] templates with error code from [AdvertError].
 *
 * Template example is `tracker.example/?type=initialization&errorcode=[ERRORCODE]`,
 * where `[ERRORCODE]` will be replaced with [Int] error code.
 *
 * @see AdvertErrorMapper
 */
internal object AdvertErrorTemplate {

    /**
     * The bracketed macro is matched literally, brackets included, and every occurrence in a
     * template is replaced.
     */
    private const val ERROR_CODE_FORMAT = "[ERRORCODE]"

    /**
     * Fills [urls] with vast error code according [error].
     *
     * @param urls array VAST error templates
     * @param error advert error
     */
    fun getFilledLinksWithErrorCode(urls: List<String>, error: AdvertError): List<String>? {
        // Templates without the macro pass through unchanged. An empty list yields null, so
        // callers must check for null rather than for empty.
        val code = AdvertErrorMapper.getErrorCode(error).toString()
        return urls
            .map { it.replace(ERROR_CODE_FORMAT, code) }
            .ifEmpty { null }
    }
}
