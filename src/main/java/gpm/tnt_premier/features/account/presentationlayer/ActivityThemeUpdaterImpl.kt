/*
 * Recreates an activity when the account switches between a child and a non-child profile, driven
 * by the activity's lifecycle. initializeThemeUpdater registers an observer that passes every
 * event to a companion handler. On create, the handler clears the apply-theme extra, records the
 * current child-profile flag and collects profile config states. On destroy, it unregisters the
 * observer. The remembered flag is stored on the instance, so any activities sharing one instance
 * also share that flag.
 */
package gpm.tnt_premier.features.account.presentationlayer

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.account.ProfileConfigLoaded
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import one.premier.base.injector.Injector

open class ActivityThemeUpdaterImpl : ActivityThemeUpdater {

    protected open fun onThemeChangeRequested(activity: ComponentActivity) {
        activity.recreate()
    }

    /**
     * Resolved from the injector on first use, so constructing the updater does not touch the
     * account manager.
     */
    private val accountManagerLazy = lazy<AccountManager> {
        Injector.inject(null, AccountManager::class.java)
    }

    private val lifecycleObserver = ThemeLifecycleObserver(this)

    override fun initializeThemeUpdater(activity: ComponentActivity) {
        activity.lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * Child-profile flag seen last; a recreate is requested only when a loaded config reports a
     * different value.
     */
    private var lastChildProfileState: Boolean = false

    companion object {
        private fun handleLifecycleEvent(
            impl: ActivityThemeUpdaterImpl,
            owner: LifecycleOwner,
            event: Lifecycle.Event,
        ) {
            // Events from owners that are not a ComponentActivity are ignored.
            val activity = owner as? ComponentActivity ?: return

            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    // Cleared on each creation so the extra set before a recreate does not carry
                    // into later creations.
                    activity.intent.removeExtra(KEY_APPLY_THEME)
                    impl.lastChildProfileState =
                        impl.accountManagerLazy.value.isChildProfile()
                    // Collection runs in the activity's lifecycle scope and is cancelled when the
                    // activity is destroyed; collectLatest drops work on an older state when a
                    // newer one arrives.
                    activity.lifecycleScope.launch {
                        impl.accountManagerLazy.value
                            .profileConfigState()
                            .collectLatest { profileState ->
                                if (profileState is ProfileConfigLoaded) {
                                    // Example: false is stored at creation and a child profile
                                    // then loads, so isChildProfile() returns true, the stored
                                    // flag becomes true, the extra is set and a recreate is
                                    // requested.
                                    if (impl.lastChildProfileState != impl.accountManagerLazy.value.isChildProfile()) {
                                        impl.lastChildProfileState =
                                            impl.accountManagerLazy.value.isChildProfile()
                                        activity.intent.putExtra(KEY_APPLY_THEME, true)
                                        impl.onThemeChangeRequested(activity)
                                    }
                                }
                            }
                    }
                }

                Lifecycle.Event.ON_DESTROY -> {
                    // Unregistering here keeps the observer from holding on to a destroyed
                    // activity's lifecycle.
                    activity.lifecycle.removeObserver(impl.lifecycleObserver)
                }

                else -> {
                    // no-op
                }
            }
        }
    }

    private class ThemeLifecycleObserver(
        private val impl: ActivityThemeUpdaterImpl,
    ) : LifecycleEventObserver {
        override fun onStateChanged(
            source: LifecycleOwner,
            event: Lifecycle.Event,
        ) {
            handleLifecycleEvent(
                impl = impl,
                owner = source,
                event = event,
            )
        }
    }
}
