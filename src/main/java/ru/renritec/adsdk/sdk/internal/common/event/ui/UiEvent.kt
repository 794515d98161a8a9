/*
 * Shared parent of the input and output UI events sent over the bus.
 */
package ru.renritec.adsdk.sdk.internal.common.event.ui

import ru.renritec.adsdk.sdk.internal.common.event.Event

internal interface UiEvent : Event
