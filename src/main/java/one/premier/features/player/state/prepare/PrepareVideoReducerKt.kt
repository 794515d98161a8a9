/*
 * Moves a video's preparation through a fixed chain of stages: video data check, drive warning,
 * page check, PIN settings update, play access check and age restriction check. Each step maps one
 * incoming patch to the next stage. The reducer looks at the current stage group first and only
 * then at the patch, so the same patch can lead to different stages. For example, ApiRequestError
 * lands in the error stage of whichever group is current. A patch the current stage does not
 * expect keeps the stage as it is, so callers must emit patches in stage order, because an
 * out-of-order patch is silently dropped.
 */
@file:JvmName("PrepareVideoReducerKt")

package one.premier.features.player.state.prepare

import one.premier.base.redux.api.IPatch

/**
 * Reads only prepareStage and the patch. For every PrepareVideoPatch it hands the chosen stage to
 * smartCopy, even when that stage is the current one.
 */
fun PrepareVideoState.reduce(patch: IPatch): PrepareVideoState {
    // Only PrepareVideoPatch drives transitions. Any other IPatch falls to the final branch and
    // returns this, without calling smartCopy.
    return when (patch) {
        is PrepareVideoPatch ->
            when (prepareStage) {
                is PrepareVideoState.PrepareStage.CheckingVideoData -> {
                    // From the first stage only CheckVideoDataCompleted advances. Any other
                    // PrepareVideoPatch, including RetryStage or ApiRequestError, keeps
                    // CheckingVideoData.
                    smartCopy(
                        when (patch) {
                            PrepareVideoPatch.CheckVideoDataCompleted -> PrepareVideoState.PrepareStage.DriveWarning.Checking
                            else -> prepareStage
                        }
                    )
                }
                is PrepareVideoState.PrepareStage.DriveWarning -> {
                    // This inner when and the ones below have no else branch, so each must cover
                    // every subtype of its group; adding a subtype needs a new branch here.
                    smartCopy(
                        when (prepareStage) {
                            // The drive warning check either finishes and goes straight to the
                            // page check, or asks for the warning to be shown first.
                            PrepareVideoState.PrepareStage.DriveWarning.Checking -> {
                                when (patch) {
                                    PrepareVideoPatch.DriveWarningCheckCompleted -> PrepareVideoState.PrepareStage.Page.Checking
                                    PrepareVideoPatch.ShowDriveWarning -> PrepareVideoState.PrepareStage.DriveWarning.Show
                                    else -> prepareStage
                                }
                            }
                            // Once the warning is shown, only DriveWarningCheckCompleted moves on;
                            // a repeated ShowDriveWarning keeps Show.
                            PrepareVideoState.PrepareStage.DriveWarning.Show -> {
                                when (patch) {
                                    PrepareVideoPatch.DriveWarningCheckCompleted -> PrepareVideoState.PrepareStage.Page.Checking
                                    else -> prepareStage
                                }
                            }
                        }
                    )
                }
                is PrepareVideoState.PrepareStage.Page -> {
                    smartCopy(
                        when (prepareStage) {
                            // PageCheckCompleted moves on to updating PIN settings, while the
                            // other two patches stop the flow within the page group.
                            PrepareVideoState.PrepareStage.Page.Checking -> {
                                when (patch) {
                                    PrepareVideoPatch.PageCheckCompleted -> PrepareVideoState.PrepareStage.PinSettings.Updating
                                    PrepareVideoPatch.ShouldNotShowPage -> PrepareVideoState.PrepareStage.Page.ShouldNotShow
                                    PrepareVideoPatch.ApiRequestError -> PrepareVideoState.PrepareStage.Page.ApiRequestError
                                    else -> prepareStage
                                }
                            }
                            // ShouldNotShow ignores every patch, so no later stage is ever reached
                            // from it.
                            PrepareVideoState.PrepareStage.Page.ShouldNotShow -> prepareStage
                            PrepareVideoState.PrepareStage.Page.ApiRequestError -> {
                                when (patch) {
                                    // Example: Page.Checking receives ApiRequestError and becomes
                                    // Page.ApiRequestError, then RetryStage brings it back to
                                    // Page.Checking.
                                    PrepareVideoPatch.RetryStage -> PrepareVideoState.PrepareStage.Page.Checking
                                    else -> prepareStage
                                }
                            }
                        }
                    )
                }
                is PrepareVideoState.PrepareStage.PinSettings -> {
                    smartCopy(
                        when (prepareStage) {
                            PrepareVideoState.PrepareStage.PinSettings.Updating -> {
                                when (patch) {
                                    PrepareVideoPatch.PinSettingsUpdateCompleted -> PrepareVideoState.PrepareStage.PlayAccess.Checking
                                    // Here the same ApiRequestError patch yields
                                    // PinSettings.ApiRequestError, so a retry resumes at Updating
                                    // rather than at the page check.
                                    PrepareVideoPatch.ApiRequestError -> PrepareVideoState.PrepareStage.PinSettings.ApiRequestError
                                    else -> prepareStage
                                }
                            }
                            PrepareVideoState.PrepareStage.PinSettings.ApiRequestError -> {
                                when (patch) {
                                    PrepareVideoPatch.RetryStage -> PrepareVideoState.PrepareStage.PinSettings.Updating
                                    else -> prepareStage
                                }
                            }
                        }
                    )
                }
                is PrepareVideoState.PrepareStage.PlayAccess -> {
                    smartCopy(
                        when (prepareStage) {
                            PrepareVideoState.PrepareStage.PlayAccess.Checking -> {
                                when (patch) {
                                    PrepareVideoPatch.PlayAccessCheckCompleted -> PrepareVideoState.PrepareStage.AgeRestriction.Checking
                                    // RequestSubscription is matched by type below, and none of
                                    // its contents are carried into SubscriptionRequest.
                                    PrepareVideoPatch.RequestAuth -> PrepareVideoState.PrepareStage.PlayAccess.AuthRequest
                                    is PrepareVideoPatch.RequestSubscription -> PrepareVideoState.PrepareStage.PlayAccess.SubscriptionRequest
                                    PrepareVideoPatch.ApiRequestError -> PrepareVideoState.PrepareStage.PlayAccess.ApiRequestError
                                    else -> prepareStage
                                }
                            }
                            // The auth, subscription and error stages share one exit: RetryStage
                            // returns to the play access check, whatever caused the stop.
                            PrepareVideoState.PrepareStage.PlayAccess.AuthRequest,
                            PrepareVideoState.PrepareStage.PlayAccess.SubscriptionRequest,
                            PrepareVideoState.PrepareStage.PlayAccess.ApiRequestError -> {
                                when (patch) {
                                    PrepareVideoPatch.RetryStage -> PrepareVideoState.PrepareStage.PlayAccess.Checking
                                    else -> prepareStage
                                }
                            }
                        }
                    )
                }
                is PrepareVideoState.PrepareStage.AgeRestriction -> {
                    smartCopy(
                        when (prepareStage) {
                            PrepareVideoState.PrepareStage.AgeRestriction.Checking -> {
                                // The age check is left only for a PIN request or an
                                // unavailable-by-age verdict; any other patch keeps Checking. For
                                // RequestEnterPin, its contentId and filmVideoId are copied into
                                // the new EnterPinRequest stage.
                                when (patch) {
                                    PrepareVideoPatch.RequestCreatePin -> PrepareVideoState.PrepareStage.AgeRestriction.CreatePinRequest
                                    is PrepareVideoPatch.RequestEnterPin -> PrepareVideoState.PrepareStage.AgeRestriction.EnterPinRequest(patch.contentId, patch.filmVideoId)
                                    PrepareVideoPatch.ContentUnavailableByAge -> PrepareVideoState.PrepareStage.AgeRestriction.ContentUnavailable
                                    else -> prepareStage
                                }
                            }
                            // ContentUnavailable ignores every patch, ending the flow like
                            // Page.ShouldNotShow.
                            PrepareVideoState.PrepareStage.AgeRestriction.ContentUnavailable -> prepareStage
                            // RetryStage from either PIN request reruns the age check, and an
                            // EnterPinRequest drops its contentId and filmVideoId on the way back.
                            PrepareVideoState.PrepareStage.AgeRestriction.CreatePinRequest,
                            is PrepareVideoState.PrepareStage.AgeRestriction.EnterPinRequest -> {
                                when (patch) {
                                    PrepareVideoPatch.RetryStage -> PrepareVideoState.PrepareStage.AgeRestriction.Checking
                                    else -> prepareStage
                                }
                            }
                        }
                    )
                }
            }
        else -> this
    }
}
