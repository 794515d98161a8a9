/*
 * Runs the authorization flow in one activity that has its own Cicerone, keyed by
 * AUTH_FLOW_CICERONE in the app-scoped LocalCiceroneHolder. inject opens "auth flow scope" and
 * binds that Cicerone's RouterWrapper under the AuthFlowRouter name. It then calls the base
 * injection with this scope first and kept open, and PmBindAccountsFragment joins the same scope.
 * The real navigator is attached in onResume and removed in onPause, so router commands are
 * applied only while the activity is resumed. A finishing onDestroy closes the scope and releases
 * the Cicerone.
 */
package gpm.tnt_premier.featureAuth.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import gpm.tnt_premier.common.di.AuthFlowRouter
import gpm.tnt_premier.featureAuth.R
import gpm.tnt_premier.featureAuth.databinding.ActivityAuthFlowBinding
import gpm.tnt_premier.featureAuth.presenters.main.AuthFlowPresenter
import gpm.tnt_premier.featureAuth.presenters.main.AuthFlowView
import gpm.tnt_premier.featureBase.subnavigation.LocalCiceroneHolder
import gpm.tnt_premier.featureBase.ui.activities.BaseViewBindingActivity
import gpm.tnt_premier.navigation.FlowNavigator
import gpm.tnt_premier.navigation.RouterWrapper

import javax.inject.Inject

import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.commands.Command

import toothpick.Toothpick
import toothpick.config.Module

class AuthFlowActivity:
    BaseViewBindingActivity<ActivityAuthFlowBinding>(),
    AuthFlowView {

    /**
     * The presenter is injected from the Toothpick scopes and handed to the MVP library through
     * the getter marked ProvidePresenter.
     */
    @InjectPresenter
    @Inject
    @get:ProvidePresenter
    lateinit var presenter: AuthFlowPresenter

    private lateinit var localCiceroneHolder: LocalCiceroneHolder
    /**
     * Starts false, and onStop logs out only when it is true and checkAuth() also returns true.
     */
    var isOnCheckingPermission = false

    /**
     * Returns a fresh navigator on every call. Its container id is 0 and applyCommand ignores
     * every command, so nothing is navigated through it. Auth screens are switched only
     * by authFlowNavigator.
     */
    override fun getNavigator(): Navigator =
        object : FlowNavigator(this@AuthFlowActivity, 0) {
            override fun applyCommand(command: Command?) {
                // Никуда не переходим
            }
        }

    /**
     * This navigator is the one that swaps auth screens inside fragmentContainer; onResume
     * attaches it to the flow's navigator holder.
     */
    private val authFlowNavigator: Navigator = FlowNavigator(this, R.id.fragmentContainer)

    override fun <V> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: Module.() -> Unit,
        isShouldBeClosed: (String) -> Boolean
    ) {
        // The holder must be fetched before the module below is installed, because the binding
        // needs its router wrapper. The lifecycle methods also use the holder.
        localCiceroneHolder = Toothpick.openScope("app scope").getInstance(LocalCiceroneHolder::class.java)
        Toothpick.openScope("auth flow scope").run {
            installModules(object : Module() {
                init {
                    // Binding under the AuthFlowRouter name lets classes in this scope ask for the
                    // flow's own router rather than any other RouterWrapper.
                    bind(RouterWrapper::class.java)
                        .withName(AuthFlowRouter::class.java)
                        .toInstance(
                            localCiceroneHolder.getRouterWrapper(AUTH_FLOW_CICERONE)
                        )
                }
            })
        }
        // The auth scope is placed before the requested scopes. The predicate marks every scope
        // except the auth scope as closable, so the auth scope stays open until onDestroy closes
        // it.
        super.inject(
            target,
            listOf("auth flow scope") + scopesName,
            moduleProvider,
            isShouldBeClosed = { it != "auth flow scope" }
        )
    }

    override fun createViewBinder(inflater: LayoutInflater): ActivityAuthFlowBinding {
        return ActivityAuthFlowBinding.inflate(inflater)
    }

    override fun onPause() {
        super.onPause()
        localCiceroneHolder.getCicerone(AUTH_FLOW_CICERONE).navigatorHolder.removeNavigator()
    }

    override fun onResume() {
        super.onResume()
        localCiceroneHolder.getCicerone(AUTH_FLOW_CICERONE).navigatorHolder.run {
            setNavigator(authFlowNavigator)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getStringExtra returns null when the extra is missing, for example when newInstance was
        // not used, and let still passes that null to setScreen.
        intent.getStringExtra(EXTRAS_FROM_SCREEN).let {
            presenter.setScreen(it)
        }
    }

    override fun onStop() {
        super.onStop()
        if (presenter.checkAuth() && isOnCheckingPermission) {
            presenter.logout()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false on a configuration-change recreation, so the scope and Cicerone
        // survive for the new instance and are freed only on a real exit.
        if (this.isFinishing) {
            Toothpick.closeScope("auth flow scope")
            localCiceroneHolder.releaseCicerone(AUTH_FLOW_CICERONE)
        }
    }

    override fun onBackPressed() {
        // relieveNeedUpdate runs on every back press. The default back action runs only when
        // checkAuth() is false; otherwise the press is consumed here.
        presenter.relieveNeedUpdate()
        if (!presenter.checkAuth()) {
            super.onBackPressed()
        }
    }

    companion object {
        const val EXTRAS_FROM_SCREEN = "EXTRAS.FROM_SCREEN"
        /**
         * The activity's fully qualified class name is the key for the flow's Cicerone in every
         * holder call in this class.
         */
        val AUTH_FLOW_CICERONE: String = AuthFlowActivity::class.java.name

        /**
         * With FLAG_ACTIVITY_REORDER_TO_FRONT, an existing instance is brought forward rather than
         * a new one created, so onCreate does not run again and the new fromScreen is not read
         * there.
         */
        fun newInstance(context: Context, fromScreen: String): Intent {
            return Intent(
                context,
                AuthFlowActivity::class.java
            ).putExtra(EXTRAS_FROM_SCREEN, fromScreen)
                .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }
    }
}
