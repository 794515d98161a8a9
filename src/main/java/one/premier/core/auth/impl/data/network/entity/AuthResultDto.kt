/*
 * Top-level refresh response body whose only field is the required result object.
 */
package one.premier.core.auth.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class AuthResultDto(
    @SerialName("result") val result: RefreshTokenResultDto,
)
