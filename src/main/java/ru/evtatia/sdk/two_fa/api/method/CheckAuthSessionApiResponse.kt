/*
 * Maps the single JSON field authProcessId onto a non-null string.
 */
package ru.evtatia.sdk.two_fa.api.method

import com.fasterxml.jackson.annotation.JsonProperty

data class CheckAuthSessionApiResponse(
    @JsonProperty("authProcessId")
    val authProcessId: String
)
