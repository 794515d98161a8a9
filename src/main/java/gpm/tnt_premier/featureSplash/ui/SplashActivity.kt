package gpm.tnt_premier.featureSplash.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.tnt_premier.deeplink.presentationlayer.activities.DeeplinkAbstractActivity
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.featureBase.ui.BaseActivity
import gpm.tnt_premier.featureBase.ui.dialogs.InfoBottomDialogFragment
import gpm.tnt_premier.featureBase.ui.extensions.color
import gpm.tnt_premier.featureBase.ui.extensions.setStatusBarColor
import gpm.tnt_premier.featureBase.ui.extensions.toast
import gpm.tnt_premier.featureSplash.R
import gpm.tnt_premier.featureSplash.presenters.SplashPresenter
import gpm.tnt_premier.featureSplash.presenters.SplashView
import gpm.tnt_premier.navigation.FlowNavigator
import gpm.tnt_premier.objects.ProcessingState
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_splash.processingView
import kotlinx.coroutines.launch
import one.premier.features.push.AbstractPushManager
import org.koin.java.KoinJavaComponent
import ru.terrakok.cicerone.Navigator
import toothpick.config.Module

class SplashActivity : BaseActivity(), SplashView, InfoBottomDialogFragment.InteractListener {
    val layoutId = R.layout.activity_splash

    override val layout: Int
        get() = layoutId

    companion object {

        /**
         * Key of the intent extra read by getExtreDeepLinkParams; newInstance does not set it.
         */
        const val EXTRA = "EXTRA"
        /**
         * Request code matched in onActivityResult to tell the presenter that the install flow
         * returned.
         */
        const val PLAY_SERVICES_RESOLUTION_REQUEST = 1

        fun newInstance(context: Context): Intent {
            return Intent(context, SplashActivity::class.java)
        }
    }

    /**
     * Filled by injection; providePresenter returns this same instance to the binder instead of
     * creating a new one.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SplashPresenter

    // Binds the deep link passed in the launch intent into the injection scope
    val moduleProvider: (Module) -> Unit = {
        it.bind(DeepLinkParams::class.java)
                .toInstance(getExtreDeepLinkParams())
    }

    /**
     * A missing extra or one of another type falls back to the link that the deep-link resolver
     * hands on (DeeplinkAbstractActivity.extractDeeplink), then to DeepLinkParams.Unknown, so the
     * binding never receives null.
     */
    private fun getExtreDeepLinkParams(): DeepLinkParams =
            intent?.extras?.getSerializable(EXTRA) as? DeepLinkParams ?: DeeplinkAbstractActivity.extractDeeplink(intent) ?: DeepLinkParams.Unknown

    override fun getNavigator(): Navigator {
        return FlowNavigator(this, 0)
    }

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)
        processingView.onActionClick = {
            presenter.onErrorAction(it)
        }
        // A push's notification opens this launch activity (AltcraftSdk.buildNotification): the push
        // manager reports the opening. Each start also hands the saved push token to the server (a
        // changed token goes there at once; the first one only this way). Not again when the
        // activity is recreated.
        if (savedInstanceState == null) {
            val pushManager = KoinJavaComponent.get<AbstractPushManager>(AbstractPushManager::class.java)
            pushManager.onNotificationOpened(intent)
            lifecycleScope.launch { pushManager.syncTokenWithRemote() }
        }
    }

    // The given module provider is replaced by this activity's own one
    override fun <V> inject(target: V, scopesName: List<String>, moduleProvider: Module.() -> Unit, isShouldBeClosed: (String) -> Boolean) {
        super.inject(target, scopesName, this.moduleProvider, isShouldBeClosed)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Any other request code gets only the super call.
            PLAY_SERVICES_RESOLUTION_REQUEST -> presenter.onGoogleApiInstall()
        }
    }

    @ProvidePresenter
    fun providePresenter(): SplashPresenter = presenter

    override fun setState(state: ProcessingState) {
        processingView.state = state
        // Only None uses the splash status bar color; every other state switches to the window
        // background color.
        val colorResourceId = when (state) {
            is ProcessingState.None -> R.color.splash_status_bar
            else -> R.color.color_window_background
        }
        val color = color(colorResourceId)
        setStatusBarColor(color)
    }

    override fun showNeedAuthorizedToast() {
        val message = getString(R.string.error_user_not_authorized)
        toast(message)
    }

    override fun onClickPositiveInfoDialog(tag: String, transitData: Any?) {
        presenter.onClickPositiveDialogBtn(tag, transitData)
    }

    override fun onClickNegativeInfoDialog(tag: String, transitData: Any?) {
        presenter.onClickNegativeDialogBtn(tag, transitData)
    }

}
