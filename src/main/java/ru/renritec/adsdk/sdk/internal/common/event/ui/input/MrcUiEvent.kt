package ru.renritec.adsdk.sdk.internal.common.event.ui.input

import ru.renritec.adsdk.api.ui.model.MrcEvent

/**
 * Эвент от mrc
 */
internal data class MrcUiEvent(val mrcEvent: MrcEvent) : UiInputEvent
