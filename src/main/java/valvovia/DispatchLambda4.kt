/*
 * Bundles many unrelated callbacks into one function object, and the integer kind picks which body
 * invoke runs. Each body casts first, second and the invoke argument to the types it expects, so a
 * wrong pairing fails with a ClassCastException. Most bodies return Unit. Kind 0 returns null, and
 * some kinds return the result of the call they make or a new object for the caller to keep, such
 * as a dispose handle. The two secondary constructors fix the kind to 13 or 25 and arrange their
 * arguments into first and second in the order those branches read them.
 */
package valvovia

import android.content.Context
import android.content.res.TypedArray
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.ObservableScopeInvalidator
import androidx.compose.foundation.text.measureWithTextRangeMeasureConstraints
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.IndicatorLineNode
import androidx.compose.material3.ModalBottomSheetKt as M3ModalBottomSheetKt
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.changelist.Operations
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntOffset
import androidx.datastore.preferences.core.MutablePreferences
import androidx.media3.common.Player
import androidx.paging.compose.LazyPagingItems
import androidx.work.impl.constraints.ConstraintsState

import com.misavel.prevention.StatsSender
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.NativeResolveMessage
import com.dorsaren.core.webview.NativeSendMessage

import gpm.tnt_premier.handheld.presentationlayer.components.pages.HistoryPage
import gpm.tnt_premier.handheld.presentationlayer.fragments.downloads.ProfileDownloadsFragment
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigType
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction

import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpResponse
import io.ktor.client.utils.HttpResponseCancelled
import io.ktor.http.HeaderValueParam
import io.ktor.http.HeadersBuilder
import io.ktor.http.encodeURLParameter
import io.ktor.http.escapeIfNeeded
import io.ktor.http.quote
import io.ktor.http.auth.HeaderValueEncoding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.MutexImpl

import one.premier.base.player.utils.LogStringBuilder
import one.premier.features.billing.yoocassa.presentationlayer.widgets.MaskableInputWidget
import one.premier.features.onboardings.impl.analytics.tooltip.OnboardingTooltipButtonClickedData
import one.premier.features.onboardings.impl.presentation.OnboardingsActionElement
import one.premier.features.onboardings.impl.presentation.OnboardingsObserverImpl
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogAction
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogState
import one.premier.features.onboardings.impl.presentation.popup.OnboardingDialogViewModel
import one.premier.features.player.middlewares.delegates.feature.InitBackgroundPlayerActionDelegate
import one.premier.features.player.wrapper.player.banner.ExoPlayerWrapper
import one.premier.handheld.presentationlayer.compose.templates.notifications.NotificationsSettingsTemplate
import one.premier.shared.nav3router.Navigator
import one.premier.shared.nav3router.Router
import one.premier.ui.profile.help.handheld.impl.ui.menu.view.HelpMenuViewCallbacks
import one.premier.ui.profile.help.handheld.impl.ui.menu.view.HelpMenuViewState
import one.premier.ui_tv.organisms.keyboard.helper.KeyboardController
import one.premier.ui_tv.organisms.keyboard.helper.VoiceInputParams
import one.premier.uikit.openBrowser

import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.core.module.Module
import org.koin.mp.KoinPlatformTools

// Shared lambda class: [kind] selects the body, [first] and [second] are its captured values.
class DispatchLambda4(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {

    /**
     * The argument order is swapped on purpose: the list goes into first and the string into
     * second, which is how branch 13 casts them.
     */
    constructor(str: String, list: List<*>) : this(13, list, str)

    /**
     * Stores the view model in first and the dialog state in second, as branch 25 reads them.
     */
    constructor(
        onboardingDialogViewModel: OnboardingDialogViewModel,
        onboardingsObserverImpl: OnboardingsObserverImpl,
        onboardingDialogState: OnboardingDialogState
    ) : this(25, onboardingDialogViewModel, onboardingDialogState)

    /**
     * Needed because generic casts such as List<Module> or Function2<Any?, Any?, Any?> cannot be
     * checked at runtime. Any kind outside 0 to 28 falls through to the else branch rather than
     * failing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            // Writes the string under PreferenceCleaner.key into the preferences being edited,
            // then hands the same preferences and string to cleanPreference. This is the only
            // branch that returns null instead of Unit.
            0 -> {
                val preferenceCleaner = first as PreferenceCleaner
                val str = second as String
                val mutablePreferences = obj as MutablePreferences
                mutablePreferences.set(PreferenceCleaner.key, str)
                preferenceCleaner.cleanPreference(mutablePreferences, str)
                return null
            }
            1 -> {
                val helpMenuViewState = first as HelpMenuViewState
                val helpMenuViewCallbacks = second as HelpMenuViewCallbacks
                val lazyListScope = obj as LazyListScope
                // Adds exactly one lazy list item with a null key and content type, whose content
                // is a composable lambda built from the captured state and callbacks.
                lazyListScope.item(null, null, composableLambdaInstance(-1897982069, true, HelpMenuContent(helpMenuViewState, helpMenuViewCallbacks, 1)))
                return Unit
            }
            2 -> {
                val historyPage = first as HistoryPage
                val lazyPagingItems = second as LazyPagingItems<*>
                val errorAction = obj as ErrorAction
                // The tag "downloads" replaces the current screen with the downloads fragment, and
                // nothing happens if the navigator is null. Any other tag refreshes the paging
                // items instead.
                if (errorAction.tag == "downloads") {
                    val navigator = historyPage.navigator
                    navigator?.replace(ProfileDownloadsFragment.newInstance())
                } else {
                    lazyPagingItems.refresh()
                }
                return Unit
            }
            3 -> {
                // Only second is read here. The result is "name=value" with the value encoded by
                // mode: for value a b, QUOTED_ALWAYS gives name="a b" and URI_ENCODE gives
                // name=a%20b.
                val headerValueEncoding = second as HeaderValueEncoding
                val headerValueParam = obj as HeaderValueParam
                val sb = StringBuilder().append(headerValueParam.name).append('=')
                val value = headerValueParam.value
                // The when covers all three enum constants, so it needs no else.
                val encoded = when (headerValueEncoding) {
                    HeaderValueEncoding.QUOTED_WHEN_REQUIRED -> value.escapeIfNeeded()
                    HeaderValueEncoding.QUOTED_ALWAYS -> value.quote()
                    HeaderValueEncoding.URI_ENCODE -> value.encodeURLParameter()
                }
                return sb.append(encoded).toString()
            }
            4 -> {
                val httpClient = first as HttpClient
                val httpResponse = second as HttpResponse
                // The argument is a completion cause. A non-null cause raises
                // HttpResponseCancelled on the client's monitor with this response, and null
                // (normal completion) raises nothing.
                if ((obj as Throwable?) != null) {
                    httpClient.monitor.raise(HttpResponseCancelled, httpResponse)
                }
                return Unit
            }
            5 -> {
                val path = first as Path
                val indicatorLineNode = second as IndicatorLineNode
                val drawWithContent = obj as ContentDrawScope
                // Content is drawn first so the path is painted over it. The animatable's current
                // value is read on every draw, so the line follows the animation, and a null
                // animatable makes the !! throw.
                drawWithContent.drawContent()
                val animatable = indicatorLineNode.B!!
                val color = animatable.value as Color
                drawWithContent.drawPath(path, SolidColor(color))
                return Unit
            }
            6 -> {
                val initBackgroundPlayerActionDelegate = first as InitBackgroundPlayerActionDelegate
                val function0 = second as Function0<*>
                val exoPlayerWrapper = obj as ExoPlayerWrapper
                val exoPlayer = exoPlayerWrapper.exoPlayer
                // The player is muted and kept from auto-starting before the listener is attached.
                // The launched job is stored on the delegate as playerInitJob.
                exoPlayer.setVolume(0.0f)
                exoPlayer.setPlayWhenReady(false)
                exoPlayerWrapper.addListener(initBackgroundPlayerActionDelegate.sessionId, initBackgroundPlayerActionDelegate.exoPlayerEventsListener)
                initBackgroundPlayerActionDelegate.playerInitJob = initBackgroundPlayerActionDelegate.scope.launch(
                    block = InitBackgroundPlayerJob(function0, initBackgroundPlayerActionDelegate, exoPlayerWrapper, null)
                )
                return Unit
            }
            7 -> {
                val statsSender = first as StatsSender
                val map = second as Map<*, *>
                val headers = obj as HeadersBuilder
                // Returns whatever StatsSender.addHeaders produces for this sender, map and header
                // builder.
                return StatsSender.addHeaders(statsSender, map, headers)
            }
            8 -> {
                val keyboardController = first as KeyboardController
                val voiceInputParams = second as VoiceInputParams
                val str4 = obj as String
                // Replaces the text with the recognized speech and puts a collapsed caret at its
                // end: "hello" gives TextRange(5). The value just written is then read back and
                // passed to onSpeechRecognized.
                val textFieldValue = keyboardController.textInputState.textFieldValue
                val selection = TextRange(str4.length)
                textFieldValue.value = TextFieldValue(str4, selection)
                voiceInputParams.onSpeechRecognized.invoke(keyboardController.textInputState.textFieldValue.value)
                return Unit
            }
            9 -> {
                // Configures a Koin application by setting a default platform logger at the
                // captured level, then loading the module list.
                val level = first as Level
                val modules = second as List<Module>
                val startKoin = obj as KoinApplication
                startKoin.logger(KoinPlatformTools.defaultLogger(level))
                startKoin.modules(modules)
                return Unit
            }
            10 -> {
                val list = first as List<*>
                val lazyMeasurePolicy = second as LazyMeasurePolicy
                val placeRelativeWithLayer = obj as Placeable.PlacementScope
                // A null measurement result places nothing. Each pair holds a placeable and an
                // optional offset function that is called at placement time, and a null function
                // places the item at IntOffset.Zero.
                val measured = measureWithTextRangeMeasureConstraints(list, lazyMeasurePolicy.content)
                if (measured != null) {
                    val size = measured.size
                    for (i in 0 until size) {
                        val pair = measured[i] as Pair<*, *>
                        val placeable = pair.component1() as Placeable
                        val function = pair.component2() as Function0<*>?
                        with(placeRelativeWithLayer) {
                            placeable.place(if (function != null) function.invoke() as IntOffset else IntOffset.Zero)
                        }
                    }
                }
                return Unit
            }
            11 -> {
                // Places placeable i at x 0 and y iArr[i], so iArr needs at least as many entries
                // as the list. Because placeRelative is used, x 0 mirrors in right-to-left
                // layouts.
                val arrayList2 = first as ArrayList<*>
                val iArr = second as IntArray
                val layout = obj as Placeable.PlacementScope
                val size = arrayList2.size
                for (i2 in 0 until size) {
                    with(layout) {
                        (arrayList2[i2] as Placeable).placeRelative(0, iArr[i2])
                    }
                }
                return Unit
            }
            12 -> {
                // A null cause means the deferred completed normally, so getCompleted returns its
                // value rather than throwing. Any non-null cause goes to onFailure instead.
                val deferredCallback = first as DeferredCallback
                val deferred = second as Deferred<*>
                val th = obj as Throwable?
                if (th == null) {
                    deferredCallback.onSuccess(deferred.getCompleted())
                } else {
                    deferredCallback.onFailure(th)
                }
                return Unit
            }
            13 -> {
                // Builds the header "Manifest <str>". A non-empty list is logged through a
                // list-dispatching function of kind 5, and an empty one gives for example
                // "Manifest audio are empty".
                val str5 = second as String
                val list2 = first as List<*>
                val newLogger = obj as LogStringBuilder
                val string = "Manifest $str5"
                if (!list2.isEmpty()) {
                    newLogger.header(string, DispatchingListFunction(list2, 5))
                } else {
                    newLogger.header(StringConcat.concatStrings(string, " are empty"))
                }
                return Unit
            }
            14 -> {
                val context = first as Context
                val maskableInputWidget = second as MaskableInputWidget
                // Returns the result of applyAttributes, with the TypedArray taken from the invoke
                // argument.
                return MaskableInputWidget.applyAttributes(context, maskableInputWidget, obj as TypedArray)
            }
            15 -> {
                val player = first as Player
                val mutableState = second as MutableState<*>
                // The same listener instance that is registered here is handed to
                // BlackStubOnDispose along with the player, and that object is returned to the
                // caller.
                val blackStubListener = BlackStubListener(mutableState)
                player.addListener(blackStubListener)
                return BlackStubOnDispose(player, blackStubListener)
            }
            16 -> {
                val sheetState = first as SheetState
                val animatable = second as Animatable<*, *>
                val graphicsLayer = obj as GraphicsLayerScope
                // Scaling is skipped while the offset or height is NaN or the height is zero,
                // since the pivot below divides by the height.
                val offset2 = sheetState.anchoredDraggableState.offset
                val fHeight = graphicsLayer.size.height
                if (!offset2.isNaN() && !fHeight.isNaN() && fHeight != 0.0f) {
                    // The scale fraction is the animatable's current value converted to Float.
                    val scaleFraction = (animatable.value as Number).toFloat()
                    graphicsLayer.scaleX = M3ModalBottomSheetKt.b(graphicsLayer, scaleFraction)
                    graphicsLayer.scaleY = M3ModalBottomSheetKt.c(graphicsLayer, scaleFraction)
                    // The pivot is centred horizontally, with pivot y equal to (offset + height) /
                    // height. An offset of 200 and a height of 800 give 1.25, which is a
                    // quarter-height below the layer's bottom edge.
                    graphicsLayer.transformOrigin = TransformOrigin(0.5f, (offset2 + fHeight) / fHeight)
                }
                return Unit
            }
            17 -> {
                val modalBottomSheetState = first as ModalBottomSheetState
                val coroutineScope = second as CoroutineScope
                val semantics = obj as SemanticsPropertyReceiver
                // Semantic actions are added only while the sheet is visible, and dismiss is
                // always offered then. Expand is offered when the sheet is half expanded;
                // otherwise collapse is offered only if a half-expanded state exists. Each action
                // gets its own selector: 0, 1 or 2.
                if (modalBottomSheetState.isVisible) {
                    semantics.dismiss(action = DismissSheetAction(modalBottomSheetState, coroutineScope, 0))
                    if (modalBottomSheetState.anchoredDraggableState.currentValue == ModalBottomSheetValue.HalfExpanded) {
                        semantics.expand(action = DismissSheetAction(modalBottomSheetState, coroutineScope, 1))
                    } else if (modalBottomSheetState.hasHalfExpandedState) {
                        semantics.collapse(action = DismissSheetAction(modalBottomSheetState, coroutineScope, 2))
                    }
                }
                return Unit
            }
            18 -> {
                val mutexImpl = first as MutexImpl
                val lockHolder = second as MutexLockHolder
                // Releases the mutex for the holder's recorded owner. Under kotlinx Mutex rules,
                // this throws IllegalStateException if the mutex is not locked or is held by a
                // different owner.
                mutexImpl.unlock(lockHolder.owner)
                return Unit
            }
            19 -> {
                val nativeResolveMessage = first as NativeResolveMessage
                val moshi = second as Moshi
                val nullSafe = obj as JsonWriter
                // Writes the result of serializing the message params with the given Moshi
                // instance as the writer's next value.
                nullSafe.value(nativeResolveMessage.params.toJson(moshi))
                return Unit
            }
            20 -> {
                val nativeSendMessage = first as NativeSendMessage
                val moshi2 = second as Moshi
                val nullSafe2 = obj as JsonWriter
                // Works the same way as kind 19, but for an outgoing message's params.
                nullSafe2.value(nativeSendMessage.params.toJson(moshi2))
                return Unit
            }
            21 -> {
                val router = first as Router
                val navigator2 = second as Navigator
                // Attaches the navigator to the router's command queue, then returns a dispose
                // object built from the router.
                router.commandQueue.setNavigator(navigator2)
                return Nav3HostOnDispose(router)
            }
            22 -> {
                val job = first as Job
                val sendChannel: SendChannel<ConstraintsState> = second as ProducerScope<ConstraintsState>
                val trackedState = obj as ConstraintsState
                // The captured job is cancelled before the new state is offered. trySend does not
                // suspend, and its result is ignored, so on a full or closed channel the state is
                // dropped.
                job.cancel()
                sendChannel.trySend(trackedState)
                return Unit
            }
            23 -> {
                val notificationsSettingsTemplate = first as NotificationsSettingsTemplate
                val softwareKeyboardController = second as SoftwareKeyboardController?
                notificationsSettingsTemplate.controller.validateEmail()
                if (softwareKeyboardController != null) {
                    softwareKeyboardController.hide()
                }
                return Unit
            }
            24 -> {
                val offsetPlacer = first as OffsetPlacer
                val placeable = second as Placeable
                val layout2 = obj as Placeable.PlacementScope
                // The offset is computed from the provider at placement time. isRelative selects
                // placeRelativeWithLayer, which mirrors x in right-to-left layouts, over
                // placeWithLayer, which does not.
                val offset = offsetPlacer.offsetProvider.invoke(layout2) as IntOffset
                with(layout2) {
                    if (offsetPlacer.isRelative) {
                        placeable.placeRelativeWithLayer(offset.x, offset.y)
                    } else {
                        placeable.placeWithLayer(offset.x, offset.y)
                    }
                }
                return Unit
            }
            25 -> {
                val onboardingDialogViewModel = first as OnboardingDialogViewModel
                val onboardingDialogState = second as OnboardingDialogState
                val onboardingsActionElement = obj as OnboardingsActionElement
                // Tooltips are cleared before the analytics event and the action event are sent.
                onboardingDialogViewModel.clearTooltips()
                // Adding 1 turns the index into a 1-based button position. An element missing from
                // the list gives -1 + 1 = 0.
                val iIndexOf = onboardingDialogState.buttonsActions.indexOf(onboardingsActionElement) + 1
                val title = onboardingDialogState.config.title
                val onboardingId = onboardingDialogState.onboardingId
                val title2 = onboardingsActionElement.title
                val url = onboardingsActionElement.config.url
                onboardingDialogViewModel.onTooltipButtonClicked(OnboardingTooltipButtonClickedData(title, onboardingId, title2, url, iIndexOf))
                onboardingDialogViewModel.obtainEvent(OnboardingDialogAction.OnActionClick(onboardingsActionElement))
                return Unit
            }
            26 -> {
                val componentActivity = first as ComponentActivity
                val onboardingDialogViewModel2 = second as OnboardingDialogViewModel
                val url2 = obj as String
                // openBrowser returning true counts as a successful link click. False counts as a
                // bad link, and both outcomes are tagged POPUP_TOOLTIP.
                if (componentActivity.openBrowser(url2, false)) {
                    onboardingDialogViewModel2.onSuccessLinkClick(OnboardingConfigType.POPUP_TOOLTIP)
                } else {
                    onboardingDialogViewModel2.onBadLinkClick(OnboardingConfigType.POPUP_TOOLTIP)
                }
                return Unit
            }
            27 -> {
                val operations = first as Operations
                // Passes the invoke argument and the string held in second to the operations
                // object, and returns the result.
                return operations.b(obj, second as String)
            }
            28 -> {
                val function2 = first as Function2<Any?, Any?, Any?>
                val pager = second as Pager
                // Passes the prefetched item's index and the pager state's page size to function2,
                // and its result is discarded.
                val position = (obj as LazyLayoutPrefetchState.PrefetchResultScope).index
                function2.invoke(position, pager.pagerState().pageSize)
                return Unit
            }
            else -> {
                // Reached for every kind outside 0 to 28. The list is placed inside a motion frame
                // of reference through a placement lambda of kind 3, then the invalidator is
                // attached to the captured state.
                val mutableState2 = first as MutableState<Unit>
                val arrayList3 = second as ArrayList<*>
                val myPlacementScope = obj as Placeable.PlacementScope
                myPlacementScope.withMotionFrameOfReferencePlacement(PlacementLambda5(arrayList3, 3))
                ObservableScopeInvalidator(mutableState2).attachToScope()
                return Unit
            }
        }
    }
}
