/*
 * Screen where the user types a promo code and activates it. UI events go one way into
 * PromoCodePresenter: text edits, the activate click and the back arrow. The presenter drives the
 * screen back through the PromoCodeView methods for loading, button state, errors and the app bar.
 * On first creation, a promo code deep link in the arguments can prefill the field and trigger
 * activation. The fragment registers for keyboard visibility in initUx and unregisters in
 * onDestroyView.
 */
package gpm.tnt_premier.featurePromoCode.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.interfaces.KeyboardVisibilityListener
import gpm.tnt_premier.featureBase.ui.interfaces.KeyboardVisibilityProvider
import gpm.tnt_premier.featurePromoCode.databinding.FragmentPromoCodeBinding
import gpm.tnt_premier.featurePromoCode.presenters.PromoCodePresenter
import gpm.tnt_premier.featurePromoCode.presenters.PromoCodeView
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import javax.inject.Inject

class PromoCodeFragment : BaseViewBindingFragment<FragmentPromoCodeBinding>(), PromoCodeView, KeyboardVisibilityListener {

    /**
     * The injected instance is also what providePresenter hands to Moxy, so it must be set before
     * Moxy requests the presenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PromoCodePresenter

    override fun createViewBinder(inflater: LayoutInflater) = FragmentPromoCodeBinding.inflate(inflater)

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun initUx(savedInstanceState: Bundle?) {
        with(requireBinder()) {
            super.initUx(savedInstanceState)
            toolbar.setNavigationOnClickListener { presenter.onClickBack() }
            etCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // The text is sent on every edit and is trimmed first, so typing " ab "
                    // reaches the presenter as "ab".
                    presenter.onPromoCodeChanged(s?.toString().orEmpty().trim())
                }
            })
            btnActivate.setOnClickListener { presenter.onActivateClick() }
            // Opened by a promo code's link: the field holds its code, activated where the link says so.
            (arguments?.getSerializable("DEEPLINK_PARAMS") as? DeepLinkParams.PromocodeActivation)?.takeIf { savedInstanceState == null }?.let { link ->
                link.code?.let(etCode::setText)
                // setText above has already fired the TextWatcher, so the presenter holds the code
                // before this click. If the code is null, or activate is null or false, the field
                // is only filled. Because of the savedInstanceState check, a recreated fragment
                // never repeats this.
                if (link.activate == true && link.code != null) presenter.onActivateClick()
            }
            (activity as? KeyboardVisibilityProvider)?.addKeyboardVisibilityListener(this@PromoCodeFragment)
        }
    }

    /**
     * Removes the listener added in initUx, so the activity stops calling this fragment once its
     * views are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? KeyboardVisibilityProvider)?.removeKeyboardVisibilityListener(this)
    }

    /**
     * While loading, the progress bar takes the button's place and the field is locked. Focus also
     * moves to panel so that it leaves the disabled field.
     */
    override fun setLoading(isLoading: Boolean) {
        with(requireBinder()) {
            progressBar.show(isLoading, false)
            btnActivate.show(!isLoading, false)
            etCode.isEnabled = !isLoading
            if (isLoading) {
                panel.requestFocus()
            }
        }
    }

    override fun setActivateEnabled(isEnabled: Boolean) {
        requireBinder().btnActivate.isEnabled = isEnabled
    }

    override fun showError(message: String) {
        requireBinder().tilCode.error = message
    }

    override fun hideError() {
        requireBinder().tilCode.error = ""
    }

    override fun hideKeyboard() {
        requireBinder().appBar.setExpanded(true, true)
    }

    override fun showKeyboard() {
        // nothing
    }

    companion object {

        fun newInstance(): PromoCodeFragment {
            return PromoCodeFragment()
        }
    }
}
