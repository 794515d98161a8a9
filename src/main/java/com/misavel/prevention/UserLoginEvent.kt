/*
 * Login event whose data records the user id, username and login result name, with a version of 2.
 */
package com.misavel.prevention

import com.misavel.prevention.mobile_kit.KfpLoginResult

internal class UserLoginEvent(
    val userId: String?,
    val username: String?,
    val loginResult: KfpLoginResult?,
    override val statusCode: Int,
    override val commonParameters: CommonParameters
) : BaseEvent(statusCode, commonParameters){
    override val eventName: String = "UserLoginEvent"
    override val isSuccessful: Boolean = false
    val version: Int = 2

    /**
     * Empty user id or username strings are sent as null, and a missing login result as
     * "UNKNOWN_ERROR".
     */
    override val eventData: EventData = UserLoginEventData(
        version,
        this.eventId(),
        this.timestamp(),
        this.deviceContext(),
        this.sessionContext(),
        userId?.let { it.ifEmpty { null }},
        username?.let{ it.ifEmpty { null }},
        loginResult?.name ?: "UNKNOWN_ERROR"
    )
}
