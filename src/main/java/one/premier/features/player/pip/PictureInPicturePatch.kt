/*
 * Patches that the reducer turns into picture-in-picture state transitions; Enable and Disable
 * toggle availability.
 */
package one.premier.features.player.pip

import one.premier.base.redux.api.IPatch

internal sealed interface PictureInPicturePatch: IPatch {
    data object Enable : PictureInPicturePatch
    data object Disable : PictureInPicturePatch
    data object Activate : PictureInPicturePatch
    data object Deactivate : PictureInPicturePatch
}
