/*
 * Identifies one navigation to the downloadable-devices screen; each instance gets a fresh random
 * UUID unless one is given.
 */
package gpm.tnt_premier.features.downloads.presentation.navigation.devices

import one.premier.base.navigation.ScreenTransactionIdentifier
import java.io.Serializable
import java.util.UUID

data class DownloadableDevicesScreenArgs(
    override val identifier: Serializable = UUID.randomUUID(),
) : ScreenTransactionIdentifier, Serializable
