/*
 * Disabled event reporting that a screenshot was taken, whose model is built once during
 * construction from the base-class fields with type code 1.
 */
package com.misavel.prevention

class ScreenshotEvent(
    override val version: Int,
    override val commonParameters: CommonParameters
) : BaseEvent3(version, commonParameters) {
    val eventType: Int
        get() = 1

    /**
     * screenshotTaken is always true; the model carries no other screenshot data.
     */
    override val model: BaseEvent4 = AndroidScreenshotEvent(
            eventType = eventType,
            eventDateTime = eventDateTime,
            serverEventDateTime = serverEventDateTime,
            permissions = permissions,
            environment = environmentData,
            screenshotTaken = true,
        )

    override val eventName: String
        get() = "AndroidScreenshotEvent"

    override val enabled: Boolean = false
}
