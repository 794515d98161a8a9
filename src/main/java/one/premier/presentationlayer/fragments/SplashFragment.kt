/*
 * Hosts the splash screen: it renders a Compose splash UI from three observable state holders and
 * serves as the view that a SplashPresenter drives through the SplashView callbacks. The presenter
 * is attached in onStart and detached in onDestroy. loadStartData takes an optional deep link from
 * the host activity's intent and hands it to the view model, whose callback passes results back to
 * the presenter. Each navigation method starts the target activity, sometimes MainActivity first
 * and then ContentActivity, and then finishes the host activity.
 */
package one.premier.presentationlayer.fragments

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.IntentCompat
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.compose.rememberNavController
import valvovia.base.ComposeFragment
import valvovia.config.AppConfig
import valvovia.deeplink.DeepLinkParams
import valvovia.di.ServiceLocator
import valvovia.features.FeatureState
import valvovia.player.PlayerParams
import valvovia.redirect.DeeplinkRedirectData
import valvovia.routing.RoutData
import valvovia.screens.SplashScreen
import valvovia.splash.SplashPresenter
import valvovia.splash.SplashView
import valvovia.viewmodel.SplashViewModel
import one.premier.features.tv.domain.entity.routData.InfoDialogData
import one.premier.presentationlayer.activities.ContentActivity
import one.premier.presentationlayer.activities.MainActivity
import one.premier.presentationlayer.activities.MainActivity.MainActivityBundle
import one.premier.presentationlayer.activities.ManageProfilesActivity

class SplashFragment() : ComposeFragment(), SplashView {

    /**
     * The view model store owner is this fragment itself; NONE mode adds no locking, so the lazy
     * value assumes access from a single thread.
     */
    private val fragmentProducer: () -> ViewModelStoreOwner = { this }
    private val ownerLazy: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { fragmentProducer() }

    // View model bound to this fragment's own store
    private val viewModel: SplashViewModel by ViewModelLazy(
        SplashViewModel::class,
        { ownerLazy.value.viewModelStore },
        {
            // The fragment implements HasDefaultViewModelProviderFactory, so the owner's default
            // factory is used and the fallback after the elvis is only reached for other owners.
            val value = ownerLazy.value
            val factoryOwner = value as? HasDefaultViewModelProviderFactory
            factoryOwner?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory
        },
        {
            // The extras producer is always null, so the extras come from the owner's default
            // creation extras, or Empty if the owner has none.
            val extrasProducer: (() -> CreationExtras)? = null
            extrasProducer?.invoke()
                ?: ((ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty)
        }
    )

    /**
     * These state holders are read in Content, so assigning to any of them from the callbacks
     * below triggers recomposition with the new value.
     */
    private var infoDialogData = mutableStateOf<InfoDialogData?>(null)
    private var isLoading = mutableStateOf(true)
    private var error = mutableStateOf<Throwable?>(null)

    /**
     * The presenter receives this fragment as its view and calls back into the SplashView methods
     * below.
     */
    private val router = SplashPresenter(this)
    /**
     * Resolved from the service locator on first access, which happens during the first
     * composition.
     */
    private val config by lazy {
        (ServiceLocator.get(AppConfig::class.java, null))
    }
    private val featureState by lazy {
        (ServiceLocator.get(FeatureState::class.java, null))
    }

    override fun onStart() {
        super.onStart()
        router.attach()
    }

    override fun onDestroy() {
        super.onDestroy()
        router.detach()
    }

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        // Remembered so the same controller survives recompositions caused by the state changes.
        val navController = rememberNavController()
        // Receives plain snapshots of the state values; the retry action goes through the
        // presenter rather than the view model.
        SplashScreen(
            appNavController = navController,
            router = this@SplashFragment,
            config = this.config,
            isLoading = this.isLoading.value,
            error = this.error.value,
            infoDialogData = this.infoDialogData.value,
            featureState = featureState,
            onRetry = { this.router.retryLoad() }
        ).render(currentComposer)
    }

    override fun openMainScreen(mainActivityParams: MainActivityBundle?) {
        val startMainActivityIntent = MainActivity.createIntent(mainActivityParams)
        startActivity(startMainActivityIntent)
        activity?.finish()
    }

    override fun loadStartData() {
        // The deep link the activity was launched with, if any
        val deepLink = activity?.intent
            ?.let { IntentCompat.getParcelableExtra(it, "EXTRAS.DEEPLINK", DeepLinkParams::class.java) }
        // The deep link is null when there is no activity or the intent has no such extra; the
        // view model's callback result goes straight to the presenter.
        viewModel.start(deepLink) { this.router.onDeepLinkReceived(it) }
    }

    override fun openContent(contentId: String, umaVideoId: String?, deeplinkRedirectData: DeeplinkRedirectData?) {
        // MainActivity is started before ContentActivity, so the content screen opens on top of it
        // and the redirect data travels with MainActivity.
        val startMainActivityIntent = MainActivity.createIntent(
            mainActivityParams = MainActivityBundle(
                deeplinkRedirectData = deeplinkRedirectData
            )
        )
        startActivity(startMainActivityIntent)

        // The content id is passed as both of the first two arguments.
        val routData = RoutData.create(contentId, contentId, umaVideoId)

        val startContentActivityIntent = ContentActivity.createIntent(
            requireContext(),
            routData,
            null,
        )
        startActivity(startContentActivityIntent)
        activity?.finish()
    }

    override fun openContentWithVideo(
        contentId: String,
        umaVideoId: String,
        startFrom: String?,
        deeplinkRedirectData: DeeplinkRedirectData?
    ) {
        val startMainActivityIntent = MainActivity.createIntent(
            mainActivityParams = MainActivityBundle(
                deeplinkRedirectData = deeplinkRedirectData
            )
        )
        startActivity(startMainActivityIntent)

        val routData = RoutData.create(contentId, contentId, umaVideoId)
        val playerParams = PlayerParams(
            umaVideoId,
            isAutoPlay = true,
            contentId = contentId,
            startPosition = startFrom?.toIntOrNull(),
            isFromDeepLink = true,
        )
        val startContentActivityIntent = ContentActivity.createIntent(
            requireContext(),
            routData,
            playerParams,
        )
        startActivity(startContentActivityIntent)
        activity?.finish()
    }

    override fun showError(e: Exception?) {
        // Only the error is set here; showLoading and hideLoading both clear it again.
        error.value = e
    }

    override fun showLoading(): Unit {
        isLoading.value = true
        error.value = null
    }

    override fun hideLoading(): Unit {
        isLoading.value = false
        error.value = null
    }

    override fun openManageProfiles(deepLinkParams: DeepLinkParams) {
        val startManageProfilesIntent = ManageProfilesActivity.createIntent(
            context = requireContext(),
            deeplink = deepLinkParams
        )
        startActivity(startManageProfilesIntent)
        activity?.finish()
    }

    override fun showInfoDialog(infoDialogData: InfoDialogData?) {
        // Stored as given, including null.
        this.infoDialogData.value = infoDialogData
    }

    override fun closeScreen() {
        // Finishes the host activity without starting another screen.
        activity?.finish()
    }
}
