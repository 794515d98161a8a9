/*
 * Packs many unrelated small actions into one no-argument function object. The constructor stores
 * an integer kind and two untyped values, and invoke picks a branch by kind, casts both values to
 * the types that branch expects and runs it. Branches that act only through side effects return
 * Unit; the others return what they compute, such as a Boolean, a String, a new state object or
 * null. Each kind must be paired with values of the matching types, because a mismatch makes a
 * cast throw ClassCastException when invoke runs, not when the object is built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.TelephonyManager
import android.view.textclassifier.TextClassification

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldCharSequence
import androidx.compose.foundation.text.input.internal.CodepointTransformation
import androidx.compose.foundation.text.input.internal.OffsetMappingCalculator
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.toVisualText
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.calculateSelectionMagnifierCenterAndroid
import androidx.compose.material3.AppBarMenuState
import androidx.compose.material3.ToggleableAppBarItem
import androidx.compose.material3.WideNavigationRailStateImpl
import androidx.compose.material3.WideNavigationRailValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.window.layout.WindowInfoTrackerImpl
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater

import com.misavel.prevention.mobile_kit.domain.event.callinfo.CallStateMonitor

import gpm.tnt_premier.objects.tab.ITabItem

import io.ktor.http.Url
import io.ktor.websocket.WebSocketExtensionFactory

import kotlin.Unit
import kotlin.jvm.internal.Ref
import kotlin.text.Regex

import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.TestScopeImpl

import one.premier.features.catalog.presentationlayer.WatchAllCatalogState
import one.premier.features.player.provider.info.system.VolumeChangeProvider
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.userreactions.presentationlayer.models.UserReactionsViewModel
import one.premier.handheld.presentationlayer.compose.pages.TvChannelsPage
import one.premier.handheld.presentationlayer.compose.pages.catalog.WatchAllCatalogResultsPage
import one.premier.handheld.presentationlayer.compose.pages.catalog.PageViewEventFilter
import one.premier.handheld.presentationlayer.compose.templates.ChannelsListTemplate
import one.premier.handheld.presentationlayer.fragments.userreactions.UserRateFragmentCompose
import one.premier.ui_tv.molecules.tabs.TabsProperties
import one.premier.video.presentationlayer.videos.UniversalGalleryController

import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragment
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.AccountRepositoryImpl
import ru.evtatia.sdk.auth.passport.presentation.e
import ru.evtatia.sdk.auth.passport.presentation.item.SocialAccountListItem
import ru.evtatia.sdk.auth.password.create.presentation.h
import ru.evtatia.sdk.auth.phone.enter.presentation.c
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * A [Function0] that runs one of several small actions, selected by [kind],
 * over the two captured values [first] and [second].
 */
class DispatchingAction(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : () -> Any? {
    /**
     * Builds kind 20 with config stored as first and factory as second, which is the order the
     * casts in that branch expect.
     */
    constructor(factory: WebSocketExtensionFactory<*, *>, config: Function1<*, *>) : this(20, config, factory)

    /**
     * Any kind outside 0 to 28, including a negative one, falls to the last branch.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Passes the captured tab item to the captured callback; kinds 1 and 9 do the same for
            // other TabItem types.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                first as Function1<TabsProperties.TabItem, Unit>
                first.invoke(second as TabsProperties.TabItem)
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                first as Function1<one.premier.ui_mobile.molecules.tabs.TabsProperties.TabItem, Unit>
                first.invoke(second as one.premier.ui_mobile.molecules.tabs.TabsProperties.TabItem)
                return Unit
            }
            // Cancels the test's background scope first, then lets the scheduler run with a stop
            // condition that never holds, and only after that returns what legacyLeave reports.
            2 -> {
                first as TestScope
                second as TestScopeImpl
                first.backgroundScope.cancel()
                first.testScheduler.advanceUntilIdleOr { false }
                return second.legacyLeave()
            }
            // Returns the predicate's Boolean answer for second, which may be null.
            3 -> {
                @Suppress("UNCHECKED_CAST")
                first as Function1<Any?, Boolean>
                return first.invoke(second)
            }
            4 -> {
                TextClassificationHelperApi28.sendLegacyIntent(first as Context, second as TextClassification)
                return Unit
            }
            5 -> {
                first as TextFieldCoreModifierNode
                second as Ref.IntRef

                first.w.visualText
                // isAttached is tested first, so currentValueOf is read only on an attached node.
                // The branch returns 1 or 2 times the counter and negates the counter on each
                // call. For example, with element 3 and an attached, focused window it returns 3
                // and leaves -3. When the node is detached or the window is unfocused it returns 6
                // instead, also leaving -3.
                val windowScore = if (first.isAttached && first.currentValueOf(LocalWindowInfo)
                        .isWindowFocused
                ) {
                    1
                } else {
                    2
                }
                val i = second.element
                second.element = i * -1
                return windowScore * i
            }
            // Requests focus for the decorator node only when the selection state is not already
            // focused.
            6 -> {
                first as TextFieldSelectionState
                second as TextFieldDecoratorModifierNode
                if (!first.isFocused) {
                    second.requestFocus()
                }
                return Unit
            }
            // Computes the magnifier center from the manager and the value the size state holds at
            // the moment invoke runs.
            7 -> {
                @Suppress("UNCHECKED_CAST")
                return calculateSelectionMagnifierCenterAndroid(
                    first as TextFieldSelectionManager,
                    (second as MutableState<IntSize>).value
                )
            }
            // Only builds and returns a message naming the handle being dragged and the handle
            // passed in; no state is changed.
            8 -> {
                first as TextFieldSelectionState
                second as Handle
                return "Selection Handle drag cancelled for draggingHandle: ${first.draggingHandle} definedOn: $second"
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                first as Function1<ITabItem, Unit>
                first.invoke(second as ITabItem)
                return Unit
            }
            // Calls first.b with the opposite of first.a and only then dismisses the menu.
            10 -> {
                first as ToggleableAppBarItem
                second as AppBarMenuState
                first.b.invoke(!first.a)
                second.dismiss()
                return Unit
            }
            // Returns what transformText gives for the state's current text under the output
            // transformation, using the state's selection wedge affinity.
            11 -> {
                first as TransformedTextFieldState
                second as OutputTransformation
                return TextTransformUtils.transformText(
                    first.a.value,
                    second,
                    first.selectionWedgeAffinity
                )
            }
            // Applies the codepoint transformation to the earlier transformed text in first.e when
            // there is one, and otherwise to the raw text in first.a.
            12 -> {
                first as TransformedTextFieldState
                second as CodepointTransformation
                val previous = first.e?.value as TransformedText2?
                val input = previous?.text ?: first.a.value
                val selectionWedgeAffinity = first.selectionWedgeAffinity
                val offsetMapping = OffsetMappingCalculator()

                val visualText = input.toVisualText(
                    second,
                    offsetMapping
                )

                // No transformed text when the transformation left the text unchanged
                return if (visualText === input) {
                    null
                } else {
                    // The selection and composition are mapped to visual offsets with the mapping
                    // that toVisualText filled in, so this step must come after that call. A null
                    // composition stays null.
                    val visualSelection = TextTransformUtils.mapSourceRange(
                        input.selection,
                        offsetMapping,
                        selectionWedgeAffinity
                    )

                    val visualComposition = input.composition?.let {
                        TextTransformUtils.mapSourceRange(
                            it,
                            offsetMapping,
                            selectionWedgeAffinity
                        )
                    }

                    val transformedInput = TextFieldCharSequence(
                        text = visualText,
                        selection = visualSelection,
                        composition = visualComposition
                    )

                    TransformedText2(
                        transformedInput,
                        offsetMapping
                    )
                }
            }
            // Builds the channel list template from the page's controller, listener, current error
            // handler and collapse state, with the showcases controller as the second argument.
            13 -> {
                first as TvChannelsPage
                second as ShowcasesController
                return ChannelsListTemplate(
                    first.controller,
                    second,
                    first.listener,
                    first.errorHandler.value,
                    first.collapseState
                )
            }
            // Saves the grid's first visible item index and its scroll offset into the gallery
            // controller.
            14 -> {
                first as UniversalGalleryController
                second as LazyGridState
                first.updateListPosition(
                    second.firstVisibleItemIndex,
                    second.firstVisibleItemScrollOffset
                )
                return Unit
            }
            15 -> {
                first as List<*>
                second as Url
                var path = ""
                if (first.isNotEmpty()) {
                    val urlString = second.h
                    val pathStart = urlString.indexOf('/', second.m.name.length + 3)
                    if (pathStart != -1) {
                        val pathEnd = urlString.indexOfAny(charArrayOf('?', '#'), pathStart)
                        path = if (pathEnd == -1) {
                            urlString.substring(pathStart)
                        } else {
                            urlString.substring(pathStart, pathEnd)
                        }
                    }
                }
                return path
            }
            16 -> {
                first as UserRateFragmentCompose
                second as UserReactionsViewModel
                // The rating and flow type are both read from the controller's current value at
                // the time invoke runs.
                first.finishWithRating(
                    second.userRateController.currentValue.currentRating,
                    second.userRateController.currentValue.flowType
                )
                return Unit
            }
            17 -> {
                first as ValvoroTVPlayerFragment
                second as PlayerUiEvent.AdClick
                val url = second.url
                Loggi.d("VALVORO_FRAGMENT", "Open browser with url = $url")
                val intent = Intent(Intent.ACTION_VIEW)
                // Carriage returns, line feeds and tabs are removed from anywhere in the URL, and
                // control characters and spaces are trimmed from both ends before parsing.
                intent.data = Uri.parse(Regex("[\\r\\n\\t]").replace(url, "").trim { it <= ' ' })
                val activity = first.activity
                // The browser is started only if the fragment has an activity and some app can
                // handle the intent; otherwise the click is dropped without error.
                if (activity != null && intent.resolveActivity(activity.packageManager) != null) {
                    first.startActivity(intent)
                }
                return Unit
            }
            18 -> {
                first as VolumeChangeProvider
                second as BroadcastReceiver
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered, so this kind relies on the receiver still being registered.
                first.context.unregisterReceiver(second)
                return Unit
            }
            19 -> {
                first as WatchAllCatalogResultsPage
                second as LifecycleCoroutineScope
                val flow: StateFlow<WatchAllCatalogState> = first.controller.store.state()
                // Collection runs in the given scope, and the returned Job is not kept, so the
                // collection stops only when that scope is cancelled.
                PageViewEventFilter(flow).onEach(DispatchingSuspendLambda(2, 22, null))
                    .launchIn(second)
                return Unit
            }
            20 -> {
                @Suppress("UNCHECKED_CAST")
                return (second as WebSocketExtensionFactory<Any, *>).install(first as Function1<Any, Unit>)
            }
            21 -> {
                @Suppress("UNCHECKED_CAST")
                second as FiniteAnimationSpec<WideNavigationRailValue>
                // Creates a navigation rail state that starts at the given value and animates with
                // the given spec.
                return WideNavigationRailStateImpl(first as WideNavigationRailValue, second)
            }
            22 -> {
                first as WindowInfoTrackerImpl
                second as OverlayInfoCallback
                // Unregisters the callback from first.b; kind 23 does exactly the same.
                first.b.unregisterLayoutChangeCallback(second)
                return Unit
            }
            23 -> {
                first as WindowInfoTrackerImpl
                second as OverlayInfoCallback
                first.b.unregisterLayoutChangeCallback(second)
                return Unit
            }
            24 -> {
                first as WorkManagerImpl
                second as WorkRequest
                // Passes the manager's processor, database, configuration and schedulers to
                // WorkerUpdater.a, together with the request's work spec and tags, and returns its
                // result.
                return WorkerUpdater.a(
                    first.processor,
                    first.workDatabase,
                    first.configuration,
                    first.schedulers,
                    second.workSpec,
                    second.tags
                )
            }
            25 -> {
                // Kinds 25 to 28 and the last branch only cast the two values, forward them to a
                // static helper and return its result.
                return CallStateMonitor.collectCallInfo(first as CallStateMonitor, second as TelephonyManager)
            }
            26 -> {
                return AccountRepositoryImpl.a(first as AccountRepositoryImpl, second as String)
            }
            27 -> {
                @Suppress("UNCHECKED_CAST")
                first as Function2<Any?, Any?, Unit>
                return e(first, second as SocialAccountListItem)
            }
            28 -> {
                return h(first as RuntimeViewModel<*, *, *>, second as ProcessType)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                second as MutableState<Boolean>
                return c(first as Context, second)
            }
        }
    }
}
