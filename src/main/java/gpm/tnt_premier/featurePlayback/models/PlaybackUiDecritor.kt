/*
 * Formats a DmpPlayerException's what and extra values into the playback_error string through the
 * given ResourceManager.
 */
package gpm.tnt_premier.featurePlayback.models

import gpm.tnt_premier.featurePlayback.R
import gpm.tnt_premier.featurePlayback.models.playback.PlaybackException
import gpm.premier.component.ui.resources.ResourceManager

fun PlaybackException.DmpPlayerException.decrypt(resourceManager: ResourceManager)
    = resourceManager.getString(R.string.playback_error, what, extra)
