/*
 * Singleton orientation that prints as PortraitReverse and has isVertical set to true.
 */
package gpm.tnt_premier.uikit.presentationlayer.handlers

object PortraitReverse : DeviceOrientation("PortraitReverse", true)
