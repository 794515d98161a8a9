/*
 * Jackson maps a config response into a participants-only flag and a list of ids.
 */
package ru.evtatia.sdk.kassa.payments.api.model.config

import com.fasterxml.jackson.annotation.JsonProperty

internal data class SberPayParticipantsResponse(
    @JsonProperty("isOnlyForParticipants")  val isOnlyForParticipants: Boolean,
    @JsonProperty("ids")                    val ids: List<String>
)
