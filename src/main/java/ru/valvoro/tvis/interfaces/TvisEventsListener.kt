/*
 * Receives events of an interactive ad, namely request, start, expansion and end, each with its ad
 * data, while errors may omit it.
 */
package ru.valvoro.tvis.interfaces

import ru.valvoro.tvis.models.TvisAdData

interface TvisEventsListener {
    fun interactiveRequest(adData: TvisAdData)
    fun interactiveStart(adData: TvisAdData)
    fun interactiveError(error:Throwable, adData: TvisAdData? = null)
    fun interactiveExpanded(adData: TvisAdData)
    fun interactiveEnd(adData: TvisAdData)
}
