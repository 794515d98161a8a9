/*
 * Shows the success screen at the end of password recovery. newInstance stores a description in
 * the arguments, and during injection moduleProvider binds that text and the recovery flow's local
 * router into the dependency scopes. The injected presenter is also the one the MVP library uses,
 * because providePresenter returns the same field. The back button and the system back press both
 * go to presenter.onBackPressed. The presenter then fills in the back button text and the
 * description through the view methods.
 */
package gpm.tnt_premier.featureAuth.ui.recoveryPassword

import android.os.Bundle
import android.view.LayoutInflater

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import gpm.tnt_premier.common.di.Description
import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.featureAuth.databinding.FragmentPasswordRecoverySuccessBinding
import gpm.tnt_premier.featureAuth.presenters.recoveryPassword.PasswordRecoverySuccessPresenter
import gpm.tnt_premier.featureAuth.presenters.recoveryPassword.PasswordRecoverySuccessView
import gpm.tnt_premier.featureBase.subnavigation.LocalCiceroneHolder
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureBase.ui.interfaces.OnBackPressedListener
import gpm.tnt_premier.navigation.RouterWrapper

import javax.inject.Inject

import toothpick.Toothpick
import toothpick.config.Module

class PasswordRecoverySuccessFragment : BaseViewBindingFragment<FragmentPasswordRecoverySuccessBinding>(),
    OnBackPressedListener, PasswordRecoverySuccessView {

    companion object {

        /**
         * moduleProvider reads the text back under the same "description" key; with no arguments
         * or no value, an empty string is bound instead.
         */
        fun newInstance(description: String): PasswordRecoverySuccessFragment =
            PasswordRecoverySuccessFragment().apply {
                arguments = Bundle().apply {
                    putString("description", description)
                }
            }
    }

    @InjectPresenter
    @Inject
    lateinit var presenter: PasswordRecoverySuccessPresenter

    override var isNeedSaveAnimation: Boolean = true

    override fun getLocalCiceroneTag(): String? = null

    override fun createViewBinder(inflater: LayoutInflater): FragmentPasswordRecoverySuccessBinding =
        FragmentPasswordRecoverySuccessBinding.inflate(inflater)

    /**
     * The router is looked up in the app scope under the recovery root's Cicerone tag, so this
     * screen navigates inside that flow's stack. The lambda reads arguments, so it must run only
     * after the fragment has them.
     */
    private val moduleProvider: (Module) -> Unit = {
        it.bind(RouterWrapper::class.java).withName(LocalRouter::class.java)
            .toInstance(
                Toothpick.openScope("app scope").getInstance(LocalCiceroneHolder::class.java)
                    .getRouterWrapper(PasswordRecoveryRootFragment.PASSWORD_RECOVERY_ROOT_CICERONE_TAG)
            )
        it.bind(String::class.java).withName(Description::class.java)
            .toInstance(arguments?.getString("description") ?: "")
    }

    override fun initUx(savedInstanceState: Bundle?) {
        super.initUx(savedInstanceState)

        requireBinder().btnBack.setOnClickListener { presenter.onBackPressed() }
    }

    /**
     * The moduleProvider argument is ignored in favour of this fragment's own lambda. The auth
     * flow scope name is placed ahead of the given scope names, and the closing predicate returns
     * false only for that name.
     */
    override fun <V> inject(target: V, scopesName: List<String>, moduleProvider: (Module) -> Unit, isShouldBeClosed: (String) -> Boolean) {
        // The shared auth flow scope stays open when this screen's scopes are closed
        super.inject(target, listOf("auth flow scope") + scopesName, this.moduleProvider) {
            it != "auth flow scope"
        }
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    /**
     * Returns the field that injection already set, so inject must run before the library asks for
     * a presenter; otherwise the lateinit access throws.
     */
    @ProvidePresenter
    fun providePresenter() = presenter

    override fun setBackText(text: String) {
        requireBinder().btnBack.text = text
    }

    override fun setDescription(description: String) {
        requireBinder().tvDescription.text = description
    }

}
