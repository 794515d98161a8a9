/*
 * Maps the JSON array activeSessions onto a list of ActiveSessionApi models, one element per
 * entry.
 */
package ru.evtatia.sdk.two_fa.api.method

import com.fasterxml.jackson.annotation.JsonProperty
import ru.evtatia.sdk.two_fa.api.model.ActiveSessionApi

data class ListAuthSessionApiResponse(
    @JsonProperty("activeSessions")
    val activeSessions: List<ActiveSessionApi>,
)
