package ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser.model

import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.enuum.wrapper.VastErrorCode

/**
 * Result of Vast parsing.
 */
sealed class VastParsingResult {
    /**
     * Initializing new parsing procedure for **wrapped** VAST object (located in [nextUrl])
     * @param nextUrl The URL by which the VAST object is located,
     * which needs to be done by processing the wrapper.
     */
    class Wrapper(val nextUrl: String) : VastParsingResult()

    /**
     * Completion of the parsing operation.
     */
    data object End : VastParsingResult()

    /**
     * Parsing completion with error.
     */
    class Error(
        val errorCode: VastErrorCode,
        val httpCode: Int? = null,
    ) : VastParsingResult()
}
