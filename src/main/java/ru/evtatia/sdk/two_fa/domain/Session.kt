/*
 * Sealed base giving every session variant its type and validity timestamps.
 */
package ru.evtatia.sdk.two_fa.domain

import org.threeten.bp.LocalDateTime

sealed class Session {
    abstract val type: SessionType
    abstract val validUntil: LocalDateTime
    abstract val nextAvailableFrom: LocalDateTime
}
