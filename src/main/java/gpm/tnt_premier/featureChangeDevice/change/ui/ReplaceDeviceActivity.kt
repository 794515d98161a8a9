/*
 * Hosts the device replacement flow as an activity, and a FlowNavigator places its screens in
 * fragmentContainer. Toothpick injects ReplaceDevicePresenter, and Moxy receives it through the
 * property's getter. Injection binds two values taken from the activity itself. One is the
 * ReplaceDeviceParams passed in the intent under EXTRA. The other is a PrimitiveWrapper that says
 * whether this is a first creation.
 */
package gpm.tnt_premier.featureChangeDevice.change.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import gpm.tnt_premier.domain.entity.PrimitiveWrapper
import gpm.tnt_premier.featureBase.ui.BaseActivity
import gpm.tnt_premier.featureChangeDevice.R
import gpm.tnt_premier.featureChangeDevice.change.models.ReplaceDeviceParams
import gpm.tnt_premier.featureChangeDevice.change.presenters.ReplaceDevicePresenter
import gpm.tnt_premier.featureChangeDevice.change.presenters.ReplaceDeviceView
import gpm.tnt_premier.navigation.FlowNavigator

import javax.inject.Inject

import toothpick.config.Module

import ru.terrakok.cicerone.Navigator

class ReplaceDeviceActivity : BaseActivity(), ReplaceDeviceView {

    private var isFirstCreate = true

    @Inject
    @InjectPresenter
    @get:ProvidePresenter
    lateinit var presenter: ReplaceDevicePresenter

    // The passed module provider is replaced with one that binds the intent parameters
    override fun <V> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: Module.() -> Unit,
        isShouldBeClosed: (String) -> Boolean
    ) = super.inject(target, scopesName, {
        // as? gives null instead of throwing when the extra is missing or holds another type.
        bind(ReplaceDeviceParams::class.java).toInstance(intent.getSerializableExtra(EXTRA) as? ReplaceDeviceParams)
        bind(PrimitiveWrapper::class.java).toInstance(
            PrimitiveWrapper(isFirstCreate)
        )
    }, isShouldBeClosed)

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d("ReplaceDeviceScreen", "ReplaceDeviceFeatureScreen")
        // This is set before super.onCreate so that injection during the base onCreate sees the
        // current value. It is true on a fresh start and false when the activity is restored from
        // saved state.
        isFirstCreate = (savedInstanceState == null)
        super.onCreate(savedInstanceState)
    }

    override fun getNavigator(): Navigator {
        return FlowNavigator(this, R.id.fragmentContainer)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        for (fragment in supportFragmentManager.fragments) {
        }
    }

    companion object {
        const val EXTRA = "extra"
    }
}
