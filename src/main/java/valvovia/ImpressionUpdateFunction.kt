/*
 * Acts as a one-argument callback whose body is picked by kind, with target, first, second and
 * extra holding the values each body needs. Kind 0 edits a preferences snapshot: it records an
 * access token in a watched set and keeps a counter that trims one stored string when an add would
 * reach 30. Kind 1 sends an impression event for the shown cards of a gallery section. Kind 2
 * advances an infinite transition for one frame time. Any other kind attaches a prefetch handle
 * provider to a lazy layout and returns its dispose result.
 */
package valvovia

import com.google.firebase.datastorage.getOrDefault
import gpm.tnt_premier.feature.analytics.events.content.impessions.ContentElementShowCardgroupEvent
import gpm.tnt_premier.feature.analytics.impressions.ImpressionHelper
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.durationScale
import androidx.compose.foundation.lazy.layout.`LazyLayoutKt$LazyLayout$lambda$1$2$0$$inlined$onDispose$1`
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

final class ImpressionUpdateFunction(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val extra: Any?
) : Function1<Any?, Any?> {

    /**
     * This constructor always selects kind 1. Note the argument order: elementType goes to first,
     * announcementPath to second and the helper to extra.
     */
    constructor(
        section: GallerySectionInfo,
        helper: ImpressionHelper,
        elementType: String,
        announcementPath: String
    ) : this(1, section, elementType, announcementPath, helper)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
                0 -> {
                    val cleaner = target as PreferenceCleaner
                    val accessToken = first as String
                    val streamId = second as String
                    val watchedEpisodesKey = extra as Preferences.Key<Set<String>>
                    val pref = p1 as MutablePreferences

                    // If the token equals the one held under lastValueKey, which the else branch
                    // below writes, nothing is counted or trimmed and only a move can happen.
                    val fromEpisodesKey = pref.getOrDefault(PreferenceCleaner.lastValueKey, "")
                    if (fromEpisodesKey == accessToken) {
                        // A move happens only when findKeyContaining returns a key whose name
                        // differs from streamId; a null key or the same name leaves pref
                        // unchanged.
                        val currentActualKey = cleaner.findKeyContaining(pref, accessToken)
                        if (currentActualKey != null
                            && currentActualKey.name != streamId
                        ) {
                            synchronized(cleaner) {
                                cleaner.removeValue(pref, accessToken)
                                // The stored set is copied before the token is added, so the set
                                // read from pref is not changed in place; the copy is then written
                                // back.
                                val wordsToAdd = HashSet(pref.getOrDefault(watchedEpisodesKey, HashSet()))
                                wordsToAdd.add(accessToken)
                                pref[watchedEpisodesKey] = wordsToAdd
                            }
                        }
                    } else {
                        val countKey = PreferenceCleaner.countKey
                        // A missing counter reads as 0, so when no counter is stored this call
                        // writes 1.
                        var stringCount = pref.getOrDefault(countKey, 0L)
                        // At the limit of 30 entries the smallest stored value is dropped first
                        if (stringCount + 1L == 30L) {
                            // The counter is reread under the lock and the trimmed value comes
                            // from that read; for example, a stored 29 drops to 28 here and
                            // returns to 29 after the add below.
                            synchronized(cleaner) {
                                val currentCount = pref.getOrDefault(countKey, 0L)
                                var userStreamID = ""
                                var wordsOfMin: Set<String> = HashSet()
                                var forRemove: String? = null
                                // Every set-valued preference is scanned for the smallest string
                                // in natural order, remembering its key name and its set. Non-set
                                // values are ignored, and on a tie the first word met stays
                                // because equal words are skipped.
                                for ((longStr, value) in pref.asMap()) {
                                    if (value is Set<*>) {
                                        val currentWordsList = value as Set<String>
                                        for (word in currentWordsList) {
                                            val currentMin = forRemove
                                            if (currentMin != null && currentMin <= word) {
                                                continue
                                            }
                                            userStreamID = longStr.name
                                            forRemove = word
                                            wordsOfMin = currentWordsList
                                        }
                                    }
                                }
                                // The smallest string is removed from a copy of its set, and the
                                // copy replaces the set under that key name.
                                val userStreamIDWithoutToFindMin = HashSet(wordsOfMin)
                                forRemove?.let { userStreamIDWithoutToFindMin.remove(it) }
                                pref[PreferencesKeys.stringSetKey(userStreamID)] =
                                    userStreamIDWithoutToFindMin
                                stringCount = currentCount - 1L
                                pref[PreferenceCleaner.countKey] = stringCount
                            }
                        }
                        // The token is added to the watched set, the counter rises by one from the
                        // possibly trimmed value, and the token becomes the last value, so the
                        // same token on the next call takes the first branch.
                        val newWordsList =
                            HashSet(pref.getOrDefault(watchedEpisodesKey, HashSet()))
                        newWordsList.add(accessToken)

                        pref[watchedEpisodesKey] = newWordsList
                        pref[PreferenceCleaner.countKey] = stringCount + 1L
                        pref[PreferenceCleaner.lastValueKey] = accessToken
                    }
                    null
                }
                1 -> {
                    val section = target as GallerySectionInfo
                    val helper = extra as ImpressionHelper
                    val elementType = first as String
                    val announcementPath = second as String
                    val items = p1 as List<Any?>
                    // The order number is sent 1-based as text, so a stored 0 becomes "1".
                    val str = "${section.cardGroupOrderNumber + 1}"
                    // One event per call is built from the items passed in and sent at once; the
                    // screen path and previous screen name are read from the helper at that
                    // moment.
                    ContentElementShowCardgroupEvent(
                        shownCards = items,
                        elementType = elementType,
                        elementId = section.objectName,
                        cardgroupOrderNumber = str,
                        cardgroupId = section.resourceId,
                        url = helper.screenPath,
                        prevUrl = helper.prevScreenName,
                        announcementPath = announcementPath
                    ).send()
                    Unit
                }
                2 -> {
                    val states = target as MutableState<State<*>?>
                    val transition = first as InfiniteTransition
                    val durationScale = second as Ref.FloatRef
                    val scope = extra as CoroutineScope
                    val frameTime = p1 as Long
                    val value = states.value
                    // A present state overrides the frame time as the clock; for example, a state
                    // holding 5000 is used whatever frame time arrives.
                    val clock = if (value != null) (value.value as Number).toLong() else frameTime
                    // While d is still Long.MIN_VALUE, or when the coroutine context's duration
                    // scale differs from the one last saved, d takes the frame time, every
                    // animation state is reset and the new scale is saved.
                    if (transition.d == Long.MIN_VALUE
                        || durationScale.element != scope.coroutineContext.durationScale
                    ) {
                        transition.d = frameTime
                        val vector: MutableVector<*> = transition.b
                        val content = vector.content
                        val size = vector.size
                        for (i in 0 until size) {
                            (content[i] as InfiniteTransition.TransitionAnimationState<*, *>).`reset$animation_core`()
                        }
                        durationScale.element = scope.coroutineContext.durationScale
                    }
                    // A scale of 0 sends every animation to its end, so the division below never
                    // runs with a zero divisor.
                    if (durationScale.element == 0f) {
                        val vector: MutableVector<*> = transition.b
                        val content = vector.content
                        val size = vector.size
                        for (i in 0 until size) {
                            (content[i] as InfiniteTransition.TransitionAnimationState<*, *>).`skipToEnd$animation_core`()
                        }
                    } else {
                        // Play time is the clock minus d, divided by the scale; for example, clock
                        // 3000, d 1000 and scale 2 give 1000.
                        val playTime = ((clock - transition.d) / durationScale.element).toLong()
                        InfiniteTransition.`_access$onFrame`(transition, playTime)
                    }
                    Unit
                }
                else -> {
                    val prefetchState = target as LazyLayoutPrefetchState
                    val itemContentFactory = first as LazyLayoutItemContentFactory
                    val subcomposeLayoutState = second as SubcomposeLayoutState
                    val prefetchScheduler = extra as PrefetchScheduler
                    // The effect scope is only type-checked. The provider built from the item
                    // factory, subcompose state and scheduler is attached to the prefetch state.
                    p1 as DisposableEffectScope
                    prefetchState.`setPrefetchHandleProvider$foundation`(
                        PrefetchHandleProvider(itemContentFactory, subcomposeLayoutState, prefetchScheduler)
                    )
                    // The returned object is the effect's dispose result and is built around the
                    // same prefetch state.
                    `LazyLayoutKt$LazyLayout$lambda$1$2$0$$inlined$onDispose$1`(prefetchState)
                }
            }
    }

}
