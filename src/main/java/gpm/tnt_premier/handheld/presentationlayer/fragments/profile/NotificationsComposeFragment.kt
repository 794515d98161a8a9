/*
 * Hosts the Compose notifications page inside a fragment. Content passes the page the
 * notifications view model's controller and one event handler created for this fragment. After the
 * view is created, the fragment listens for an auth result from child fragments and asks the app
 * navigator for any pending redirect. Each start sends a page-view analytics event.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.profile

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.compose.rememberNavController
import gpm.tnt_premier.deeplink.presentationlayer.models.DeeplinkViewModel
import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import gpm.tnt_premier.handheld.presentationlayer.models.NotificationsViewModel
import valvovia.NotificationEventHandler
import one.premier.features.notifications.presentation.objects.NotificationListScreenItem
import one.premier.handheld.presentationlayer.compose.pages.notifications.NotificationsPage
import one.premier.handheld.presentationlayer.fragments.AbstractComposeFragmentMobile
import one.premier.ui_mobile.theme.PremierTheme

/**
 * View-фрагмент на котором располагается список уведомлений
 */
class NotificationsComposeFragment : AbstractComposeFragmentMobile() {

    companion object {

        fun newInstance() = NotificationsComposeFragment()
    }

    /**
     * A sealed set of page actions, so a when over them can be exhaustive. OpenNotification
     * carries an id and a url, Read carries only an id, and OnSwipeItem carries the whole list
     * item.
     */
    sealed class NotificationEvent {
        object ReadAll : NotificationEvent()
        object OpenDownloads : NotificationEvent()
        object OnBackClick : NotificationEvent()
        class OpenNotification(val id: Int, val url: String) : NotificationEvent()
        class Read(val id: Int) : NotificationEvent()
        data class OnSwipeItem(val notification: NotificationListScreenItem) : NotificationEvent()
    }

    /**
     * Both view models are scoped to this fragment and survive configuration changes.
     */
    internal val notificationsViewModel: NotificationsViewModel by viewModels()
    internal val deeplinkViewModel by viewModels<DeeplinkViewModel>()

    /**
     * Created once per fragment instance and reused on every recomposition of Content.
     */
    private val eventCallback = NotificationEventHandler(this, 0)

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        // remember keeps the same controller across recompositions.
        val navController = rememberNavController()
        PremierTheme {
            NotificationsPage(
                navController,
                notificationsViewModel.controller,
                eventCallback
            ).Create()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the listener goes away with the view. Any result under
        // this key triggers the redirect, whatever its bundle holds.
        childFragmentManager.setFragmentResultListener("AUTH_REQUEST_KEY", viewLifecycleOwner) { _, _ -> appNavigator.navigateToRedirectIfExists() }
    }

     override fun onStart() {
         super.onStart()
         // Sent from onStart, so it fires again each time the fragment becomes visible, not only
         // on first creation.
         PageViewEvent("me/notifications").send()
     }
}
