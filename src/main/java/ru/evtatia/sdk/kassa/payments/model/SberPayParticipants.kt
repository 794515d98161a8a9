/*
 * Public participants model that only this module can construct; callers read its fields.
 */
package ru.evtatia.sdk.kassa.payments.model

data class SberPayParticipants internal constructor(
    val isOnlyForParticipants: Boolean,
    val ids: List<String>
)
