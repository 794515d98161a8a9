/*
 * Base fragment that keeps a view binding from onCreateView to onDestroyView. When
 * getLocalCiceroneTag returns a tag, the screen gets its own Cicerone: inject binds that tag's
 * RouterWrapper under the LocalRouter name, and the navigator from provideNavigator is set while
 * the fragment is resumed and removed on pause.
 */
package gpm.premier.component.deprecated.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.featureBase.subnavigation.LocalCiceroneHolder
import gpm.tnt_premier.featureBase.ui.BaseFragment
import gpm.tnt_premier.navigation.FlowNavigator
import gpm.tnt_premier.navigation.RouterWrapper
import toothpick.Toothpick
import toothpick.config.Module

abstract class BaseViewBindingFragment<BINDER : ViewBinding> : BaseFragment() {

    var binder: BINDER? = null

    protected abstract fun createViewBinder(inflater: LayoutInflater): BINDER

    /**
     * Tag of this screen's own Cicerone in LocalCiceroneHolder: its router is bound as LocalRouter and
     * provideNavigator's navigator serves it while resumed. Null leaves both to the subclass.
     */
    open fun getLocalCiceroneTag(): String? = javaClass.name

    /**
     * The default navigator uses childFragmentManager, so routed screens are placed inside this
     * fragment.
     */
    open fun provideNavigator(activity: FragmentActivity): FlowNavigator =
        FlowNavigator(activity, fragmentManager = childFragmentManager)

    override fun <V> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: (Module) -> Unit,
        isShouldBeClosed: (String) -> Boolean,
    ) {
        val tag = getLocalCiceroneTag()
        super.inject(target, scopesName, { module ->
            if (tag != null) {
                // LocalCiceroneHolder is taken from the scope named "app scope".
                val holder = Toothpick.openScope("app scope").getInstance(LocalCiceroneHolder::class.java)
                module.bind(RouterWrapper::class.java).withName(LocalRouter::class.java).toInstance(holder.getRouterWrapper(tag))
            }
            // The caller's bindings go into the same module after the router binding.
            moduleProvider(module)
        }, isShouldBeClosed)
    }

    override fun onResume() {
        super.onResume()
        // A new navigator is built on each resume because onPause removed the previous one.
        getLocalCiceroneTag()?.let { localCiceroneHolder.getCicerone(it).navigatorHolder.setNavigator(provideNavigator(requireActivity())) }
    }

    override fun onPause() {
        // The navigator is removed before super.onPause, so none stays set once the fragment
        // leaves the resumed state.
        getLocalCiceroneTag()?.let { localCiceroneHolder.getCicerone(it).navigatorHolder.removeNavigator() }
        super.onPause()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binder = createViewBinder(inflater)
        return requireBinder().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binder = null
    }

    fun requireBinder(): BINDER = binder!!

}
