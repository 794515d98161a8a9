/*
 * Outcome of the downloadable-devices screen, sent through ScreenResultDispatcher with the
 * identifier of its request.
 */
package gpm.tnt_premier.features.downloads.presentation.navigation.devices

import one.premier.base.navigation.ScreenResultDispatcher
import java.io.Serializable

data class DownloadableDevicesScreenResult(
    override val isSuccess: Boolean,
    override val identifier: Serializable,
): ScreenResultDispatcher.Result
