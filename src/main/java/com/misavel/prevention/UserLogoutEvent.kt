/*
 * Logout event whose payload is a UserLogoutEvent2 built at construction from the base event's
 * parameters, request parameters, user data and agreements; version is declared before payload, so
 * it is already 1 then.
 */
package com.misavel.prevention

internal class UserLogoutEvent(
    override val eventType: Int,
    override val commonParameters: CommonParameters,
) : BaseEvent3(
    eventType = eventType,
    commonParameters = commonParameters,
) {

    override val eventName: String = "UserLogoutEvent"

    override var loggedOut: Boolean = false

    val version = 1

    override val payload: BaseEvent4 = UserLogoutEvent2(
        logVersion = version,
        commonParameters = eventParameters(),
        additionalRequestParameters = additionalRequestParameters(),
        userData = userData(),
        agreements = agreements(),
    )
}
