/*
 * Gives the current video id as a string.
 */
package one.premier.features.player.statanalytics.handheld.providers

interface VideoIdProvider {
    fun getId(): String
}
