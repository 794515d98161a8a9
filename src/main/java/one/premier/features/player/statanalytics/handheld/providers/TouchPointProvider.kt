/*
 * Gives the touch point as a single string property.
 */
package one.premier.features.player.statanalytics.handheld.providers

interface TouchPointProvider {
    val touchPoint: String
}
