/*
 * A marker interface with no members for device-list updates.
 */
package gpm.tnt_premier.featureChangeDevice.change.ui

interface UpdateDevicesListener
