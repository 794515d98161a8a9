/*
 * Singleton orientation that prints as Landscape and has isVertical set to false.
 */
package gpm.tnt_premier.uikit.presentationlayer.handlers

object Landscape : DeviceOrientation("Landscape", false)
