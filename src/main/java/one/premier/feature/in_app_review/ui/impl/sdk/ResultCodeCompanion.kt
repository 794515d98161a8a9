/*
 * Maps a numeric result code to the ReviewResultCode entry with that code, falling back to
 * UNKNOWN_ERROR when none matches.
 */
package one.premier.feature.in_app_review.ui.impl.sdk

import valvovia.ReviewResultCode

internal class ResultCode {
    companion object {
        /**
         * Convert [Int] to [ReviewResultCode] in review flow
         */
        fun getByCode(code: Int): ReviewResultCode {
            return ReviewResultCode.entries.find { value -> value.code == code } ?: ReviewResultCode.UNKNOWN_ERROR
        }
    }
}
