/*
 * Fragment that shows the auth flow's landing screen as a Moxy view. It lays out the texts the
 * PmLandingPagePresenter pushes to it. It passes taps on agreement links, the log-in button, the
 * ads checkbox and back to that presenter. Injection puts the auth flow scope first in the scope
 * list and keeps it open.
 */
package gpm.tnt_premier.featureAuth.ui.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import gpm.tnt_premier.featureAuth.databinding.FragmentPmLandingPageBinding
import gpm.tnt_premier.featureAuth.presenters.landing.PmLandingPagePresenter
import gpm.tnt_premier.featureAuth.presenters.landing.PmLandingPageView
import gpm.tnt_premier.featureAuth.ui.main.AuthFlowActivity
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureBase.ui.extensions.setHtmlText
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.extensions.toast
import gpm.tnt_premier.featureBase.ui.interfaces.OnBackPressedListener
import gpm.tnt_premier.featureBase.ui.view.ClickLinkMovementMethod

import javax.inject.Inject

class PmLandingPageFragment: BaseViewBindingFragment<FragmentPmLandingPageBinding>(), PmLandingPageView, OnBackPressedListener {

    companion object {
        fun newInstance(): PmLandingPageFragment = PmLandingPageFragment()
    }

    @Inject
    @InjectPresenter
    @get:ProvidePresenter
    internal lateinit var presenter: PmLandingPagePresenter

    override fun createViewBinder(inflater: LayoutInflater): FragmentPmLandingPageBinding {
        return FragmentPmLandingPageBinding.inflate(inflater)
    }

    override fun initUx(savedInstanceState: Bundle?) {
        with(requireBinder()) {
            super.initUx(savedInstanceState)
            (activity as? AuthFlowActivity)?.isOnCheckingPermission = true
            vUserAgreement.movementMethod = ClickLinkMovementMethod { presenter.onClickLink(it) }
            vUserAdsAgreement.movementMethod = ClickLinkMovementMethod { presenter.onClickLink(it) }
            vLogIn.setOnClickListener {
                presenter.onClickLogIn()
            }
            // The log-in button's enabled state only changes when the agreement checkbox changes,
            // so its starting state comes from the layout.
            chbAgreement.setOnCheckedChangeListener { _, isChecked ->
                vLogIn.isEnabled = isChecked
            }

            // Ads consent does not gate log-in; it is only reported to the presenter.
            chbAdsAgreement.setOnCheckedChangeListener { _, isChecked ->
                presenter.onAdvertisementCheckedChanged(isChecked)
            }
        }
    }

    override fun <V> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: (toothpick.config.Module) -> Unit,
        isShouldBeClosed: (String) -> Boolean
    ) {
        // The auth flow scope is shared with the rest of the flow, so it is kept open here
        super.inject(target, listOf("auth flow scope") + scopesName, moduleProvider) {
            // The caller's isShouldBeClosed is ignored, and only "auth flow scope" is exempt. For
            // scopes ["auth flow scope", "x"], only "x" is reported as closable.
            it != "auth flow scope"
        }
    }

    override fun setAdsAgreement(text: String) {
        requireBinder().vUserAdsAgreement.setHtmlText(text)
    }

    override fun showAdsAgreement(isShow: Boolean) {
        // GONE takes both the ads text and its checkbox out of the layout together.
        val visibility = if(isShow) View.VISIBLE else View.GONE
        requireBinder().vUserAdsAgreement.visibility = visibility
        requireBinder().chbAdsAgreement.visibility = visibility
    }

    override fun setAuthDescription(description: String) {
        requireBinder().vAuthDescription.text = description
    }

    override fun setUserAgreement(agreement: String) {
        requireBinder().vUserAgreement.setHtmlText(agreement)
    }

    override fun setPmLogoTitle(title: String) {
        requireBinder().vPmLogoTitle.text = title
    }

    override fun setLogInActionTitle(title: String) {
        requireBinder().vLogIn.text = title
    }

    /**
     * Progress and the log-in button are toggled oppositely, so they take turns on screen.
     */
    override fun showLogInProgress(isShow: Boolean) {
        requireBinder().vLogInProgress.show(isShow)
        requireBinder().vLogIn.show(!isShow)
    }

    override fun showMessage(message: String) {
        toast(message)
    }

    /**
     * Back handling is left entirely to the presenter.
     */
    override fun onBackPressed() {
        presenter.onClickBack()
    }
}
