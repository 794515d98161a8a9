/*
 * Converts screen-share data into a ScreenShareEvent2 payload. The payload holds a description of
 * the primary-display change and a model for each display.
 */
package com.misavel.prevention

import android.view.Display

internal class ScreenShareEvent(
    private val eventData: ScreenShareEventData,
    override val sessionId: Int,
    override val commonParameters: CommonParameters
) : BaseEvent3(
    sessionId,
    commonParameters
) {
    override var active: Boolean = false
    override val eventName: String = "ScreenShareEvent2"

    override val version: Int = 1

    /**
     * This is built once at construction. It reads version, so version must stay declared above
     * this property, or it would still be zero when read here.
     */
    override val screenShareEvent: BaseEvent = ScreenShareEvent2(
        version,
        eventDateTime,
        serverEventDateTime,
        permissions,
        environmentData,
        getPrimaryDisplayInfo(),
        getDisplayList()
    )

    /**
     * A change model is produced only when at least one display is present and the status is not
     * INITIAL_DISPLAYS. Both an initial snapshot and an empty display list give null.
     */
    fun getPrimaryDisplayInfo(): ScreenShareChangesModel? {
        return if ((eventData.displays.orEmpty()
                .isNotEmpty()) && eventData.status != ScreenShareStatus.INITIAL_DISPLAYS
        ) {
            ScreenShareChangesModel(
                eventData.status.name,
                eventData.displayId
            )
        } else null
    }

    fun getDisplayList(): List<ScreenShareDisplayModel>? {
        // A null display list gives null, while an empty list gives an empty list. The size model
        // is left null for any display without a mode.
        return eventData.displays?.map { display ->
            ScreenShareDisplayModel(
                display.name,
                DisplayFlags.describeFlags(display),
                display.isValid,
                display.displayId,
                if (display.mode != null) {
                    ScreenShareDisplaySizeModel(
                        display.mode.physicalWidth,
                        display.mode.physicalHeight
                    )
                } else null
            )
        }
    }
}
