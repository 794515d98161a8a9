/*
 * Packs a category and common parameters into a key event whose KeyEventModel payload is built
 * once, at construction, from the base class's timestamps, permissions and environment data.
 */
package com.misavel.prevention

/**
 * model for sending Android RAT key event
 */
class AndroidRatKeyEventModel(
    private val category: Int,
    private val commonParameters: CommonParameters
) : BaseEvent3(category, commonParameters) {
    /**
     * Declared before event so its value 1 is already set when the payload is built; if declared
     * after it, the payload would receive 0.
     */
    val version = 1
    private val eventName = "AndroidRatKeyEvent2"
    private var enabled = false
    private val event: BaseEvent4 =
        KeyEventModel(
            version,
            getEventDateTime(),
            getServerEventDateTime(),
            getPermissions(),
            getEnvironmentData()
        )

    override fun getCommonParameters(): CommonParameters {
        return commonParameters
    }

    override fun getCategory(): Int {
        return category
    }

    override fun getEvent(): BaseEvent4 {
        return event
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun isEnabled(): Boolean {
        return enabled
    }
}
