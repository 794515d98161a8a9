/*
 * Gives a single name string through its name property.
 */
package one.premier.features.player.statanalytics.handheld.providers

interface AbNameProvider {
    val name: String
}
