/*
 * Promo screen fragment. It renders the trial text with an embedded link and forwards link taps,
 * the subscribe button and back presses to the presenter. The presenter is injected and also
 * returned from `providePresenter`, so injection must finish before Moxy asks for the presenter.
 * Back both exits the router and finishes the host activity.
 */
package gpm.tnt_premier.featureNewYearPromo.ui

import android.os.Bundle

import androidx.core.text.HtmlCompat

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import gpm.tnt_premier.featureBase.ui.BaseFragment
import gpm.tnt_premier.featureBase.ui.interfaces.OnBackPressedListener
import gpm.tnt_premier.featureBase.ui.view.ClickLinkMovementMethod
import gpm.tnt_premier.featureNewYearPromo.R
import gpm.tnt_premier.featureNewYearPromo.presenters.NewYearPromoPresenter
import gpm.tnt_premier.featureNewYearPromo.presenters.NewYearPromoView

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_new_year_promo.*

class NewYearPromoFragment :
    BaseFragment(),
    NewYearPromoView,
    OnBackPressedListener {

    // Filled by injection and then assigned again by the Moxy binder with the same object that
    // `providePresenter` returned.
    @Inject
    @InjectPresenter
    lateinit var presenter: NewYearPromoPresenter

    @ProvidePresenter
    fun providePresenter(): NewYearPromoPresenter {
        return presenter
    }

    override fun getLayout(): Int = R.layout.fragment_new_year_promo

    override fun initUx(savedInstanceState: Bundle?) {
        super.initUx(savedInstanceState)

        // The colored phrase is wrapped in an anchor so the movement method below can detect taps
        // on it.
        trial_info_tv.text = HtmlCompat.fromHtml(
            getString(R.string.promo_trial_info) +
                    """<a href="https://tv-service.example/ng2021"> """ +
                    getString(R.string.promo_trial_colored) +
                    "</a>", HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // The exit button reuses the same back path as the system back key.
        exitBtn.setOnClickListener { onBackPressed() }
        subscribe_btn.setOnClickListener { presenter.goToSubscription() }
        // Taps reach `presenter.onClickLink` through this lambda, which opens the browser screen.
        trial_info_tv.movementMethod = ClickLinkMovementMethod() {
            presenter.onClickLink()
        }
    }

    companion object {
        fun newInstance() = NewYearPromoFragment()
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
        // If the fragment is detached and no activity is returned, only the router exit takes
        // effect.
        getLifecycleActivity()?.finish()
    }
}
