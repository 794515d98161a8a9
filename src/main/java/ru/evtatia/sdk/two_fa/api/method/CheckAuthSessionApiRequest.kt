/*
 * Carries a process id and its secret under JSON keys authProcessId and secret.
 */
package ru.evtatia.sdk.two_fa.api.method

import com.fasterxml.jackson.annotation.JsonProperty

data class CheckAuthSessionApiRequest(
    @JsonProperty("authProcessId")
    val authProcessId: String,
    @JsonProperty("secret")
    val secret: String
)
