package valvovia

import gpm.tnt_premier.features.video.presentationlayer.models.ChannelPlayerViewModel

/**
 * Checks whether playback access is granted; the result is returned boxed.
 */
internal suspend fun ChannelPlayerViewModel.playAccess(): Any {
    // Both arguments are passed as null; the result is returned untyped as Any.
    return isPlayAccessGranted(null, null)
}
