/*
 * Shows a list of ItemDevice entries under a toolbar and hands every user action to
 * ChooseDevicePresenter. Toothpick creates the presenter in a scope where this screen's
 * ReplaceDeviceParams are bound. Moxy then gets that same instance through providePresenter.
 * Device clicks, back presses and info dialog buttons go to the presenter. The presenter answers
 * through ChangeDeviceView by calling showDevices and showMessage, which redraw the list or show a
 * snackbar.
 */
package gpm.tnt_premier.featureChangeDevice.change.ui

import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureBase.ui.dialogs.InfoBottomDialogFragment
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.featureBase.ui.extensions.snack
import gpm.tnt_premier.featureBase.ui.interfaces.OnBackPressedListener
import gpm.tnt_premier.featureChangeDevice.change.models.ItemDevice
import gpm.tnt_premier.featureChangeDevice.change.models.ReplaceDeviceParams
import gpm.tnt_premier.featureChangeDevice.change.presenters.ChangeDeviceView
import gpm.tnt_premier.featureChangeDevice.change.presenters.ChooseDevicePresenter
import gpm.tnt_premier.featureChangeDevice.change.ui.adapters.DevicesAdapter
import gpm.tnt_premier.featureChangeDevice.databinding.FragmentChooseDeviceBinding
import gpm.tnt_premier.navigation.FlowNavigator

import javax.inject.Inject

import toothpick.config.Module

class ChooseDeviceFragment :
    BaseViewBindingFragment<FragmentChooseDeviceBinding>(),
    ChangeDeviceView,
    InfoBottomDialogFragment.InteractListener,
    OnBackPressedListener,
    UpdateDevicesListener {

    /**
     * Toothpick fills this field, and Moxy does not create its own presenter. providePresenter
     * hands this instance to Moxy, whose generated binder assigns it back here.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ChooseDevicePresenter

    companion object {
        /**
         * Create the fragment through this factory. inject binds params into the scope, so params
         * must already be set when injection runs.
         */
        fun newInstance(params: ReplaceDeviceParams): Fragment {
            return ChooseDeviceFragment().also {
                it.params = params
            }
        }
    }

    private var params by argumentDelegate<ReplaceDeviceParams>()

    /**
     * Each item click goes straight to the presenter. Because presenter is lateinit, this relies
     * on injection having finished before any list item can be clicked.
     */
    private val devicesAdapter = DevicesAdapter { device ->
        presenter.onDeviceSelect(device)
    }

    override fun createViewBinder(inflater: LayoutInflater): FragmentChooseDeviceBinding {
        return FragmentChooseDeviceBinding.inflate(inflater)
    }

    override fun initUi(savedState: Bundle?) {
        val binding = requireBinder()
        super.initUi(savedState)
        with(binding.recyclerView){
            layoutManager = LinearLayoutManager(context)
            adapter = devicesAdapter
        }
    }

    override fun initUx(savedState: Bundle?) {
        super.initUx(savedState)
        val binding = requireBinder()
        // The toolbar's back arrow follows the same path as the system back key, so the presenter
        // decides what back means.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    // The passed module provider is replaced with one that binds the screen parameters
    override fun <V> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: Module.() -> Unit,
        isShouldBeClosed: (String) -> Boolean
    ) = super.inject(target, scopesName, {
        it.bind(ReplaceDeviceParams::class.java).toInstance(params)
    }, isShouldBeClosed)

    override fun onBackPressed() {
        presenter.onClickBack()
    }

    /**
     * The navigator is built on childFragmentManager rather than on the activity's fragment
     * manager.
     */
    override fun provideNavigator(activity: FragmentActivity): FlowNavigator =
        FlowNavigator(activity, 0, childFragmentManager)

    @ProvidePresenter
    fun providePresenter(): ChooseDevicePresenter {
        return presenter
    }

    /**
     * Both dialog callbacks pass the tag and transit data through unchanged. The presenter uses
     * them to tell which dialog was answered and with what data.
     */
    override fun onClickPositiveInfoDialog(tag: String, transitData: Any?) {
        presenter.onClickPositiveBtnDialog(tag, transitData)
    }


    override fun onClickNegativeInfoDialog(tag: String, transitData: Any?) {
        presenter.onClickNegativeBtnDialog(tag, transitData)
    }

    override fun showDevices(devices: List<ItemDevice>) {
        devicesAdapter.replaceNoAnim(devices)
    }

    override fun showMessage(message: String) {
        val binding = requireBinder()
        binding.recyclerView.snack(message)
    }

}
