/*
 * Pairs authProcessId with a nested AuthContext, read from JSON keys authProcessId and context,
 * both non-null.
 */
package ru.evtatia.sdk.two_fa.api.method

import com.fasterxml.jackson.annotation.JsonProperty
import ru.evtatia.sdk.two_fa.api.model.AuthContext

data class GetAuthContextApiResponse(
    @JsonProperty("authProcessId")
    val authProcessId: String,
    @JsonProperty("context")
    val context: AuthContext
)
