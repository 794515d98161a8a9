/*
 * Puts six branches behind one suspend (CoroutineScope) -> Unit so that each can run in a
 * coroutine. The branches cover deleting a download for a profile, turning vertical drag direction
 * into haptic feedback, emitting an interaction to one of two sources, running a Room connection
 * task, and reloading showcase sections once state is ready. arg1, arg2 and arg3 hold different
 * types for each actionId and are cast inside invoke. A mismatched constructor call therefore
 * fails with ClassCastException only when the coroutine runs.
 */
package valvovia

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.room.RoomDatabase
import gpm.tnt_premier.features.downloads.impl.domain.interactors.DownloadContentInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.showcases.core.presentationlayer.`ShowcasesController$refreshSectionsDataOnResume$1$invokeSuspend$$inlined$filter$1`
import one.premier.features.showcases.core.presentationlayer.`ShowcasesController$refreshSectionsDataOnResume$1$invokeSuspend$$inlined$map$1`
import ru.renritec.player.ui.gestures.common.swipe.PlayerSurfaceSwipeGesturesState

// Runs one suspending action, chosen by actionId, with the stored arguments.
class ScopedActionLambda(
    val arg1: Any?,
    val arg3: Boolean,
    val arg2: Any?,
    val actionId: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Maps to actionId 0, with the interactor in arg1 and downloadId in arg2, matching the casts
     * that branch performs.
     */
    constructor(interactor: DownloadContentInteractor, downloadId: String, arg3: Boolean) :
        this(interactor, arg3, downloadId, 0)

    /**
     * Maps to actionId 5, which reaches the else branch; arg1 stays null and the controller goes
     * in arg2 because that branch reads it from there.
     */
    constructor(showcasesController: ShowcasesController, arg3: Boolean) :
        this(null, arg3, showcasesController, 5)

    override suspend fun invoke(scope: CoroutineScope) {
        when (actionId) {
            0 -> {
                val interactor = arg1 as DownloadContentInteractor
                val downloadId = arg2 as String
                interactor.deleteDownloadForProfile(downloadId, arg3)
            }
            1 -> {
                val gesturesState = arg1 as PlayerSurfaceSwipeGesturesState
                val dragDirection = gesturesState.currentVerticalDragDirection
                val haptic = arg2 as HapticFeedback
                // Each emitted direction is handed to VerticalDragHapticCollector together with
                // arg3, the gestures state and the haptic feedback.
                dragDirection.collect(VerticalDragHapticCollector(arg3, gesturesState, haptic))
            }
            2 -> {
                val interactionSources = arg1 as InteractionSourcePair
                // arg3 picks the target, with true meaning primarySource and false meaning
                // secondarySource; branch 3 repeats this for an InteractionSourceHolder.
                val source = (if (arg3) interactionSources.primarySource else interactionSources.secondarySource) as MutableInteractionSource
                val interaction = arg2 as Interaction
                source.emit(interaction)
            }
            3 -> {
                val interactionSources = arg1 as InteractionSourceHolder
                val source = (if (arg3) interactionSources.primarySource else interactionSources.secondarySource) as MutableInteractionSource
                val interaction = arg2 as Interaction
                source.emit(interaction)
            }
            4 -> {
                val room = arg1 as RoomDatabase
                val connectionManager = room.connectionManager
                val languages = arg2 as Array<String>
                // Runs the Room task built from room, arg3 and the language array on a connection
                // requested with false, and this branch suspends until useConnection returns.
                connectionManager.useConnection(false, androidx.room.l_2(room, arg3, languages, null))
            }
            else -> {
                val showcasesController = arg2 as ShowcasesController
                // Waits for the first mapped state value that passes the filter.
                val sections = `ShowcasesController$refreshSectionsDataOnResume$1$invokeSuspend$$inlined$filter$1`(
                    `ShowcasesController$refreshSectionsDataOnResume$1$invokeSuspend$$inlined$map$1`(showcasesController.state())
                ).first()
                // This runs only after first() returns; first() throws NoSuchElementException if
                // the flow ends without a matching value, and arg3 is passed on as the second
                // argument.
                showcasesController.loadReloadableSections(sections, arg3)
            }
        }
    }
}
