/*
 * Singleton orientation that prints as LandscapeReverse and has isVertical set to false.
 */
package gpm.tnt_premier.uikit.presentationlayer.handlers

object LandscapeReverse : DeviceOrientation("LandscapeReverse", false)
