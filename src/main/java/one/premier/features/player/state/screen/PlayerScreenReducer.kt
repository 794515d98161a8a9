/*
 * Advances the player screen state machine, in which FirstInit and NextInit wait for a video to be
 * prepared and Playing is steady. A PlayerScreenPatch may switch the state's type. Any other patch
 * goes to the nested PrepareVideoState reducer, and only the two preparing states keep that
 * result. VideoPreparingSuccess turns either preparing state into Playing for the prepared id. In
 * Playing, only PrepareNextVideo has an effect, and it starts NextInit. entryScreen is carried
 * through every transition.
 */
package one.premier.features.player.state.screen

import one.premier.base.redux.api.IPatch
import one.premier.features.player.state.prepare.PrepareVideoState
import one.premier.features.player.state.prepare.reduce as reducePrepareVideo

/**
 * Patches that a state does not handle return this itself.
 */
internal fun PlayerScreenState.reduce(
    patch: IPatch,
): PlayerScreenState {
    return when (this) {
        is PlayerScreenState.FirstInit -> {
            // PrepareNextVideo and CancelPrepareNextVideo are ignored here. Any non-screen patch
            // updates prepareVideoState, and smartCopy keeps this when the nested reducer returns
            // the same instance.
            when (patch) {
                is PlayerScreenPatch -> {
                    return when (patch) {
                        is PlayerScreenPatch.VideoPreparingSuccess -> {
                            // Example: FirstInit with entryScreen E plus
                            // VideoPreparingSuccess("a") gives Playing("a", E), and the
                            // preparation state is dropped.
                            PlayerScreenState.Playing(
                                videoId = patch.videoId,
                                entryScreen = this.entryScreen,
                            )
                        }

                        else -> this
                    }
                }

                else -> smartCopy(
                    prepareVideoState.reducePrepareVideo(
                        patch = patch,
                    )
                )
            }
        }

        is PlayerScreenState.NextInit -> {
            // Non-screen patches update prepareNextVideoState and leave currentVideoId as it is. A
            // further PrepareNextVideo while in NextInit is ignored.
            when (patch) {
                is PlayerScreenPatch -> {
                    // Success replaces NextInit with Playing for the new id and drops
                    // currentVideoId. CancelPrepareNextVideo returns to Playing for currentVideoId.
                    return when (patch) {
                        is PlayerScreenPatch.VideoPreparingSuccess -> {
                            PlayerScreenState.Playing(
                                videoId = patch.videoId,
                                entryScreen = this.entryScreen,
                            )
                        }

                        is PlayerScreenPatch.CancelPrepareNextVideo -> {
                            PlayerScreenState.Playing(
                                videoId = this.currentVideoId,
                                entryScreen = this.entryScreen,
                            )
                        }

                        else -> this
                    }
                }

                else -> smartCopy(
                    prepareNextVideoState.reducePrepareVideo(
                        patch = patch,
                    )
                )
            }
        }

        is PlayerScreenState.Playing -> {
            // Playing has no nested state, so non-screen patches leave it untouched.
            when (patch) {
                is PlayerScreenPatch -> {
                    return when (patch) {
                        is PlayerScreenPatch.PrepareNextVideo -> {
                            // The old id is kept so that CancelPrepareNextVideo can return to it.
                            // Example: Playing("a") plus PrepareNextVideo("b") gives NextInit with
                            // currentVideoId "a" and preparation started for "b".
                            PlayerScreenState.NextInit(
                                currentVideoId = this.videoId,
                                prepareNextVideoState = PrepareVideoState(
                                    videoId = patch.videoId,
                                    entryScreen = this.entryScreen,
                                ),
                                entryScreen = this.entryScreen,
                            )
                        }

                        else -> this
                    }
                }

                else -> this
            }
        }
    }
}
