/*
 * Shows a sport group or championship screen inside a fragment, built from a parcelable link
 * passed in the arguments. newInstance stores the link, and currentScreen reads it back on each
 * composition to choose the Screen handed to the injected screen feature. onViewCreated subscribes
 * to post-auth screen events and, when a navigator exists, to the unsubscribe dialog for the
 * view's lifecycle. Content wraps the feature in the app theme and sends its callbacks to the
 * showcase listener, navigator, feedback view model, downloads activity and back stack.
 */
package one.premier.handheld.presentationlayer.fragments.sportgroup

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.handheld.presentationlayer.models.FeedbackViewModel
import gpm.tnt_premier.presentationlayer.activities.DownloadsActivity

import kotlinx.parcelize.Parcelize

import one.premier.features.pages.Screen
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickListener
import one.premier.handheld.presentationlayer.fragments.AbstractComposeFragmentMobile
import one.premier.handheld.util.observePostAuthScreen
import one.premier.ui.sport.group.handheld.SportGroupScreenHandheldUiFeature
import one.premier.ui.unsubscribe.api.UnsubscribeDialogHandheldUiFeature
import one.premier.ui_mobile.theme.PremierTheme

import org.koin.java.KoinJavaComponent

internal class SportGroupFragmentCompose : AbstractComposeFragmentMobile() {

    companion object {
        const val EXTRA_URL_SPORT_GROUP = "EXTRA_URL_SPORT_GROUP"

        const val TAG = "SportGroupFragmentCompose"

        sealed class SportUrl(
            open val url: String,
        ) : Parcelable {
            @Parcelize
            data class Group(
                override val url: String,
            ) : SportUrl(url)

            @Parcelize
            data class Championship(
                override val url: String,
            ) : SportUrl(url)
        }

        /**
         * The link is stored under EXTRA_URL_SPORT_GROUP. currentScreen calls requireArguments, so
         * a fragment created without newInstance throws when it composes.
         */
        fun newInstance(sportUrl: SportUrl): SportGroupFragmentCompose {
            return SportGroupFragmentCompose().apply {
                arguments = bundleOf(EXTRA_URL_SPORT_GROUP to sportUrl)
            }
        }
    }

    /**
     * Koin resolves these dependencies on first access, not at construction.
     */
    private val sportGroupScreenFeature by KoinJavaComponent.getKoin().inject<SportGroupScreenHandheldUiFeature>()
    /**
     * Scoped to this fragment, so the feedback state lives as long as the fragment's
     * ViewModelStore.
     */
    private val feedbackViewModel by viewModels<FeedbackViewModel>()
    private val unsubscribeDialogFeature by KoinJavaComponent.getKoin().inject<UnsubscribeDialogHandheldUiFeature>()
    private val accountManager by KoinJavaComponent.getKoin().inject<AccountManager>()

    /**
     * Kept lazy so the context and navigator are first read when a showcase is clicked, after the
     * fragment is attached, and so only one ShowcasesClickListener exists per fragment instance.
     */
    private val lazyDependency = lazy {
        ShowcasesClickListener(requireContext(), appNavigator)
    }

    // A group link opens the sport group screen, a championship link the championship screen.
    private val currentScreen: Screen.SportScreen
        get() = when (val sportUrl = requireArguments().getParcelable<SportUrl>(EXTRA_URL_SPORT_GROUP)) {
            is SportUrl.Championship -> Screen.Championship(sportUrl.url)
            is SportUrl.Group -> Screen.SportGroup(sportUrl.url)
            // A missing extra still yields a sport group screen instead of throwing.
            null -> Screen.SportGroup("")
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super so the view lifecycle and post-auth observation start together.
        observePostAuthScreen(accountManager.postAuthScreenEvent)

        // With no navigator, the unsubscribe dialog is never observed for this view.
        navigator?.let {
            unsubscribeDialogFeature.observe(
                viewLifecycleOwner,
                it
            )
        }
    }

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        PremierTheme {
            sportGroupScreenFeature.Content(
                fragment = this,
                currentScreen = currentScreen,
                onShowcaseClick = { lazyDependency.value.onClick(it) },
                openMainScreen = { appNavigator.openMainScreen() },
                onSupportClick = { feedbackViewModel.send() },
                onOpenDownloadError = { startActivity(DownloadsActivity.newIntent(requireContext())) },
                onBackClick = { parentFragmentManager.popBackStack() },
            )
        }
    }
}
