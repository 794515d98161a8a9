/*
 * Moves picture-in-picture state by patch and ignores unrelated patches. DisabledBySystem leaves
 * only on Enable, to Inactive. Active and Inactive swap on Deactivate and Activate, and both go to
 * DisabledBySystem on Disable. For example, Inactive with Activate gives Active, while Active with
 * Enable stays Active.
 */
package one.premier.features.player.pip

import one.premier.base.redux.api.IPatch

internal fun PictureInPictureState.reduce(patch: IPatch): PictureInPictureState {
    // Any patch from the shared store may arrive here; non-picture-in-picture ones return the same
    // state.
    if (patch !is PictureInPicturePatch) return this
    return when (this) {
        PictureInPictureState.DisabledBySystem -> {
            if (patch is PictureInPicturePatch.Enable) {
                PictureInPictureState.Inactive
            } else {
                return this
            }
        }
        PictureInPictureState.Active -> when (patch) {
            PictureInPicturePatch.Deactivate -> PictureInPictureState.Inactive
            PictureInPicturePatch.Disable -> PictureInPictureState.DisabledBySystem
            else -> this
        }
    PictureInPictureState.Inactive -> when (patch) {
        PictureInPicturePatch.Activate -> PictureInPictureState.Active
        PictureInPicturePatch.Disable -> PictureInPictureState.DisabledBySystem
        else -> this
        }
    }
}
