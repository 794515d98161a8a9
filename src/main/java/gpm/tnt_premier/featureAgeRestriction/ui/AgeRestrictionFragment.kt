/*
 * Shows the age restriction notice outside the player and passes button clicks and system back to
 * AgeRestrictionPresenter. The injected presenter is given to MVP through providePresenter, so the
 * instance that navigates is also the one whose view state drives showProgress.
 */
package gpm.tnt_premier.featureAgeRestriction.ui

import android.os.Bundle
import android.view.LayoutInflater

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import gpm.tnt_premier.featureAgeRestriction.databinding.FragmentAgeRestrictionBinding
import gpm.tnt_premier.featureAgeRestriction.presenters.AgeRestrictionPresenter
import gpm.tnt_premier.featureAgeRestriction.presenters.AgeRestrictionView
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.interfaces.OnBackPressedListener

import javax.inject.Inject

class AgeRestrictionFragment : BaseViewBindingFragment<FragmentAgeRestrictionBinding>(), AgeRestrictionView, OnBackPressedListener {

    companion object {
        fun newInstance() = AgeRestrictionFragment()
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: AgeRestrictionPresenter

    override fun initUx(savedInstanceState: Bundle?) {
        super.initUx(savedInstanceState)
        // The change profile button and the toolbar arrow do nothing themselves; the presenter
        // decides where to navigate.
        requireBinder().btnChangeProfile.setOnClickListener {
            presenter.onClickChange()
        }
        requireBinder().toolbar.setNavigationOnClickListener {
            presenter.onClickBack()
        }
    }

    /**
     * Back is routed the same way as the toolbar arrow, through the presenter's exit.
     */
    override fun onBackPressed() {
        presenter.onClickBack()
    }

    @ProvidePresenter
    fun providePresenter(): AgeRestrictionPresenter {
        return presenter
    }

    override fun showProgress(isShow: Boolean) {
        // Progress and the change button are shown in turn, so the button is hidden while progress
        // is visible.
        requireBinder().progressBar.show(isShow, false)
        requireBinder().btnChangeProfile.show(!isShow, false)
    }

    override fun createViewBinder(inflater: LayoutInflater): FragmentAgeRestrictionBinding {
        return FragmentAgeRestrictionBinding.inflate(inflater)
    }
}
