/*
 * Dispatches a one-argument call to one of 30 branches picked by kind, and each branch casts
 * target and arg to the types it needs, so a mismatched pair throws ClassCastException. The
 * branches have nothing to do with each other: JSON tree writing, tab back navigation, lazy list
 * and grid scrolling, preference cleanup, player plugin setup, Compose snapshot read tracking and
 * Recomposer shutdown, among others. Branches that only act return Unit, and the rest return a
 * computed value, null, or target itself. The instance keeps no state besides its two fields, so
 * it can be invoked any number of times.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import androidx.collection.MutableObjectIntMap
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.lazy.LazyListMeasuredItemProvider
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.`LazyLayoutItemContentFactory$CachedItemContent$createContentLambda$lambda$0$0$0$$inlined$onDispose$1`
import androidx.compose.foundation.lazy.layout.`LazyLayoutPinnableItemKt$LazyLayoutPinnableItem$lambda$1$0$$inlined$onDispose$1`
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.media3.common.MediaItem
import coil3.disk.DiskLruCache
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.sessions.SessionDataSerializer
import gpm.tnt_premier.handheld.presentationlayer.fragments.MainStubFragment
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import gpm.tnt_premier.presentationlayer.activities.DownloadsActivity
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonElement
import one.premier.features.apptabs.presentationlayer.imageload.AppTabsPainterKt
import one.premier.features.onboardings.impl.data.OnboardingsProviderImpl
import one.premier.features.onboardings.impl.data.network.entity.OnboardingConfigsResultDto
import one.premier.features.pages.Screen
import one.premier.features.player.plugins.ad.AdMediaSessionPlugin
import one.premier.features.player.plugins.mediasession.MediaButtonsPlugin
import one.premier.features.player.plugins.url.PremierManifestUrlProviderPlugin
import one.premier.features.player.service.PremierPlaybackService
import one.premier.handheld.presentationlayer.fragments.tabs.AbstractTabFragmentCompose
import one.premier.handheld.presentationlayer.handlers.CollapsingHandler
import ru.renritec.player.mediasession.plugins.MediaSessionPlayerPluginsInstaller
import ru.renritec.player.merging.plugins.MergingPlayerPluginsManager
import ru.renritec.player.merging.plugins.transactions.MediaItemTransaction
import ru.renritec.player.merging.plugins.utils.getRequestTransactionId

/**
 * Holds one of several lambda bodies, chosen by [kind] and bound to [target].
 */
class FontCacheKey(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        // Any kind outside 0 to 28, negative values included, falls to the else branch and is
        // treated as a snapshot observer read.
        when (kind) {
            0 -> {
                val writer = target as JsonTreeWriter
                val element = arg as JsonElement
                // The element is stored under whatever tag the writer holds at call time, so the
                // tag must be set before this runs.
                writer.putElement(writer.currentTag, element)
                return Unit
            }

            1 -> {
                val fragment = target as AbstractTabFragmentCompose
                val data = fragment.tab()
                // A null tab also counts as not Main, so in that case the main screen is opened
                // and the activity is not finished.
                if (data?.screen != Screen.Main) {
                    fragment.appNavigator.openMainScreen()
                } else {
                    fragment.activity?.finish()
                }
                return Unit
            }

            2 -> {
                AppTabsPainterKt.`_access$rememberStateListDrawablePainter_TDGSqEk$lambda$3`(
                    target as MutableState<*>,
                    arg as Drawable
                )
                return Unit
            }

            3 -> {
                val view = arg as View
                val params = view.layoutParams as? AppBarLayout.LayoutParams
                // A view whose params are not AppBarLayout.LayoutParams, or that has no params at
                // all, reports 0 flags.
                val scrollFlags: Int = params?.scrollFlags ?: 0
                return Pair(view, scrollFlags)
            }

            4 -> {
                (target as DiskLruCache).q = true
                return Unit
            }

            5 -> {
                // arg is ignored, so every call returns the serializer's default value.
                return (target as SessionDataSerializer).defaultValue
            }

            6 -> {
                val resolver = target as FontFamilyResolverImpl
                // The copy has fontFamily cleared, and that same stripped request goes to
                // runCached and to the TypefaceResolveCall, so requests that differ only in family
                // resolve alike.
                val request = (arg as TypefaceRequest).copy(fontFamily = null)
                return resolver.c.runCached(request, TypefaceResolveCall(1, resolver, request)).value
            }

            7 -> {
                val cleaner = target as PreferencesCleaner
                val preferences = arg as MutablePreferences
                val countKey = PreferencesCleaner.countKey
                // Counts how many sets survive; for example, sets {x, stamp} and {y} leave one set
                // {stamp}, drop the other key, and store 1 under countKey.
                var count = 0L
                for (entry in preferences.asMap().entries) {
                    if (entry.value is Set<*>) {
                        val key = entry.key as Preferences.Key<Set<String>>
                        val value = entry.value as Set<Any?>
                        // The stamp is recomputed for each entry from the current clock, so
                        // entries checked on either side of a time boundary can be compared
                        // against different stamps.
                        val stamp = cleaner.formatTimestamp(System.currentTimeMillis())
                        // Keep only the current stamp in each set; drop sets without it
                        if (value.contains(stamp)) {
                            preferences.set(key, SetHelpers.setOfSingle(stamp))
                            count += 1L
                            continue
                        }
                        preferences.remove(key)
                    }
                }
                // The count key is removed rather than stored as 0 when no set survives.
                if (count == 0L) {
                    preferences.remove(countKey)
                } else {
                    preferences.set(countKey, count)
                }
                // The changes are made on the passed MutablePreferences in place, and the result
                // is null, not Unit.
                return null
            }

            8 -> {
                return (target as LazyGridSpanLayoutProvider).getLineIndexOfItem(arg as Int)
            }

            9 -> {
                val state = target as LazyGridState
                val delta = arg as Float
                // The delta is negated going in and the result negated coming out, so the caller
                // gets the amount in its own sign: delta 10 calls onScroll(-10), and a return of
                // -10 gives 10.
                return -state.onScroll(-delta)
            }

            10 -> {
                // Returns a new dispose object bound to the holder and ignores arg.
                return `LazyLayoutItemContentFactory$CachedItemContent$createContentLambda$lambda$0$0$0$$inlined$onDispose$1`(
                    target as ItemContentHolder
                )
            }

            11 -> {
                return `LazyLayoutPinnableItemKt$LazyLayoutPinnableItem$lambda$1$0$$inlined$onDispose$1`(
                    target as androidx.compose.foundation.lazy.layout.d_2
                )
            }

            12 -> {
                // Returns target unchanged and ignores arg.
                return target
            }

            13 -> {
                return (target as LazyListMeasuredItemProvider).getAndMeasure(arg as Int)
            }

            14 -> {
                val state = target as LazyListState
                val delta = arg as Float
                // Same sign flip as kind 9, applied to the list state.
                return -state.onScroll(-delta)
            }

            15 -> {
                val registry = target as SaveableStateRegistry?
                return registry?.canBeSaved(arg!!) ?: true
            }

            16 -> {
                val fragment = target as MainStubFragment
                val action = arg as ErrorAction
                val tag = action.tag
                // Only the tags "retry" and "downloads" do anything; any other tag is ignored.
                if (tag == "retry") {
                    fragment.viewModel.updateConfig()
                } else if (tag == "downloads") {
                    val context = fragment.requireContext()
                    fragment.startActivity(Intent(context, DownloadsActivity::class.java))
                }
                return Unit
            }

            17 -> {
                val manager = target as MergingPlayerPluginsManager
                val item = arg as MediaItem
                val requestTransactionId = getRequestTransactionId(item)
                // A media item with no request transaction id gives null without looking in the
                // map, and an unknown id gives whatever the map returns for it.
                return if (requestTransactionId != null) {
                    manager.transactions.get(requestTransactionId) as MediaItemTransaction?
                } else {
                    null
                }
            }

            18 -> {
                val serializer = target as ObjectSerializer<*>
                val builder = arg as ClassSerialDescriptorBuilder
                builder.annotations = serializer.b
                return Unit
            }

            19 -> {
                val provider = target as OnboardingsProviderImpl
                return provider.configsMapper.map(arg as OnboardingConfigsResultDto)
            }

            20 -> {
                val purchase = arg as Purchase
                val tariff = purchase.tariff
                if (tariff != null) {
                    // The product key is productId and tariff id joined with "."; with no tariff,
                    // or a null join, it falls back to productId.toString().
                    val joined = StringAndMathHelpers.join(purchase.productId, ".", tariff.id)
                    if (joined != null) {
                        return joined
                    }
                }
                return purchase.productId.toString()
            }

            21 -> {
                val service = target as PremierPlaybackService
                val installer = arg as MediaSessionPlayerPluginsInstaller
                // Plugins are added in this order: manifest URL provider, media buttons, then ad
                // media session.
                installer.addPlugin(service.manifestUrlProviderPlugin.value as PremierManifestUrlProviderPlugin)
                installer.addPlugin(MediaButtonsPlugin.INSTANCE)
                installer.addPlugin(AdMediaSessionPlugin.INSTANCE)
                return Unit
            }

            22 -> {
                val progress = target as FloatProducer
                val receiver = arg as SemanticsPropertyReceiver
                // A progress of 0 or less sets no range info at all; above 0 the range is fixed at
                // 0 to 1 with 0 steps.
                if (progress.invoke() > 0.0f) {
                    receiver.progressBarRangeInfo = ProgressBarRangeInfo(progress.invoke(), 0.0f..1.0f, 0)
                }
                return Unit
            }

            23 -> {
                (target as ControlledComposition).recordReadOf(arg!!)
                return Unit
            }

            24 -> {
                val recomposer = target as Recomposer
                val cause = arg as Throwable?
                val cancellation = CancellationException("Recomposer effect job completed", cause)
                var continuation: CancellableContinuation<Unit>? = null
                // If a runner job exists, the state moves to ShuttingDown and the job is either
                // cancelled or its pending continuation is taken; the final step is left to the
                // completion handler. If there is no runner job, the cancellation is stored and
                // the state goes straight to ShutDown.
                synchronized(recomposer.d) {
                    val runnerJob = recomposer.e
                    if (runnerJob != null) {
                        recomposer.x.value = Recomposer.State.ShuttingDown
                        if (!recomposer.u) {
                            runnerJob.cancel(cancellation)
                        } else {
                            continuation = recomposer.s
                        }
                        recomposer.s = null
                        runnerJob.invokeOnCompletion(JobCompletionHandler(18, recomposer, cause))
                    } else {
                        recomposer.f = cancellation
                        recomposer.x.value = Recomposer.State.ShutDown
                    }
                }
                // The continuation is resumed after the synchronized block ends, so the resumed
                // code does not run while the monitor is held.
                continuation?.resumeWith(Result.success(Unit))
                return Unit
            }

            25 -> {
                val registry = (target as RegistryHolder).parentRegistry
                // Same rule as kind 15, but it asks the holder's parent registry; no parent means
                // true.
                return registry?.canBeSaved(arg!!) ?: true
            }

            26 -> {
                (target as ScrollableNode).U.onFocusBoundsChanged(arg as LayoutCoordinates)
                return Unit
            }

            27 -> {
                val logic = target as ScrollingLogic
                val offset = arg as Offset
                return Offset(logic.a(logic.k, offset.packedValue, logic.j))
            }

            28 -> {
                val set = target as MutableScatterSet<Any?>
                // Only StateObjectImpl values get the read recorded; every arg, of any type, is
                // then added to the set, which keeps one copy of duplicates.
                if (arg is StateObjectImpl) {
                    arg.recordReadIn(ReaderKind(4))
                }
                set.add(arg)
                return Unit
            }

            else -> {
                val observer = target as SnapshotStateObserver
                // Nothing is recorded while observer.i is true.
                if (!observer.i) {
                    synchronized(observer.g) {
                        val scopeMap: androidx.compose.runtime.snapshots.d_2 = observer.j!!
                        val currentScope = scopeMap.b!!
                        val currentToken = scopeMap.d
                        var readValues = scopeMap.c
                        // The read map for the current scope is created lazily on the first read
                        // and registered for that scope, so later reads in the same scope reuse
                        // it.
                        if (readValues == null) {
                            readValues = MutableObjectIntMap<Any>()
                            scopeMap.c = readValues
                            scopeMap.f.set(currentScope, readValues)
                        }
                        scopeMap.b(arg, currentToken, currentScope, readValues)
                    }
                }
                return Unit
            }
        }
    }
}
