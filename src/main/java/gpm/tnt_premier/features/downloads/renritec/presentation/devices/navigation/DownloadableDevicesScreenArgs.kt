/*
 * Holds the serializable identifier that marks one opening of the devices screen, passed in as its
 * arguments.
 */
package gpm.tnt_premier.features.downloads.renritec.presentation.devices.navigation

import java.io.Serializable

import one.premier.base.navigation.ScreenTransactionIdentifier

data class DownloadableDevicesScreenArgs(
    override val identifier: Serializable
) : ScreenTransactionIdentifier, Serializable
