/*
 * Gives the current player event state as a single string.
 */
package one.premier.features.player.statanalytics.handheld.providers

interface PlayerEventProvider {
    val eventState: String
}
