/*
 * Singleton orientation that prints as Portrait and has isVertical set to true.
 */
package gpm.tnt_premier.uikit.presentationlayer.handlers

object Portrait : DeviceOrientation("Portrait", true)
