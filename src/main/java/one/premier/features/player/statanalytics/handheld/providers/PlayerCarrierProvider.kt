/*
 * Gives the carrier name as a single string property.
 */
package one.premier.features.player.statanalytics.handheld.providers

interface PlayerCarrierProvider {
    val carrier: String
}
