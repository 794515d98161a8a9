package ru.renritec.adsdk.sdk.internal.common.event.ui.output

import ru.renritec.adsdk.sdk.internal.common.event.ui.UiEvent

/**
 * Service => View
 */
internal sealed interface UiOutputEvent : UiEvent
