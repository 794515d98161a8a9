/*
 * A screen that asks the user to confirm starting the device-replacement flow. newInstance stores
 * the ReplaceDeviceParams, and the inject override binds them into the DI module so the injected
 * presenter can receive them. The same injected presenter is handed to the MVP library through
 * providePresenter and the generated binder. Taps on the UI and the system back key are forwarded
 * to that presenter.
 */
package gpm.tnt_premier.featureChangeDevice.change.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.featureBase.ui.interfaces.OnBackPressedListener
import gpm.tnt_premier.featureChangeDevice.change.models.ReplaceDeviceParams
import gpm.tnt_premier.featureChangeDevice.change.presenters.StartFlowReplaceDevicePresenter
import gpm.tnt_premier.featureChangeDevice.change.presenters.StartFlowReplaceDeviceView
import gpm.tnt_premier.featureChangeDevice.databinding.FragmentStartFlowReplaceDeviceDeviceBinding
import toothpick.config.Module
import javax.inject.Inject

class ReplaceDeviceStartFlowFragment : BaseViewBindingFragment<FragmentStartFlowReplaceDeviceDeviceBinding>(),
    StartFlowReplaceDeviceView, OnBackPressedListener {

    companion object {
        fun newInstance(params: ReplaceDeviceParams): Fragment =
            ReplaceDeviceStartFlowFragment().apply {
                this.params = params
            }
    }

    @InjectPresenter
    @Inject
    lateinit var presenter: StartFlowReplaceDevicePresenter

    /**
     * Set only by newInstance. The moduleProvider lambda reads it when the module is built, so it
     * must be set before injection runs.
     */
    private var params: ReplaceDeviceParams by argumentDelegate()

    /**
     * This lambda reads params each time it is invoked rather than when the fragment is
     * constructed. It therefore sees the value that newInstance assigned after construction.
     */
    private val moduleProvider: (Module) -> Unit = {
        it.bind(ReplaceDeviceParams::class.java).toInstance(params)
    }

    override fun initUx(savedInstanceState: Bundle?) {
        with(requireBinder()) {
            super.initUx(savedInstanceState)
            // Toolbar navigation, the cancel button and the system back key (onBackPressed) all go
            // to the same onClickBack, so they behave the same way.
            toolbar.setNavigationOnClickListener {
                presenter.onClickBack()
            }
            btnPromptConfirm.setOnClickListener {
                presenter.onClickConfirm()
            }
            btnPromptCancel.setOnClickListener {
                presenter.onClickBack()
            }
        }
    }

    // Always injects with this fragment's own module provider, which binds the params
    override fun <V> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: (Module) -> Unit,
        isShouldBeClosed: (String) -> Boolean,
    ) {
        super.inject(target, scopesName, this.moduleProvider, isShouldBeClosed)
    }

    override fun onBackPressed() {
        presenter.onClickBack()
    }

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun createViewBinder(inflater: LayoutInflater) =
        FragmentStartFlowReplaceDeviceDeviceBinding.inflate(inflater)
}
