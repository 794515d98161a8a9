/*
 * Declares a deprecated interface with one Boolean check, shortsAvailability.
 */
package gpm.tnt_premier.legacy

@Deprecated(message = "По возможности удалить")
interface IResourceData {
    fun shortsAvailability(): Boolean
}
