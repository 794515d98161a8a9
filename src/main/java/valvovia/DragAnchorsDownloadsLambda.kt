/*
 * Bundles four suspending lambdas behind one class, selected by caseIndex. Cases 0 to 2 move an
 * anchored drag to the position of a target anchor, one case each for the material, material3
 * internal and foundation gestures versions of AnchoredDragScope and DraggableAnchors. Any other
 * index combines a list of download items, a list of prepare states and a set of video ids into
 * one CcDownloadItemState per id. invoke builds a fresh instance holding the three arguments and
 * runs invokeSuspend on it at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import gpm.tnt_premier.features.downloads.domain.entity.downloaditem.DownloadItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import one.premier.features.downloads.ui_handheld.content_card.domain.entity.CcDownloadItemState
import one.premier.features.downloads.ui_handheld.content_card.domain.entity.DownloadPrepareState
import one.premier.features.downloads.ui_handheld.shared.utils.downloadsUiLogger

/**
 * arity is passed to SuspendLambda; every instance built in invoke uses 4, matching the three
 * inputs plus the continuation.
 */
class DragAnchorsDownloadsLambda(
    arity: Int,
    @JvmField val caseIndex: Int,
    continuation: Continuation<Any?>?
) : SuspendLambda(arity, continuation),
    Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * first, second and extra carry invoke's three inputs into invokeSuspend, and their types
     * depend on caseIndex.
     */
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var extra: Any? = null

    // caseIndex picks which of the merged lambdas runs
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val dragScope = p1 as androidx.compose.material.AnchoredDragScope
                val anchors = p2 as androidx.compose.material.DraggableAnchors<Any?>
                val k = p4 as Continuation<Any?>
                // A new instance per call keeps each call's inputs in its own fields, so repeated
                // invocations never overwrite one another; k becomes its completion.
                val instance = DragAnchorsDownloadsLambda(4, 0, k)
                instance.first = dragScope
                instance.second = anchors
                instance.extra = p3
                // Starting with a successful Unit result runs the body straight through, and the
                // body returns Unit or the list directly, so that value is handed back as the
                // lambda's result.
                instance.invokeSuspend(Result.success(Unit))
            }

            1 -> {
                val dragScope = p1 as androidx.compose.material3.internal.AnchoredDragScope
                val anchors = p2 as androidx.compose.material3.internal.DraggableAnchors<Any?>
                val k = p4 as Continuation<Any?>
                val instance = DragAnchorsDownloadsLambda(4, 1, k)
                instance.first = dragScope
                instance.second = anchors
                instance.extra = p3
                instance.invokeSuspend(Result.success(Unit))
            }

            2 -> {
                val dragScope = p1 as androidx.compose.foundation.gestures.AnchoredDragScope
                val anchors = p2 as androidx.compose.foundation.gestures.DraggableAnchors<Any?>
                val k = p4 as Continuation<Any?>
                val instance = DragAnchorsDownloadsLambda(4, 2, k)
                instance.first = dragScope
                instance.second = anchors
                instance.extra = p3
                instance.invokeSuspend(Result.success(Unit))
            }

            else -> {
                // The else branch covers every index other than 0, 1 and 2 and always builds an
                // instance with caseIndex 3, so an unknown index behaves like 3.
                val videos = p1 as List<DownloadItem>
                val states = p2 as List<DownloadPrepareState>
                val ids = p3 as Set<String>
                val k = p4 as Continuation<Any?>
                val instance = DragAnchorsDownloadsLambda(4, 3, k)
                instance.first = videos
                instance.second = states
                instance.extra = ids
                instance.invokeSuspend(Result.success(Unit))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseIndex) {
            0 -> {
                // getOrThrow rethrows a failure passed in on resume before any drag happens.
                result.getOrThrow()
                val dragScope = first as androidx.compose.material.AnchoredDragScope
                val anchors = second as androidx.compose.material.DraggableAnchors<Any?>
                // positionOf returns NaN when extra is not one of the anchors; then no drag is
                // made and the lambda still completes with Unit.
                val newOffset = anchors.positionOf(extra)
                if (!java.lang.Float.isNaN(newOffset)) {
                    dragScope.dragTo(newOffset)
                }
                kotlin.Unit
            }

            1 -> {
                result.getOrThrow()
                val dragScope = first as androidx.compose.material3.internal.AnchoredDragScope
                val anchors =
                    second as androidx.compose.material3.internal.DraggableAnchors<Any?>
                val newOffset = anchors.positionOf(extra)
                if (!java.lang.Float.isNaN(newOffset)) {
                    dragScope.dragTo(newOffset)
                }
                kotlin.Unit
            }

            2 -> {
                result.getOrThrow()
                val dragScope = first as androidx.compose.foundation.gestures.AnchoredDragScope
                val anchors =
                    second as androidx.compose.foundation.gestures.DraggableAnchors<Any?>
                val newOffset = anchors.positionOf(extra)
                if (!java.lang.Float.isNaN(newOffset)) {
                    dragScope.dragTo(newOffset)
                }
                kotlin.Unit
            }

            else -> {
                val videos = first as List<DownloadItem>
                val states = second as List<DownloadPrepareState>
                val ids = extra as Set<String>
                result.getOrThrow()
                // Logs the three input sizes before combining them.
                downloadsUiLogger.debug(
                    "downloadCcButtonStatesFlow updated, bindVideosList size ${videos.size} " +
                            "prepareStatesList size ${states.size} videoIds ${ids.size}"
                )
                // associateBy keeps the last element for a repeated videoId, so duplicates in
                // either list collapse to one entry.
                val videosMap = videos.associateBy(DownloadItem::videoId)
                val statesMap = states.associateBy(DownloadPrepareState::videoId)
                // The output follows the order of ids, with one entry per id, and an id missing
                // from a list gets null for that part. Example: ids {a, b}, videos containing only
                // a and states containing only b give [(a, videoA, null), (b, null, stateB)].
                ids.map {
                    CcDownloadItemState(
                        it,
                        videosMap[it],
                        statesMap[it]
                    )
                }
            }
        }
    }
}
