/*
 * Holds the preparation state for playing one video: its id, the screen it was opened from, and
 * the current stage, which starts at the drive-warning check. Stages are sealed and grouped by
 * kind of check, so a `when` over them must cover every case. smartCopy moves the state between
 * stages.
 */
package one.premier.features.player.state.prepare

import one.premier.features.player.model.EntryScreen

data class PrepareVideoState(
    val videoId: String,

    val entryScreen: EntryScreen,

    val prepareStage: PrepareStage = PrepareStage.DriveWarning.Checking,
) {

    /**
     * Returns this same instance when the stage is unchanged, and otherwise a copy with only the
     * stage replaced. Stages compare structurally, so two equal stage values count as unchanged.
     */
    fun smartCopy(newPrepareStage: PrepareStage): PrepareVideoState {
        return if (prepareStage != newPrepareStage) {
            copy(prepareStage = newPrepareStage)
        } else {
            this
        }
    }

    sealed interface PrepareStage {

        data object CheckingVideoData : PrepareStage

        sealed interface AgeRestriction : PrepareStage {

            data object Checking : AgeRestriction

            data object CreatePinRequest : AgeRestriction

            /**
             * This is the only stage that carries data. Both ids take part in equality, so
             * smartCopy treats a request with different ids as a new stage.
             */
            data class EnterPinRequest(val contentId: String, val filmVideoId: String) : AgeRestriction

            data object ContentUnavailable : AgeRestriction
        }

        sealed interface PlayAccess : PrepareStage {

            data object Checking : PlayAccess

            data object AuthRequest : PlayAccess

            data object SubscriptionRequest : PlayAccess

            data object ApiRequestError : PlayAccess
        }

        sealed interface PinSettings : PrepareStage {

            data object Updating : PinSettings

            data object ApiRequestError : PinSettings
        }

        sealed interface DriveWarning : PrepareStage {

            data object Checking : DriveWarning

            data object Show : DriveWarning
        }

        sealed interface Page : PrepareStage {

            data object Checking : Page

            data object ShouldNotShow : Page

            data object ApiRequestError : Page
        }
    }

}
