/*
 * Sealed base for device orientations, each carrying a printable name and a vertical flag.
 */
package gpm.tnt_premier.uikit.presentationlayer.handlers

sealed class DeviceOrientation(
    val name: String,
    val isVertical: Boolean
) {
    override fun toString() = name
}
