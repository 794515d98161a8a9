/*
 * Hosts the settings screen. On creation it injects dependencies with a module that binds a local
 * router, then places the fragment from getFragment into fragmentContainer. While resumed, one
 * FlowNavigator is attached to both the injected NavigatorHolder and the local Cicerone keyed by
 * CICERONE_TAG, and both are detached on pause.
 */
package gpm.tnt_premier.featureSettings.settings.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.featureBase.injector.DependenciesInjector
import gpm.tnt_premier.featureBase.subnavigation.LocalCiceroneHolder
import gpm.tnt_premier.featureSettings.R
import gpm.tnt_premier.navigation.FlowNavigator
import gpm.tnt_premier.navigation.RouterWrapper
import javax.inject.Inject
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.NavigatorHolder
import toothpick.Toothpick
import toothpick.config.Module

open class SettingsActivity : AppCompatActivity() {

    /**
     * Uses the runtime class name, so each subclass gets its own local Cicerone and router.
     */
    val CICERONE_TAG = this::class.java.name

    val diScope = Toothpick.openScope("app scope")
    val localCiceroneHolder: LocalCiceroneHolder by lazy {
        diScope.getInstance(LocalCiceroneHolder::class.java)
    }
    val ciceroneNavigator: Navigator by lazy {
        FlowNavigator(this)
    }
    /**
     * Binds RouterWrapper under the LocalRouter name to the router for this activity's tag.
     * Reading localCiceroneHolder here resolves it from the app scope.
     */
    val moduleProvider: (Module) -> Unit = {
        it.bind(RouterWrapper::class.java).withName(LocalRouter::class.java)
            .toInstance(localCiceroneHolder.getRouterWrapper(CICERONE_TAG))
    }
    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    open fun getFragment(): Fragment = SettingsFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so navigatorHolder and the local router binding
        // exist before restored fragments are created.
        toothpickInjector.inject(this, listOf("activity scope"), moduleProvider)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and replacing it would build a new one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, getFragment())
                .commit()
        }
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
        localCiceroneHolder.getCicerone(CICERONE_TAG).navigatorHolder.removeNavigator()
    }

    override fun onResume() {
        super.onResume()
        navigatorHolder.setNavigator(ciceroneNavigator)
        localCiceroneHolder.getCicerone(CICERONE_TAG).navigatorHolder.setNavigator(ciceroneNavigator)
    }

    val toothpickInjector: DependenciesInjector = object : DependenciesInjector {}
}
