/*
 * Runs one of 29 small actions, picked by classId, on the two values captured at construction.
 * Every branch casts target and this_isExpanded to its own types, so the caller must pair each id
 * with matching values. Several branches dispatch or call into the captured object. Others build
 * and return a value, such as a log string, a paging source, a drawer state, a serial descriptor
 * or an array of JSON names. Nothing is cached between calls, so each invoke repeats its action
 * and builds a new result.
 */
package valvovia

import android.content.Context

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material3.AppBarMenuState
import androidx.compose.material3.ClickableAppBarItem
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ModalWideNavigationRailOverrideScope
import androidx.compose.material3.hasGreaterOrEqualPriorityThan
import androidx.compose.material3.isExpanded
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.round
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.paging.compose.LazyPagingItems

import gpm.premier.component.presentationlayer.misc.isTablet
import gpm.tnt_premier.features.video.businesslayer.providers.PersonPagingSource
import gpm.tnt_premier.features.video.presentationlayer.models.ContentViewModelFlux
import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmUiModel
import gpm.tnt_premier.handheld.presentationlayer.fragments.TabletMoreInfoPopupDialogWrapper
import gpm.tnt_premier.objects.person.PersonsResultItem

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.json.JsonNamingStrategy

import one.premier.base.player.quality.VideoQuality
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.list.DownloadsListViewCallbacks
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.dialog.DownloadConfirmDeleteDialogType
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.list.DownloadItemUiState
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.fragments.DeleteConfirmationBottomDialog
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.fragments.DeleteConfirmationBottomDialog.DeleteConfirmationListener
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState
import one.premier.features.player.middlewares.delegates.feature.CheckRestrictionsDelegate
import one.premier.features.userreactions.utils.getUserRatingItem
import one.premier.handheld.presentationlayer.components.ContentCardComponent
import one.premier.handheld.presentationlayer.compose.templates.ChannelsListTemplate
import one.premier.handheld.presentationlayer.dialogs.SelectFromListDialog

import ru.ralveto.sdk.objects.GidCustomColors
import ru.ralveto.sdk.presentationlayer.CustomTheme
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.renritec.adsdk.ui.mobile.internal.view.disableadsbutton.viewmodel.DisableAdsButtonViewModel

/**
 * Runs one of several small actions, chosen by [classId], on the two captured values.
 */
public class ActionThunk(
    val classId: Int,
    val target: Any?,
    val this_isExpanded: Any?
) : Function0<Any?> {

    /**
     * Takes the same three values in reverse order and passes them to the primary constructor.
     * Because the first parameter is typed String?, this path only suits branches whose second
     * capture is a string, such as 0, 18 and 27.
     */
    constructor(this_isExpanded: String?, target: Any?, classId: Int) : this(classId, target, this_isExpanded)

    /**
     * Compares classId with 0 to 28 in turn, and any id not matched falls through to the final
     * descriptor branch. A capture of the wrong type fails with ClassCastException at that
     * branch's first cast. Side-effect branches return Unit, branches 19 and 20 return true, and
     * the rest return what they build.
     */
    override fun invoke(): Any? {
        val classId = this.classId
        // Builds an error log line from the error id and the optional individual code. A null code
        // is printed as the text null, because string templates render null that way.
        if (classId == 0) {
            val javaClass = target as ErrorId
            val str = this_isExpanded as String?
            return "handleError errorId:$javaClass individualErrorCode:$str"
        }
        if (classId == 1) {
            val view = target as ChannelsListTemplate
            val listState = this_isExpanded as LazyGridState
            // Reads the grid's first visible index and the scroll offset within that item when
            // invoke runs, not when the thunk is created. The controller therefore gets the
            // position at the moment of the call.
            view.controller.updateListPosition(
                listState.firstVisibleItemIndex,
                listState.firstVisibleItemScrollOffset
            )
            return Unit
        } else if (classId == 2) {
            val checkRestrictionsDelegate = target as CheckRestrictionsDelegate
            val function0 = this_isExpanded as Function0<*>
            // A requirements error with no payload is always dispatched first. Exactly one of the
            // two follow-up actions below comes after it.
            checkRestrictionsDelegate.dispatcher.dispatch(UpdateAction.RequirementsError(null))
            // The lambda supplies the current player state at call time. If that state has promo
            // onboarding parameters, the promo video is loaded with them. Otherwise the media
            // session player is initialised instead.
            val promoVideoOnboardingParams = (function0.invoke() as PlayerState).promoVideoOnboardingParams
            if (promoVideoOnboardingParams != null) {
                checkRestrictionsDelegate.dispatcher.dispatch(
                    Feature.PromoVideoAction.LoadPromoVideo(promoVideoOnboardingParams)
                )
                return Unit
            } else {
                checkRestrictionsDelegate.dispatcher.dispatch(
                    Feature.InitMediaSessionPlayer()
                )
                return Unit
            }
        } else if (classId == 3) {
            val clickableItem =
                target as ClickableAppBarItem
            val allowAnimation = this_isExpanded as AppBarMenuState
            // The item's click handler runs before the menu is dismissed. If the handler throws,
            // dismiss is never reached.
            clickableItem.onClick
                .invoke()
            allowAnimation.dismiss()
            return Unit
        } else if (classId == 4) {
            val composerImpl = target as ComposerImpl
            val movableContentStateReference =
                this_isExpanded as MovableContentStateReference
            // Runs the stored movable content again, passing the content, composition locals and
            // parameter held in the reference.
            composerImpl.invokeMovableContentLambda(
                movableContentStateReference.content,
                movableContentStateReference.locals,
                movableContentStateReference.parameter,
                true
            )
            return Unit
        } else if (classId == 5) {
            // The second capture is passed on without a cast, so any value type is accepted here.
            return (target as CompositionErrorContextImpl)
                .b.stackTraceForValue(this_isExpanded)
        } else if (classId == 6) {
            (target as ContentCardComponent).downloadListener
                .onDownloadButtonClicked(this_isExpanded as String)
            return Unit
        } else if (classId == 7) {
            // Shows a more-actions UI for the film. Tablets get a popup wrapper plus two state
            // subscriptions, and other devices get a list dialog instead.
            val contentCardComponent = target as ContentCardComponent
            val filmUiModel = this_isExpanded as FilmUiModel
            val name = filmUiModel.name
            val str2 = if (name == null) "" else name
            val view2 = contentCardComponent.moreActionsView
            val contentViewModel = contentCardComponent.contentViewModel
            val fragmentContainer = contentCardComponent.fragment
            // requireContext throws if the fragment is not attached, so this branch must run while
            // the fragment is attached.
            if (isTablet(fragmentContainer.requireContext())) {
                // Each of the four popup callbacks is a ContentCardAction over the same component,
                // with ids 12 to 15 in order.
                var tabletMoreInfoPopupDialogWrapper =
                    TabletMoreInfoPopupDialogWrapper(
                        view2,
                        ContentCardAction(contentCardComponent, 12),
                        ContentCardAction(contentCardComponent, 13),
                        ContentCardAction(contentCardComponent, 14),
                        ContentCardAction(contentCardComponent, 15)
                    )
                // The new popup is stored on the component and replaces any wrapper kept there
                // before.
                contentCardComponent.tabletMoreInfoPopupDialog = tabletMoreInfoPopupDialogWrapper
                // Passes the rating item for the user's current rate, or null when no rating is
                // set.
                tabletMoreInfoPopupDialogWrapper.show(
                    fragmentContainer.getViewLifecycleOwner(),
                    contentCardComponent.userReactionsViewModel.userRateController.currentValue.currentRating
                        ?.let { userRate -> getUserRatingItem(userRate) }
                )
                // flowWithLifecycle collects only while the view lifecycle is at least STARTED.
                // The job runs in the view's lifecycle scope, so it is cancelled when the view is
                // destroyed. The Job is kept in userRateJob.
                contentCardComponent.userRateJob =
                    contentCardComponent.userReactionsViewModel.userRateController.state()
                        .flowWithLifecycle(
                            fragmentContainer.getViewLifecycleOwner().lifecycle
                        )
                        .onEach(
                            ContentCardUserRateStateFunction(
                                2,
                                contentCardComponent,
                                ContentCardComponent::class.java,
                                "renderUserRateStoreState",
                                "renderUserRateStoreState(Lone/premier/features/userreactions/presentationlayer/stores/UserRateStore\$State;)V",
                                4
                            )
                        )
                        .launchIn(
                            fragmentContainer.getViewLifecycleOwner().lifecycleScope
                        )
                // Uses the same pattern for the reactions store, rendering each state through
                // renderUserReactionsStoreState and keeping the Job in userReactionsJob.
                contentCardComponent.userReactionsJob =
                    contentCardComponent.userReactionsViewModel.userReactionsController.state()
                        .flowWithLifecycle(
                            fragmentContainer.getViewLifecycleOwner().lifecycle
                        )
                        .onEach(
                            TabletMoreInfoPopupReference(
                                2,
                                contentCardComponent,
                                ContentCardComponent::class.java,
                                "renderUserReactionsStoreState",
                                "renderUserReactionsStoreState(Lone/premier/features/userreactions/presentationlayer/stores/UserReactionsStore\$State;)V",
                                4
                            )
                        )
                        .launchIn(
                            fragmentContainer.getViewLifecycleOwner().lifecycleScope
                        )
            } else {
                // On non-tablet devices the film id and type name come from the view model's film
                // entity. Each is null when that entity or its film is missing. The dialog is
                // added to the child fragment manager under a fixed tag.
                val filmEntity = contentViewModel.filmEntity
                val filmId = filmEntity?.film?.id
                val str3 = contentViewModel.filmEntity?.film?.type?.name
                val newInstance =
                    SelectFromListDialog.newInstance(str2, filmId, str3)
                newInstance.show(
                    fragmentContainer.getChildFragmentManager(),
                    "SelectFromListDialog"
                )
            }
            return Unit
        } else if (classId == 8) {
            val contentViewModelFlux = target as ContentViewModelFlux
            val personsResultItem = this_isExpanded as PersonsResultItem
            // Creates a new paging source on every call, keyed by the person item and the flux's
            // film id. A fallback string is passed when the id is null.
            return PersonPagingSource(contentViewModelFlux.filmId ?: "", personsResultItem)
        } else if (classId == 9) {
            return CustomTheme.a(
                target as CustomTheme,
                this_isExpanded as GidCustomColors
            )
        } else if (classId == 10) {
            (target as Channel<Any?>).trySend(
                isExpanded(
                    (this_isExpanded as ModalWideNavigationRailOverrideScope).state.targetValue
                )
            )
            // The trySend result is ignored. If the channel is full or closed, the expanded flag
            // is dropped without suspending or throwing.
            return Unit
        } else if (classId == 11) {
            (target as CoroutineScope).launch(
                block = WideNavigationRailLambda(
                    3,
                    this_isExpanded as ModalWideNavigationRailOverrideScope,
                    null
                ) as suspend CoroutineScope.() -> Unit
            )
            // launch returns at once, so the rail lambda runs in the scope's coroutine and this
            // branch does not wait for it.
            return Unit
        } else if (classId == 12) {
            (target as CoroutineScope).launch(
                block = AnimatableLambda(
                    this_isExpanded as Animatable<*, *>,
                    null,
                    1
                ) as suspend CoroutineScope.() -> Unit
            )
            // As in branch 11, the animatable coroutine is only launched, never awaited.
            return Unit
        } else if (classId == 13) {
            val item = target as TextContextMenuItem
            val session = this_isExpanded as TextContextMenuSession
            item.onClick(session)
            return Unit
        } else if (classId == 14) {
            val textContextMenuDataProvider =
                target as TextContextMenuDataProvider
            val function0 = this_isExpanded as Function0<*>
            // Asks the provider for the menu position, using the layout coordinates the lambda
            // returns at call time. round converts the Offset to an IntOffset, so (10.6, 3.2)
            // becomes (11, 3).
            return textContextMenuDataProvider.position(
                function0.invoke() as LayoutCoordinates
            ).round()
        } else if (classId == 15) {
            // Picks the listener callback by dialog type. Each case uses the parent fragment only
            // if it implements DeleteConfirmationListener. With any other parent, the click does
            // nothing except dismiss the dialog.
            val type = target as DownloadConfirmDeleteDialogType
            val storage = this_isExpanded as DeleteConfirmationBottomDialog
            if (type is DownloadConfirmDeleteDialogType.DeleteSingleItem) {
                // The single-item case also needs the video id argument. If the arguments or that
                // key are missing, no delete is confirmed.
                val string = storage.arguments?.getString("ARG_VIDEO_ID", null)
                if (string != null) {
                    var parent = storage.parentFragment
                    val downloadsListFragment: DeleteConfirmationListener?
                    if (parent is DeleteConfirmationListener) {
                        downloadsListFragment = parent as DeleteConfirmationListener?
                    } else {
                        downloadsListFragment = null
                    }
                    if (downloadsListFragment != null) {
                        downloadsListFragment.confirmDelete(string)
                    }
                }
            } else if (type is DownloadConfirmDeleteDialogType.DeleteSelectedItems) {
                val parentFragment = storage.parentFragment
                val downloadsListFragment2: DeleteConfirmationListener?
                if (parentFragment is DeleteConfirmationListener) {
                    downloadsListFragment2 = parentFragment as DeleteConfirmationListener?
                } else {
                    downloadsListFragment2 = null
                }
                if (downloadsListFragment2 != null) {
                    downloadsListFragment2.confirmDeleteSelectedVideos()
                }
            } else if (type is DownloadConfirmDeleteDialogType.DeleteAllItems) {
                val downloadsListFragment3 = storage.parentFragment
                val downloadsListFragment4: DeleteConfirmationListener?
                if (downloadsListFragment3 is DeleteConfirmationListener) {
                    downloadsListFragment4 = downloadsListFragment3 as DeleteConfirmationListener?
                } else {
                    downloadsListFragment4 = null
                }
                if (downloadsListFragment4 != null) {
                    downloadsListFragment4.confirmDeleteAllVideos()
                }
            } else {
                // A type outside the three handled kinds throws here, before dismiss runs, so the
                // dialog stays open.
                throw NoWhenBranchMatchedException()
            }
            // Dismissal happens in every handled case, whether or not a listener was found.
            storage.dismiss()
            return Unit
        } else if (classId == 16) {
            (target as DisableAdsButtonViewModel).onClick(this_isExpanded as Context)
            return Unit
        } else if (classId == 17) {
            (target as DownloadsListViewCallbacks).onItemDownloadButtonClicked(this_isExpanded as DownloadItemUiState)
            return Unit
        } else if (classId == 18) {
            // The pieces are passed as prefix, this_isExpanded, separator, then target, so the
            // second capture comes before the first.
            return StringAndMathHelpers.concatThree(
                "Going to load show cases ",
                this_isExpanded as String,
                " ",
                target as String
            )
        } else if (classId == 19) {
            val drawerState = target as DrawerState
            val coroutineScope = this_isExpanded as CoroutineScope
            // Closing starts only if the state's confirmValueChange accepts Closed. The close
            // animation itself runs in a launched coroutine.
            if (drawerState.anchoredDraggableState
                    .confirmValueChange.invoke(DrawerValue.Closed)
            ) {
                coroutineScope.launch(
                    block = DrawerCloseLambda(
                        drawerState,
                        null,
                        1
                    ) as suspend CoroutineScope.() -> Unit
                )
            }
            // true is returned even when the close was refused, so the result does not say whether
            // the drawer will close.
            return true
        } else if (classId == 20) {
            val bottomDrawerState = target as BottomDrawerState
            val coroutineScope2 = this_isExpanded as CoroutineScope
            // Uses the same check-then-launch pattern for the bottom drawer, gated by
            // confirmStateChange.
            if (bottomDrawerState.confirmStateChange(BottomDrawerValue.Closed)) {
                coroutineScope2.launch(
                    block = BottomDrawerCloseLambda(
                        bottomDrawerState,
                        null,
                        1
                    ) as suspend CoroutineScope.() -> Unit
                )
            }
            return true
        } else if (classId == 21) {
            // Builds a new DrawerState on every call from the captured initial value and
            // confirmation callback.
            return DrawerState(
                target as DrawerValue,
                this_isExpanded as Function1<DrawerValue, Boolean>
            )
        } else if (classId == 22) {
            val enumSerializer = target as EnumSerializer<*>
            val serialName =
                this_isExpanded as String
            // An overridden descriptor takes precedence. Otherwise a new enum descriptor is built
            // from the captured serial name, with one element per constant named after it. For
            // example, constants RED and BLUE give elements RED and BLUE at indexes 0 and 1.
            var info: SerialDescriptor? = enumSerializer.overriddenDescriptor
            if (info == null) {
                val anEnumValues = enumSerializer.values
                val enumDescriptor =
                    EnumDescriptor(serialName, anEnumValues.size)
                info = enumDescriptor
                for (entry in anEnumValues) {
                    enumDescriptor.addElement(entry.name)
                }
            }
            return info
        } else if (classId == 23) {
            val str4 = this_isExpanded as String
            val exposedDropdownMenuAnchorType =
                target as MutableState<Any?>
            // The stored anchor type is replaced only when the type built from the captured string
            // has equal or higher priority. A lower-priority request never overwrites a higher
            // one.
            if (hasGreaterOrEqualPriorityThan(
                    ExposedDropdownMenuAnchorType(str4),
                    exposedDropdownMenuAnchorType.value as ExposedDropdownMenuAnchorType
                )
            ) {
                exposedDropdownMenuAnchorType.value =
                    ExposedDropdownMenuAnchorType(
                        str4
                    )
            }
            return Unit
        } else if (classId == 24) {
            (target as Ref.ObjectRef<Any?>).element = (this_isExpanded as FocusableNode).currentValueOf(
                LocalPinnableContainer
            )
            // The pinnable container local is read from the focusable node when invoke runs, and
            // placed in the shared ref for the code holding that ref.
            return Unit
        } else if (classId == 25) {
            val videoQuality = target as VideoQuality
            val videoSize = this_isExpanded as VideoSize
            // The width goes into the builder here. The height and the closing bracket are handed
            // to the helper along with the builder.
            val i = videoSize.width
            val i2 = videoSize.height
            return ComposeNodeHelper.appendIntAndSuffix(
                StringBuilder("onVideoQualityChanged: ").append(videoQuality)
                    .append(" [")
                    .append(i)
                    .append(", "),
                "]",
                i2
            )
        } else if (classId == 26) {
            // For example, three track groups and a preferred quality Q give "onTracksChanged,
            // groups: 3, preferredQuality: Q", with Q printed through its toString.
            return "onTracksChanged, groups: " + (target as Tracks).groups.size +
                ", preferredQuality: " + (this_isExpanded as VideoQuality)
        } else {
            if (classId == 27) {
                // The as casts bind tighter than +, so each cast applies only to its own capture.
                // A null tariff id or price is printed as the text null.
                return (("[PREMPROD-38663] tariffId is " + this_isExpanded as String?) + ", price is ") + target as Int?
            }
            if (classId == 28) {
                val pagingItems =
                    target as LazyPagingItems<*>
                (this_isExpanded as MutableState<Boolean>).value = true
                // The MutableState flag is set to true before the paging refresh is requested.
                pagingItems.refresh()
                return Unit
            } else {
                // Every classId not matched above lands here, including values outside 0 to 28.
                val serialDescriptor =
                    target as SerialDescriptor
                val jsonNamingStrategy = this_isExpanded as JsonNamingStrategy
                val elementsCount = serialDescriptor.elementsCount
                val strArr = arrayOfNulls<String>(elementsCount)
                // Each element name goes through the naming strategy. For example, Json's
                // SnakeCase strategy turns an element named userId into user_id. All elementsCount
                // slots are filled, in element index order.
                for (i3 in 0 until elementsCount) {
                    strArr[i3] = jsonNamingStrategy.serialNameForJson(
                        serialDescriptor,
                        i3,
                        serialDescriptor.getElementName(i3)
                    )
                }
                return strArr
            }
        }
    }
}
