/*
 * Runs one of a set of single-argument behaviours, picked by the kind number fixed at
 * construction; kinds 0 to 28 each have a branch and every other value falls through to the
 * drag-and-drop branch. Each branch casts target to the receiver it needs and the call argument to
 * the value it consumes, then acts on them. The branches cover catalog search and error actions,
 * player and channel error handling, paging load-state display, widget attribute reading, Compose
 * tap, menu, scroll and app-bar offset handling, channel cancellation, serializer annotation
 * copying and HTTP validator setup. Most branches return Unit, but kind 14 returns a holder's
 * item, kind 15 a Boolean and kind 20 the callable's result.
 */
package valvovia

import android.content.res.TypedArray
import android.os.Bundle
import android.view.View
import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.ClickableNode
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.draganddrop.DragAndDropStartDetectorScope
import androidx.compose.material3.ClockDialNode
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.SingleRowTopAppBarOverrideScope
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.SQLiteConnection
import gpm.premier.component.presentationlayer.adapters.holders.AbstractViewHolder
import gpm.premier.component.presentationlayer.misc.isTv
import gpm.tnt_premier.deeplink.presentationlayer.activities.DeeplinkAbstractActivity
import gpm.tnt_premier.features.video.presentationlayer.models.ChannelPlayerViewModel
import gpm.tnt_premier.handheld.presentationlayer.fragments.CollectionsAllFragment
import gpm.tnt_premier.handheld.presentationlayer.handlers.ChannelValvoroHandler
import gpm.tnt_premier.handheld.presentationlayer.handlers.loggerValvoro
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.objects.pages.PageObject
import gpm.tnt_premier.uikit.R
import gpm.tnt_premier.uikit.presentationlayer.widgets.CircularProgressWidget
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultResponseValidationKt
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.http.CodecsKt
import java.util.concurrent.Callable
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import one.premier.composeatomic.mobile.widgets.CustomToolbarScrollState
import one.premier.features.downloads.ui_handheld.download_manager.presentation.fragments.DownloadableDevicesFragment
import one.premier.features.downloads.ui_handheld.download_manager.presentation.viewmodels.DownloadDeviceSettingsViewModel
import one.premier.features.player.data.errors.PlayerRequestError
import one.premier.features.player.middlewares.delegates.feature.CheckRestrictionsDelegate
import one.premier.handheld.presentationlayer.compose.pages.catalog.CatalogHomePage
import one.premier.handheld.presentationlayer.compose.templates.catalog.CatalogFilterOptionsListTemplate
import one.premier.handheld.presentationlayer.fragments.catalog.CatalogResultsFragmentCompose
import one.premier.ui_tv.organisms.keyboard.helper.KeyboardLayout
import one.premier.ui_tv.organisms.keyboard.helper.getNextLang
import one.premier.video.presentationlayer.contentcard.ContentCardController

/** Single-argument callback whose behaviour on [target] is selected by [kind]. */
class ActionCallback(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * The casts are not checked against kind, so the caller must pair each kind with a target of
     * the matching type; a wrong target or argument type fails with ClassCastException at the
     * cast, before any side effect of that branch runs.
     */
    override fun invoke(p1: Any?): Any? {
        val o = p1
        when (kind) {
            0 -> {
                val template = target as CatalogFilterOptionsListTemplate
                val s = o as String
                // Forwards the search text unchanged to the template's controller on every call,
                // including repeated identical text.
                template.controller.onSearch(s)
                return Unit
            }

            1 -> {
                val page = target as CatalogHomePage
                val action = o as ErrorAction
                // Only the exact tag "downloads" routes to navigation; every other tag value
                // reloads the page through the view model.
                if (action.tag == "downloads") {
                    page.navigator.onDownloadsClicked()
                } else {
                    page.viewModel.load()
                }
                return Unit
            }

            2 -> {
                val arguments = target as CatalogResultsFragmentCompose.Arguments
                val bundle = o as Bundle
                // Writes the arguments into the given bundle under the "ARGS" key, replacing any
                // value already stored under that key.
                bundle.putParcelable("ARGS", arguments)
                return Unit
            }

            3 -> {
                val ae = target as ChannelPlayerAccessCheck
                val page = o as PageObject
                ae.invoke()
                return Unit
            }

            4 -> {
                val model = target as ChannelPlayerViewModel
                val e1 = o as Throwable
                model.postFailure(e1)
                return Unit
            }

            5 -> {
                val handler = target as ChannelValvoroHandler
                val action = o as ErrorAction
                val tag = action.tag
                // "retry" rebuilds playback from the saved channel info, "restricted" opens
                // settings, and any other tag does nothing.
                if (tag == "retry") {
                    loggerValvoro.javaClass
                    val s = handler.channelInfo
                    // With no saved channel info the retry is a no-op; otherwise the player is
                    // cleared before initializing from that info, and only then is the pending
                    // indicator shown.
                    if (s != null) {
                        handler.clearPlayer()
                        handler.initialize(s)
                        handler.processingView.pending(true)
                    }
                } else if (tag == "restricted") {
                    handler.listener().openSettings()
                }
                return Unit
            }

            6 -> {
                val channels = target as Array<ReceiveChannel<*>>
                val e1 = o as Throwable?
                var error: Throwable? = null
                // Every channel is cancelled even if an earlier one throws; the first failure is
                // kept and later ones are attached to it as suppressed, so with three channels
                // where the second and third throw, the second's exception is thrown carrying the
                // third's.
                for (channel in channels) {
                    try {
                        channel.cancelConsumed(e1)
                    } catch (e2: Throwable) {
                        if (error == null) {
                            error = e2
                        } else {
                            error.addSuppressed(e2)
                        }
                    }
                }
                // Rethrowing only after the loop means one failing channel never leaves the
                // remaining channels uncancelled.
                if (error != null) {
                    throw error
                }
                return Unit
            }

            7 -> {
                val kg = target as PinRestrictionCheck
                val page = o as PageObject
                kg.invoke()
                return Unit
            }

            8 -> {
                val middleware = target as CheckRestrictionsDelegate
                val e1 = o as Throwable
                // Every throwable reaching this branch is reported with the fixed
                // RequestPageFailed error kind, whatever its actual cause.
                middleware.handleNetworkError(e1, PlayerRequestError.RequestPageFailed)
                return Unit
            }

            9 -> {
                val widget = target as CircularProgressWidget
                val array = o as TypedArray
                // Each attribute falls back to the widget's current value when the typed array
                // lacks it, so unset attributes keep what the widget already had; iconInset is
                // read from the cpw_iconPadding attribute.
                widget.strokeWidth = array.getDimension(
                    R.styleable.CircularProgressWidget_cpw_strokeWidth,
                    widget.strokeWidth
                )
                widget.progressColor = array.getColor(
                    R.styleable.CircularProgressWidget_cpw_progressColor,
                    widget.progressColor
                )
                widget.bgColor = array.getColor(
                    R.styleable.CircularProgressWidget_cpw_bgColor,
                    widget.bgColor
                )
                widget.startAngle = array.getInt(
                    R.styleable.CircularProgressWidget_cpw_startAngle,
                    widget.startAngle
                )
                widget.iconInset = array.getDimension(
                    R.styleable.CircularProgressWidget_cpw_iconPadding,
                    widget.iconInset
                )
                return Unit
            }

            10 -> {
                val node: AbstractClickableNode = target as ClickableNode
                val offset = o as Offset?
                if (node.enabled) {
                    node.onClick.invoke()
                }
                return Unit
            }

            11 -> {
                val node = target as ClockDialNode
                val offset = o as Offset
                // The tap is handled in a coroutine launched on the node's scope, so this call
                // returns before that work runs.
                node.coroutineScope.launch(block = DialTapAction(node, offset, null, 1))
                return Unit
            }

            12 -> {
                val sb = target as StringBuilder
                val byte = o as Byte
                // The builder is shared across calls, so repeated invocations append their results
                // in call order.
                sb.append(CodecsKt.d(byte))
                return Unit
            }

            13 -> {
                val holder = target as CollectionsAllFragment.Holder
                val states = o as CombinedLoadStates
                val fragment = holder.fragment
                val refresh = states.refresh
                // While refreshing, the pending view is shown only when the adapter has no items;
                // with items already present the processing view is hidden so the existing list
                // stays visible.
                if (refresh is LoadState.Loading) {
                    val empty = fragment.collectionAllAdapter.isEmpty()
                    if (empty) {
                        fragment.requireBinder().processingView.pending()
                    } else {
                        if (empty) {
                            throw NoWhenBranchMatchedException()
                        }
                        fragment.requireBinder().processingView.hide()
                    }
                } else if (refresh is LoadState.NotLoading) {
                    fragment.requireBinder().swipeRefresh.setRefreshing(false)
                    fragment.requireBinder().processingView.hide()
                } else {
                    // Any refresh state other than Loading, NotLoading or Error throws
                    // NoWhenBranchMatchedException.
                    if (refresh !is LoadState.Error) {
                        throw NoWhenBranchMatchedException()
                    }
                    fragment.requireBinder().swipeRefresh.setRefreshing(false)
                    // The error message is shown only when there is nothing to display; with items
                    // present the error only stops the spinner and leaves the list as is.
                    if (fragment.collectionAllAdapter.isEmpty()) {
                        fragment.requireBinder().processingView.message(refresh.error)
                    }
                }
                return Unit
            }

            14 -> {
                val view = target as RecyclerView?
                val view1 = o as View
                // A null RecyclerView yields null, and a holder that is not an AbstractViewHolder
                // also yields null through the safe cast instead of throwing.
                val childViewHolder = view?.getChildViewHolder(view1)
                val holder = childViewHolder as? AbstractViewHolder
                return holder?.item
            }

            15 -> {
                // True when the argument is the target itself or a RememberObserverHolder wrapping
                // exactly the target; identity is compared, not equals, so an equal but distinct
                // object gives false.
                return if (o !== target) {
                    val holder = o as? RememberObserverHolder
                    holder?.wrapped === target
                } else {
                    true
                }
            }

            16 -> {
                val controller = target as ContentCardController
                val e1 = o as Throwable
                // The same throwable is first stored in errorState and then dispatched, in that
                // order.
                controller.errorState.setError(e1)
                controller.dispatchError(e1)
                return Unit
            }

            17 -> {
                val state = target as ContextMenuState
                val offset = o as Offset
                // Opens the menu at the given offset, replacing whatever status was set before,
                // including an already open one.
                state.status = ContextMenuState.Status.Open(offset)
                return Unit
            }

            18 -> {
                val serializer = target as ContextualSerializer
                val builder = o as ClassSerialDescriptorBuilder
                // Annotations come from the descriptor of serializer.b; when b or its descriptor
                // is null the builder receives an empty list rather than null.
                var list: List<Annotation>? = null
                val b1 = serializer.b
                if (b1 != null) {
                    val descriptor = b1.descriptor
                    if (descriptor != null) {
                        list = descriptor.annotations
                    }
                }
                if (list == null) {
                    list = emptyList()
                }
                builder.annotations = list
                return Unit
            }

            19 -> {
                val layout = target as KeyboardLayout
                val s = o as String?
                layout.language.value = getNextLang(layout)
                return Unit
            }

            20 -> {
                val callable = target as Callable<*>
                val connection = o as SQLiteConnection
                // Runs the callable on the calling thread and returns its result directly;
                // exceptions from call propagate to the caller.
                return callable.call()
            }

            21 -> {
                val state = target as CustomToolbarScrollState
                val scope = o as AnimationScope<*, *>
                // Copies the animation's current value into the toolbar height offset on each
                // call; any Number value type is accepted through toFloat.
                state.heightOffset = (scope.value as Number).toFloat()
                return Unit
            }

            22 -> {
                val pair = target as Pair<*, *>
                val receiver = o as SemanticsPropertyReceiver
                val a = DatePickerKt.a
                // Only the pair's first element is used, and it must be a String, as the content
                // description.
                val first = pair.first as String
                SemanticsPropertiesKt.setContentDescription(receiver, first)
                return Unit
            }

            23 -> {
                val activity = target as DeeplinkAbstractActivity
                val params = o as DeepLinkParams
                activity.viewModel.navigate(isTv(activity), params)
                return Unit
            }

            24 -> {
                val config = target as HttpClientConfig<*>
                val config1 = o as HttpCallValidatorConfig
                val a = DefaultResponseValidationKt.a
                // The validator copies the client's expectSuccess flag before registering the
                // response validator.
                config1.expectSuccess = config.expectSuccess
                config1.validateResponse(ResponseValidatorLambda(2, null))
                return Unit
            }

            25 -> {
                val scope = target as SingleRowTopAppBarOverrideScope
                val floatValue = o as Float
                val state = scope.scrollBehavior.state
                // Adds the delta to the current offset rather than replacing it; for example, an
                // offset of -20 with a delta of -5 becomes -25.
                state.heightOffset = state.heightOffset + floatValue
                return Unit
            }

            26 -> {
                val scope = target as TwoRowsTopAppBarOverrideScope
                val floatValue = o as Float
                val state = scope.scrollBehavior.state
                // Same accumulation as the single-row case, applied to the two-row app bar's
                // scroll state.
                state.heightOffset = state.heightOffset + floatValue
                return Unit
            }

            27 -> {
                val model = target as DownloadDeviceSettingsViewModel
                val s = o as String
                model.onDeviceDeleted(s)
                return Unit
            }

            28 -> {
                val fragment = target as DownloadableDevicesFragment
                val s = o as String
                (fragment.viewModel.value as DownloadDeviceSettingsViewModel).onDeviceDeleted(s)
                return Unit
            }

            else -> {
                // Any kind outside 0 to 28, negatives included, lands here and starts a
                // drag-and-drop transfer at the given offset.
                val scope = target as DragAndDropStartDetectorScope
                val offset = o as Offset
                scope.requestDragAndDropTransfer(offset)
                return Unit
            }
        }
    }
}
