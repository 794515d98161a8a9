/*
 * Shows the age restriction notice in the player flow and sends both button clicks and system back
 * to AgeRestrictionPresenter. The presenter is injected and then handed to MVP through
 * providePresenter, so that same instance is the one whose view state calls showProgress here.
 */
package gpm.tnt_premier.featureAgeRestriction.ui

import android.os.Bundle
import android.view.LayoutInflater

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import gpm.tnt_premier.featureAgeRestriction.databinding.FragmentForPlayerAgeRestrictionBinding
import gpm.tnt_premier.featureAgeRestriction.presenters.AgeRestrictionPresenter
import gpm.tnt_premier.featureAgeRestriction.presenters.AgeRestrictionView
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.interfaces.OnBackPressedListener

import javax.inject.Inject

class AgeRestrictionForPlayerFragment :
    BaseViewBindingFragment<FragmentForPlayerAgeRestrictionBinding>(), AgeRestrictionView, OnBackPressedListener {

    companion object {
        fun newInstance() = AgeRestrictionForPlayerFragment()
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: AgeRestrictionPresenter

    override fun initUx(savedInstanceState: Bundle?) {
        super.initUx(savedInstanceState)
        // Both the change profile button and the toolbar arrow act only through the presenter,
        // which owns all navigation.
        requireBinder().btnChangeProfile.setOnClickListener {
            presenter.onClickChange()
        }
        requireBinder().toolbar.setNavigationOnClickListener {
            presenter.onClickBack()
        }
    }

    /**
     * System back follows the same exit path as the toolbar arrow.
     */
    override fun onBackPressed() {
        presenter.onClickBack()
    }

    @ProvidePresenter
    fun providePresenter(): AgeRestrictionPresenter {
        return presenter
    }

    override fun showProgress(isShow: Boolean) {
        // The progress bar and the change button are shown in turn: while progress is visible the
        // button is hidden, and the reverse.
        requireBinder().progressBar.show(isShow, false)
        requireBinder().btnChangeProfile.show(!isShow, false)
    }

    override fun createViewBinder(inflater: LayoutInflater): FragmentForPlayerAgeRestrictionBinding {
        return FragmentForPlayerAgeRestrictionBinding.inflate(inflater)
    }
}
