/*
 * A singleton input event with no fields, so it is told apart only by its type.
 */
package ru.renritec.adsdk.sdk.internal.common.event.ui.input

internal object PlayerViewExpandedEvent : UiInputEvent
