/*
 * Fragment that draws the restore-subscriptions screen and passes user actions to its presenter.
 * The restore button, toolbar navigation and system back all call the presenter. Clicks from info
 * dialogs are forwarded with their tag and data. The presenter in turn drives showProgress, which
 * swaps the progress bar and restore button. The injected presenter is handed to Moxy through
 * providePresenter, so Moxy keeps the instance built by dependency injection.
 */
package gpm.tnt_premier.featureRestoreSubscriptions.ui

import android.os.Bundle
import android.view.LayoutInflater

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureBase.ui.dialogs.InfoBottomDialogFragment
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.interfaces.OnBackPressedListener
import gpm.tnt_premier.featureRestoreSubscriptions.databinding.FragmentRestoreSubscriptionsBinding
import gpm.tnt_premier.featureRestoreSubscriptions.presenters.RestoreSubscriptionsPresenter
import gpm.tnt_premier.featureRestoreSubscriptions.presenters.RestoreSubscriptionsView

import javax.inject.Inject

class RestoreSubscriptionsFragment :
    BaseViewBindingFragment<FragmentRestoreSubscriptionsBinding>(),
    RestoreSubscriptionsView,
    OnBackPressedListener,
    InfoBottomDialogFragment.InteractListener {

    /**
     * The field is filled by injection and also registered with Moxy, which sets it through the
     * generated binder.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: RestoreSubscriptionsPresenter

    override fun createViewBinder(inflater: LayoutInflater) =
        FragmentRestoreSubscriptionsBinding.inflate(inflater)

    override fun initUx(savedInstanceState: Bundle?) {
        super.initUx(savedInstanceState)
        // Listeners are attached in initUx, where the binding is expected to exist, since
        // requireBinder is used.
        requireBinder().btnRestore
            .setOnClickListener { presenter.onClickRestore() }
        requireBinder().toolbar
            .setNavigationOnClickListener { presenter.onClickBack() }
    }

    /**
     * System back and toolbar navigation share the same presenter exit path.
     */
    override fun onBackPressed() {
        presenter.onClickBack()
    }

    /**
     * The dialog tag is passed on so the presenter can close the matching dialog.
     */
    override fun onClickNegativeInfoDialog(tag: String, transitData: Any?) {
        presenter.onClickNegativeDialogBtn(tag, transitData)
    }

    override fun onClickPositiveInfoDialog(tag: String, transitData: Any?) {
        presenter.onClickPositiveDialogBtn(tag, transitData)
    }

    @ProvidePresenter
    fun providePresenter(): RestoreSubscriptionsPresenter {
        return presenter
    }

    /**
     * The progress bar and restore button are always shown in opposite states, so the button
     * cannot be pressed again while a request is running.
     */
    override fun showProgress(isShow: Boolean) {
        requireBinder().progressBar.show(isShow)
        requireBinder().btnRestore.show(!isShow)
    }

    companion object {

        fun newInstance(): RestoreSubscriptionsFragment {
            return RestoreSubscriptionsFragment()
        }
    }
}
