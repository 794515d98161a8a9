package com.misavel.prevention

class  MotionEventModel constructor(
    private val toolType: Int,
    override val eventId: Int,
    override val commonParameters: CommonParameters
): BaseEvent3(
    eventId,
    commonParameters
) {
    private val version = 1
    override val name = "AndroidRatMotionEvent2"

    /**
     * Evaluated once at construction, so the model holds the toolType passed in then.
     */
    override val model: BaseEvent4  = MotionEventModel2(
        version = version,
        deviceId = deviceId(),
        category = category(),
        installationId = installationId(),
        sharedParameter = sharedParameter(),
        toolType = toolType,
    )

    /**
     * Private and assigned only here, so isEnabled() reports false.
     */
    private var enabled: Boolean = false

    override fun isEnabled(): Boolean {
        return enabled
    }
}
