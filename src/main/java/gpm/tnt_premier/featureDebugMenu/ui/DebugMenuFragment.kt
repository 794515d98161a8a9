/*
 * Renders the debug menu and forwards its buttons to DebugMenuPresenter, which sends values back
 * through the DebugMenuView show methods. initUx sets every listener first and then calls
 * presenter.initialaze with the view lifecycle scope, a scope that is cancelled when the view is
 * destroyed. Saving goes through SaveClickListener, and leaving the menu finishes the hosting
 * activity.
 */
package gpm.tnt_premier.featureDebugMenu.ui

import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.lifecycleScope

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureDebugMenu.databinding.FragmentDebugMenuBinding
import gpm.tnt_premier.featureDebugMenu.presenters.DebugMenuPresenter
import gpm.tnt_premier.featureDebugMenu.presenters.DebugMenuView

import javax.inject.Inject

class DebugMenuFragment : BaseViewBindingFragment<FragmentDebugMenuBinding>(), DebugMenuView {

    /**
     * Filled by injection and then given to Moxy through ProvidePresenter.
     * DebugMenuFragmentPresentersBinder reads and writes this same field, and reading a lateinit
     * property before it is set throws.
     */
    @Inject
    @InjectPresenter
    @get:ProvidePresenter
    lateinit var presenter: DebugMenuPresenter

    override fun showVersion(version: String) {
        requireBinder().tvBuildVersion.text = version
    }

    override fun showSubnetId(subnetId: String) {
        requireBinder().vSubnetIdEditor.setText(subnetId)
    }

    /**
     * The token value goes into an editable field, so the user can change it before saving.
     */
    override fun showPwToken(key: String) {
        requireBinder().vPwToken.setText(key)
    }

    override fun showOcEndpoint(endpoint: String) {
        requireBinder().vOcHostEditor.setText(endpoint)
    }

    override fun initUx(savedInstanceState: Bundle?) {
        val binder = requireBinder()
        super.initUx(savedInstanceState)
        // SaveClickListener gets both the fragment and the binding, so a click can reach the
        // edited fields and the fragment itself.
        binder.vSave.setOnClickListener(SaveClickListener(this, binder))
        binder.toolbar.setNavigationOnClickListener {
            exit()
        }
        binder.vExpireUmaCsrftoken.setOnClickListener {
            presenter.onClickExpireCsrftoken()
        }
        binder.vExpireUmaSessionid.setOnClickListener {
            presenter.onClickExpireSessionid()
        }
        binder.vDeleteUmaCsrftoken.setOnClickListener {
            presenter.onClickDeleteCsrftoken()
        }
        binder.vDeleteUmaSessionid.setOnClickListener {
            presenter.onClickDeleteSessionid()
        }
        binder.vDeleteDownloads.setOnClickListener {
            presenter.deleteAllDownloads()
        }
        // Throws an uncaught RuntimeException on the main thread, which crashes the app.
        binder.vCrashMe.setOnClickListener {
            throw RuntimeException()
        }
        binder.vDropSettings.setOnClickListener {
            presenter.dropSettings()
        }
        // Called only after all listeners are attached, so values the presenter shows land in a
        // view that is already wired.
        presenter.initialaze(viewLifecycleOwner.lifecycleScope)
    }

    override fun createViewBinder(inflater: LayoutInflater): FragmentDebugMenuBinding = FragmentDebugMenuBinding.inflate(inflater)

    /**
     * Finishes the whole activity instead of popping a back stack, because this fragment is the
     * activity's only content.
     */
    override fun exit() {
        requireActivity().finish()
    }

    companion object {

        fun newInstance(): DebugMenuFragment {
            return DebugMenuFragment()
        }
    }
}
