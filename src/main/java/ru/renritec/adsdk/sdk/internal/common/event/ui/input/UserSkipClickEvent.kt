package ru.renritec.adsdk.sdk.internal.common.event.ui.input

/**
 * Нажатие на пропуск
 */
internal object UserSkipClickEvent : UiInputEvent
