/*
 * Shows an account-binding screen whose positive, negative and back buttons forward to
 * PmBindAccountsPresenter. The presenter pushes titles, description, progress and messages back
 * through the view methods. The access token arrives as a fragment argument from newInstance and
 * is bound as the String instance in the injection module. Injection lists the auth flow scope
 * first and keeps it open, so this fragment shares the scope opened by AuthFlowActivity. System
 * back and the on-screen back button take the same path.
 */
package gpm.tnt_premier.featureAuth.ui.pmBindAccount

import android.os.Bundle
import android.view.LayoutInflater

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import gpm.tnt_premier.featureAuth.databinding.FragmentPmBindAccountsBinding
import gpm.tnt_premier.featureAuth.presenters.pmBindAccounts.PmBindAccountsPresenter
import gpm.tnt_premier.featureAuth.presenters.pmBindAccounts.PmBindAccountsView
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.extensions.toast
import gpm.tnt_premier.featureBase.ui.interfaces.OnBackPressedListener

import javax.inject.Inject

import toothpick.config.Module

class PmBindAccountsFragment: BaseViewBindingFragment<FragmentPmBindAccountsBinding>(), PmBindAccountsView, OnBackPressedListener {

    @InjectPresenter
    @Inject
    @get:ProvidePresenter
    lateinit var presenter: PmBindAccountsPresenter

    /**
     * Set in newInstance and read when moduleProvider runs during injection.
     */
    private var accessToken by argumentDelegate<String>()

    override fun createViewBinder(inflater: LayoutInflater): FragmentPmBindAccountsBinding {
        return FragmentPmBindAccountsBinding.inflate(inflater)
    }

    override fun initUx(savedInstance: Bundle?) {
        with(requireBinder()) {
            // The base initUx runs before the click listeners are attached.
            super.initUx(savedInstance)

            vPositiveAction.setOnClickListener {
                presenter.onClickPositiveAction()
            }

            vNegativeAction.setOnClickListener {
                presenter.onClickNegativeAction()
            }

            vBack.setOnClickListener {
                presenter.onClickBack()
            }

        }
    }

    override fun <V> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: Module.() -> Unit,
        isShouldBeClosed: (String) -> Boolean
    ) {
        // The moduleProvider parameter is ignored; this fragment's own provider, which binds the
        // token, is always passed instead.
        super.inject(target,
            listOf("auth flow scope") + scopesName,
            moduleProvider = this.moduleProvider,
            isShouldBeClosed = { it != "auth flow scope" })
    }

    /**
     * The lambda reads accessToken when the module is built, not when this property is
     * initialized, so the value set in newInstance is the one bound. Binding to String::class with
     * no name means any String request in this scope gets the token.
     */
    private val moduleProvider: (Module.() -> Unit) = { bind(String::class.java).toInstance(accessToken) }

    /**
     * Same handling as the vBack button, so both back paths reach onClickBack.
     */
    override fun onBackPressed() {
        presenter.onClickBack()
    }

    override fun setPositiveActionTitle(title: String) {
        requireBinder().vPositiveAction.text = title
    }

    override fun setNegativeActionTitle(title: String) {
        requireBinder().vNegativeAction.text = title
    }

    override fun setTitle(title: String) {
        requireBinder().vTitle.text = title
    }

    override fun setDescription(description: String) {
        requireBinder().vDescription.text = description
    }

    /**
     * Both action buttons are hidden with goneIfNotShow = false while progress shows, unlike the
     * progress view, which uses show's default.
     */
    override fun showProgress(isShow: Boolean) {
        requireBinder().vProgress.show(isShow)
        requireBinder().vPositiveAction.show(isShow.not(), goneIfNotShow = false)
        requireBinder().vNegativeAction.show(isShow.not(), goneIfNotShow = false)
    }

    override fun showMessage(message: String) {
        toast(message)
    }

    companion object {
        /**
         * Injection reads accessToken, so the token has to be set here before the fragment is
         * attached.
         */
        fun newInstance(accessToken: String): PmBindAccountsFragment {
            return PmBindAccountsFragment().apply {
                this.accessToken = accessToken
            }
        }
    }
}
