package one.premier.presentationlayer.activities

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentContainerView
import gpm.premier.component.deprecated.fragments.BaseViewBindingActivity
import gpm.tnt_premier.databinding.ActivitySplashBinding
import gpm.tnt_premier.featureBase.ui.extensions.toast
import gpm.tnt_premier.featureSplash.R
import gpm.tnt_premier.featureSplash.presenters.SplashPresenter
import gpm.tnt_premier.featureSplash.presenters.SplashView
import gpm.tnt_premier.navigation.FlowNavigator
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import one.premier.handheld.Injector
import ru.terrakok.cicerone.NavigatorHolder
import toothpick.Toothpick
import toothpick.config.Module

class SplashActivity : BaseViewBindingActivity<ActivitySplashBinding>(), SplashView {
    // The app's splash presenter, from the scope the handheld splash injects it from; the leanback
    // launcher passes no deep link.
    private val splashPresenter by lazy {
        Toothpick.openScopes("app scope", "activity scope").apply {
            installModules(object : Module() { init { bind(DeepLinkParams::class.java).toInstance(DeepLinkParams.Unknown) } })
        }.getInstance(SplashPresenter::class.java).also { Toothpick.closeScope("activity scope") }
    }
    private val navigatorHolder by lazy { Injector.scope.getInstance(NavigatorHolder::class.java) }
    private val navigator by lazy { FlowNavigator(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached after super.onCreate so the base setup runs first. It is attached again on
        // every recreation.
        splashPresenter.attachView(this)
    }

    // The presenter's router navigates through this navigator while the activity is resumed.
    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onDestroy() {
        splashPresenter.detachView(this)
        splashPresenter.onDestroy()
        super.onDestroy()
    }

    // The program's activity_splash layout is the handheld splash's, which a TV also opens (as the
    // deep-link handler); the TV splash's one view, its host, is made here.
    override fun createViewBinder(inflater: LayoutInflater) =
        ActivitySplashBinding.bind(FragmentContainerView(this).apply { id = gpm.tnt_premier.R.id.host })

    // The TV splash layout has no processing view to show the state on.
    override fun setState(state: ProcessingState) = Unit

    override fun showNeedAuthorizedToast() {
        toast(getString(R.string.error_user_not_authorized))
    }

    companion object
}
