/*
 * Session variant with only the common fields: type, validUntil and nextAvailableFrom.
 */
package ru.evtatia.sdk.two_fa.domain

import org.threeten.bp.LocalDateTime

data class SessionDefaultType(
    override val type: SessionType,
    override val validUntil: LocalDateTime,
    override val nextAvailableFrom: LocalDateTime,
) : Session()
