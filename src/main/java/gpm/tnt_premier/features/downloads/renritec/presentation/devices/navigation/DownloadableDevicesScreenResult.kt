/*
 * Reports the devices screen's outcome, tagged with its transaction identifier so the waiting
 * caller can pick it out.
 */
package gpm.tnt_premier.features.downloads.renritec.presentation.devices.navigation

import java.io.Serializable

import one.premier.base.navigation.ScreenResultDispatcher

data class DownloadableDevicesScreenResult(
    override val isSuccess: Boolean,
    override val identifier: Serializable
) : ScreenResultDispatcher.Result
