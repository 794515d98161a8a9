/*
 * Holds a list of ActiveSessionApiType values under JSON key sessionTypes; an empty list is
 * accepted.
 */
package ru.evtatia.sdk.two_fa.api.method

import com.fasterxml.jackson.annotation.JsonProperty
import ru.evtatia.sdk.two_fa.api.model.ActiveSessionApiType

data class ListAuthSessionApiRequest(
    @JsonProperty("sessionTypes")
    val sessionTypes: List<ActiveSessionApiType>
)
