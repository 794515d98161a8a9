/*
 * Wraps a target object and an integer id as a zero-argument function, so one class can stand in
 * for many bound method references. On each call, invoke casts the target to the type that the id
 * selects and calls one no-argument method on it. Ids 16 to 18 return that method's result, and
 * every other id returns Unit. The caller must pair each id with a target of the matching type, or
 * the cast throws ClassCastException. Any id outside 0 to 28, negative ids included, falls to the
 * else branch and is treated as a NextViewModel.
 */
package valvovia

import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.fragment.app.FragmentManager
import androidx.paging.compose.LazyPagingItems
import androidx.room.InvalidationTracker

import gpm.tnt_premier.handheld.presentationlayer.components.pages.AuthByCodePage
import gpm.tnt_premier.handheld.presentationlayer.components.pages.HistoryPage
import gpm.tnt_premier.handheld.presentationlayer.models.FeedbackViewModel

import one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.list.DownloadsListViewCallbacks
import one.premier.features.player.controls.models.HeaderMuteViewModel
import one.premier.features.player.listeners.stub.ErrorStubListener
import one.premier.handheld.presentationlayer.components.ContentCardComponent
import one.premier.handheld.presentationlayer.compose.molecules.catalog.IListener
import one.premier.handheld.presentationlayer.compose.organisms.subscription.CancelSubscriptionDialogUiEventsListener
import one.premier.shared.nav3router.Router

import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.state.impl.AwaitAdGroupStateImpl
import ru.renritec.player.ui.next.common.viewmodel.NextViewModel
import ru.renritec.player.ui.shutter.renritec.RenritecShutterViewModel
import ru.valvoro.tvis.extensions.Delayed

/**
 * Bound method reference on [target]; [actionId] selects the method that is called.
 */
internal class HeaderMuteClickAction<T : Any>(
    private val target: T,
    private val actionId: Int,
) : () -> Any? {

    /**
     * Each call re-runs the cast, so the same instance can be invoked repeatedly as a click or
     * back handler; for example, actionId 23 calls onClickButton on the HeaderMuteViewModel every
     * time.
     */
    override fun invoke(): Any? {
        // The when is a statement here, so values from the branches that do not return are
        // discarded.
        when (actionId) {
            0 -> (target as AuthByCodePage).onBack()
            1 -> (target as AwaitAdGroupStateImpl).goPlayingState()
            2 -> (target as CancelSubscriptionDialogUiEventsListener).onBackButtonClicked()
            // Ids 3 and 19 make the same call, as do 4 and 11, 5 and 6, and 8 and 26, so either id
            // of a pair gives identical behaviour.
            3 -> (target as FragmentManager).popBackStack()
            4 -> (target as FeedbackViewModel).send()
            5 -> (target as IListener).onDownloadsClicked()
            6 -> (target as IListener).onDownloadsClicked()
            7 -> (target as IListener).onOpenFiltersPageClicked()
            8 -> (target as LazyPagingItems<*>).refresh()
            9 -> (target as ComposeViewAdapter).requestLayout()
            10 -> (target as ContentCardComponent).openDownloads()
            11 -> (target as FeedbackViewModel).send()
            12 -> (target as ContentCardComponent).onClickRateBtn()
            13 -> (target as ContentCardComponent).onClickWatchedBtn()
            14 -> (target as ContentCardComponent).onClickNotInterestedBtn()
            15 -> (target as ContentCardComponent).dismissDialog()
            // This branch and the next two return directly and skip the trailing Unit, so their
            // callers receive a real value.
            16 -> return (target as TextContextMenuDataProvider).data()
            17 -> return (target as Delayed).value()
            // This Delayed comes from a different package than the imported Delayed used by id 17,
            // so it is written fully qualified to keep the two apart.
            18 -> return (target as ru.valvoro.core.Delayed).value()
            19 -> (target as FragmentManager).popBackStack()
            20 -> (target as DownloadsListViewCallbacks).onDeleteSelectedItemsButtonClicked()
            21 -> (target as DownloadsListViewCallbacks).onDeleteAllButtonClicked()
            22 -> (target as ErrorStubListener).reloadVideoContent()
            23 -> (target as HeaderMuteViewModel).onClickButton()
            24 -> (target as RenritecShutterViewModel).onShutterClicked()
            25 -> (target as HistoryPage).onBack()
            26 -> (target as LazyPagingItems<*>).refresh()
            27 -> (target as InvalidationTracker).onAutoCloseCallback()
            28 -> (target as Router).pop()
            else -> (target as NextViewModel).onClick()
        }
        // Every branch except 16 to 18 reaches this line, so those callers always get Unit.
        return Unit
    }
}
