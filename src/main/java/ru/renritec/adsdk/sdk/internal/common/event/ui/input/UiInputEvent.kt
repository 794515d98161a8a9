package ru.renritec.adsdk.sdk.internal.common.event.ui.input

import ru.renritec.adsdk.sdk.internal.common.event.ui.UiEvent

/**
 * View => Service
 */
internal sealed interface UiInputEvent : UiEvent
