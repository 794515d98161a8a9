/*
 * Response body with a session id, user info and nullable merchant name, logo URL and isOtpNeed.
 */
package spay.sdk.domain.model.response

import spay.sdk.data.dto.response.UserInfoDto

internal data class AuthResponseBody(
    val sessionId: String,
    val userInfo: UserInfoDto,
    val merchantName: String?,
    val logoUrl: String?,
    val isOtpNeed: Boolean?,
)
