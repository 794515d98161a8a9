/*
 * Casts the stored target to the one type its id expects, then either returns a value read from it
 * or performs one action on it and returns Unit. A target of the wrong type fails with
 * ClassCastException at the cast, so whoever builds the object must pair each id with a matching
 * target. Any id outside 0 to 28 reaches the final branch, which reads an animation start delay.
 * Nothing is cached, so each call recomputes from the target's current state or builds a new
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.app.RemoteAction
import android.content.Context
import android.view.inputmethod.BaseInputConnection
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.RepeatableSpec
import androidx.compose.animation.core.SnapSpec
import androidx.compose.animation.core.StartOffsetType
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec
import androidx.compose.foundation.text.TextDelegate
import androidx.compose.foundation.text.computeSizeForDefaultText
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode
import androidx.compose.foundation.text.contextmenu.modifier.collectTextContextMenuData
import androidx.compose.foundation.text.input.internal.TextLayoutState
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.calculateSelectionMagnifierCenterAndroid
import androidx.compose.material.SwipeableState
import androidx.compose.material3.TextFieldColors
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntRect
import androidx.lifecycle.viewModelScope
import coil3.asImage
import coil3.decode.DecodeResult
import coil3.decode.DecodeUtils
import coil3.decode.Decoder
import coil3.request.maxBitmapSize
import coil3.size.isOriginal
import coil3.svg.Svg
import coil3.svg.SvgDecoder
import coil3.svg.height
import coil3.svg.width
import coil3.toBitmap
import com.dorsaren.core.webview.segment_buffer.SyncSegmentBuffer
import gpm.premier.component.presentationlayer.misc.isTv
import gpm.tnt_premier.databinding.ActivityContentBinding
import gpm.tnt_premier.handheld.presentationlayer.fragments.TabletMoreInfoPopupDialogWrapper
import gpm.tnt_premier.handheld.presentationlayer.fragments.tabs.UniversalGalleryFragmentCompose
import gpm.tnt_premier.handheld.presentationlayer.models.UniversalGalleryViewModel
import gpm.tnt_premier.objects.analytics.UpdateMetaInfoResponse
import gpm.tnt_premier.uikit.presentationlayer.widgets.TvHtmlTextView
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.UncompletedCoroutinesError
import kotlinx.coroutines.test.none
import one.premier.feature.sport.impl.presentationlayer.models.SportEventViewModel
import one.premier.features.pages.isUniversalGalleryScreen
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.specialoffer.presentation.SpecialOfferState
import one.premier.features.userreactions.presentationlayer.controllers.UserRateController
import one.premier.handheld.presentationlayer.activities.userrating.UserRateActivityCompose
import one.premier.handheld.presentationlayer.compose.pages.TvChannelsPage
import one.premier.handheld.presentationlayer.fragments.tabs.TvChannelsFragmentCompose
import one.premier.ui.sport.group.handheld.impl.ui.view.SportGroupViewCallbacks
import one.premier.ui.subscriptions.handheld.impl.ui.view.SubscriptionsViewState
import ru.welsavia.channelone.tv1player.frequency.UserFrequencyManagerImpl

// One function object for many small actions; id selects which one runs on target.
class DispatchingFunction02(
    @JvmField val target: Any?,
    @JvmField val id: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        val target = this.target
        return when (id) {
            0 -> (target as SpecialOfferState).isTablet
            1 -> {
                val model = target as SportEventViewModel
                // A new ShowcasesController is created on every call, tied to the view model's
                // scope.
                ShowcasesController(model.viewModelScope)
            }
            // Runs the resume callback and yields Unit whatever the callback returns.
            2 -> {
                (target as SportGroupViewCallbacks).onResume.invoke()
                Unit
            }
            // Each call gives a fresh iterator that starts at the first character.
            3 -> (target as CharSequence).iterator()
            4 -> (target as SubscriptionsViewState).selectedSubscriptionTab
            // Decodes an SVG into an image sized for the request and wraps it in a DecodeResult.
            5 -> {
                val decoder = target as SvgDecoder
                val imageSource = decoder.a
                val renderToBitmap = decoder.f
                val options = decoder.b
                val source = imageSource.source()
                val parser = decoder.c
                // use closes the source after parsing, including when parse throws.
                val svg = source.use { parser.parse(it) }
                val viewBox = svg.viewBox
                var width: Float
                var height: Float
                // When flag e is set, a declared viewBox supplies the size; otherwise the SVG's
                // width and height are used. A value of zero or below counts as unknown later on.
                if (decoder.e && viewBox != null) {
                    width = viewBox.width
                    height = viewBox.height
                } else {
                    width = svg.width
                    height = svg.height
                }
                // Only an original-size request scales the known sides, by the number obtained for
                // the context; for example, a width of 24 with 3 becomes 72. Unknown sides stay
                // non-positive, so the 512 fallback still applies to them.
                if (options.size.isOriginal) {
                    val density = (decoder.d.invoke(options.context) as Number).toFloat()
                    if (width > 0f) {
                        width *= density
                    }
                    if (height > 0f) {
                        height *= density
                    }
                }
                // Sizes unknown from the SVG fall back to 512 px
                val dstSize = DecodeUtils.computeDstSize(
                    if (width > 0f) width.roundToInt() else 512,
                    if (height > 0f) height.roundToInt() else 512,
                    options.size,
                    options.scale,
                    options.maxBitmapSize
                )
                // When both sides are known, the destination is rebuilt from one multiplier to
                // keep the SVG's aspect ratio. For example, 100x50 fitted into 200x200 gives a
                // multiplier of 2 and a size of 200x100; toInt truncates any fraction.
                var dstWidth = dstSize.first
                var dstHeight = dstSize.second
                if (width > 0f && height > 0f) {
                    val multiplier = DecodeUtils.computeSizeMultiplier(width, height, dstWidth, dstHeight, options.scale)
                    dstWidth = (multiplier * width).toInt()
                    dstHeight = (multiplier * height).toInt()
                    // Without a viewBox, the intrinsic size becomes one, so the drawing scales
                    // once width and height are set to 100% below.
                    if (viewBox == null) {
                        svg.viewBox = Svg.ViewBox(0f, 0f, width, height)
                    }
                }
                svg.width("100%")
                svg.height("100%")
                svg.options(options)
                val image = svg.asImage(dstWidth, dstHeight)
                // With renderToBitmap, the image is rasterised here; the same flag is also passed
                // as the second DecodeResult argument.
                val result = if (renderToBitmap) image.toBitmap().asImage() else image
                DecodeResult(result, renderToBitmap)
            }
            6 -> (target as SwipeableState<*>).anchors
            7 -> (target as SyncSegmentBuffer).c.peek().inputStream()
            8 -> {
                (target as TabletMoreInfoPopupDialogWrapper).onDismiss.invoke()
                Unit
            }
            9 -> {
                val holder = target as CleanupTestScope
                // Success gives an empty list. Any failure other than UncompletedCoroutinesError
                // becomes a one-element list instead of being thrown, while
                // UncompletedCoroutinesError still propagates to the caller.
                val errors: List<Throwable> = try {
                    holder.testScope.cleanupTestCoroutines()
                    emptyList()
                } catch (e: UncompletedCoroutinesError) {
                    throw e
                } catch (e: Throwable) {
                    listOf(e)
                }
                errors
            }
            10 -> (target as TestCoroutineScheduler).b.none(SchedulerEventFilters.pendingEvent)
            // Returns the target itself; the cast only checks that it is a CoroutineDispatcher.
            11 -> target as CoroutineDispatcher
            12 -> {
                TextClassificationHelperApi28.sendPendingIntent((target as RemoteAction).actionIntent)
                Unit
            }
            13 -> {
                val node = target as TextContextMenuToolbarHandlerNode
                // A detached node gives TextContextMenuData.Empty instead of collecting data from
                // its surroundings.
                if (node.isAttached) {
                    node.collectTextContextMenuData()
                } else {
                    TextContextMenuData.Empty
                }
            }
            14 -> (target as TextFieldColors).k
            15 -> {
                val delegate = target as TextDelegate
                // Measures the default text for the delegate's style, density and font resolver
                // each time it runs.
                computeSizeForDefaultText(delegate.style, delegate.density, delegate.fontFamilyResolver)
            }
            16 -> {
                val node = target as TextFieldMagnifierNodeImpl28
                // Unless w is set, only a drag started by touch shows the magnifier; other inputs
                // get Offset.Unspecified, meaning no position.
                if (!node.w && node.u.directDragGestureInitiator != TextFieldSelectionState.InputType.Touch) {
                    Offset.Unspecified
                } else {
                    calculateSelectionMagnifierCenterAndroid(node.t, node.u, node.v, node.magnifierSize)
                }
            }
            17 -> (target as TextLayoutState).a.value
            18 -> (target as IntRect).topLeft
            19 -> {
                val state = target as ToggleState
                // Passes the inverted checked value to the callback; the state object itself is
                // not changed here.
                state.onCheckedChange.invoke(!state.checked)
                Unit
            }
            // Sends OnBackClick through the page listener and returns Unit.
            20 -> {
                (target as TvChannelsPage).listener.invoke(TvChannelsFragmentCompose.ChannelsEvent.OnBackClick)
                Unit
            }
            // Builds a new input connection for the view, with fullEditor set to true, on every
            // call.
            21 -> BaseInputConnection(target as TvHtmlTextView, true)
            22 -> {
                val fragment = target as UniversalGalleryFragmentCompose
                val tab = fragment.tab()
                // Refreshes showcase sections only when a tab exists and its screen passes
                // isUniversalGalleryScreen; otherwise nothing happens.
                if (tab != null) {
                    val screen = tab.screen
                    if (screen != null && screen.isUniversalGalleryScreen()) {
                        (fragment.galleryViewModel.value as UniversalGalleryViewModel).showcasesController
                            .refreshSectionsDataOnResume(true)
                    }
                }
                Unit
            }
            23 -> {
                // A null response still produces text, because the templates print null and give
                // Error null null.
                val response = target as UpdateMetaInfoResponse?
                val code = response?.code
                val message = response?.message
                "Error $code $message"
            }
            24 -> (target as UserFrequencyManagerImpl).a.writableDatabase
            25 -> ActivityContentBinding.inflate((target as UserRateActivityCompose).layoutInflater)
            26 -> ((target as UserRateController).context.value as Context).isTv()
            // Wraps the single target in a read-only one-element list.
            27 -> listOf(target as Pair<*, *>)
            28 -> listOf(target as Decoder.Factory)
            else -> {
                // Start delay in milliseconds of the given animation spec, 0 when it has none
                val spec = target as AnimationSpec<*>
                // Starts as Long 0 and takes whatever numeric type the matching spec exposes, so
                // toLong at the end normalises it.
                var delay: Number = 0L
                if (spec is TweenSpec<*>) {
                    delay = spec.delay
                } else if (spec is SnapSpec<*>) {
                    delay = spec.delay
                } else if (spec is KeyframesSpec<*>) {
                    delay = spec.config.delayMillis
                } else if (spec is RepeatableSpec<*>) {
                    // A repeatable spec counts its initial offset only when the offset type is
                    // Delay; for example, an offset of 300 ms gives 300, while a fast-forward
                    // offset leaves 0.
                    if (spec.initialStartOffset.offsetType == StartOffsetType.Delay) {
                        delay = spec.initialStartOffset.offsetMillis
                    }
                } else if (spec is InfiniteRepeatableSpec<*>) {
                    // Infinite repeatable specs follow the same Delay-only rule as repeatable
                    // ones.
                    if (spec.initialStartOffset.offsetType == StartOffsetType.Delay) {
                        delay = spec.initialStartOffset.offsetMillis
                    }
                } else if (spec is VectorizedDurationBasedAnimationSpec<*>) {
                    delay = spec.delayMillis
                }
                delay.toLong()
            }
        }
    }
}
