/*
 * Screen for entering an authorization code. It forwards trimmed input and button clicks to its
 * presenter and applies the presenter's commands for texts, input type, loading, errors and button
 * state. While its view exists, the window uses resize mode for the soft keyboard, and the
 * previous mode is restored afterwards. When the host activity offers keyboard visibility events,
 * the fragment registers for them, and keyboard show and hide map to collapsing and expanding the
 * app bar.
 */
package gpm.tnt_premier.featureAuthByCode.ui

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import gpm.tnt_premier.featureAuthByCode.databinding.FragmentAuthByCodeBinding
import gpm.tnt_premier.featureAuthByCode.models.DisplayParams
import gpm.tnt_premier.featureAuthByCode.presenters.AuthByCodePresenter
import gpm.tnt_premier.featureAuthByCode.presenters.AuthByCodeView
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.interfaces.KeyboardVisibilityListener
import gpm.tnt_premier.featureBase.ui.interfaces.KeyboardVisibilityProvider

import javax.inject.Inject

class AuthByCodeFragment : BaseViewBindingFragment<FragmentAuthByCodeBinding>(), AuthByCodeView, KeyboardVisibilityListener {

    /**
     * The same instance is injected and then handed to Moxy through providePresenter, so Moxy does
     * not construct the presenter itself.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: AuthByCodePresenter

    /**
     * Null until onCreateView runs, and stays null when no activity is attached; in that case
     * nothing is restored.
     */
    private var originalSoftMode: Int? = null

    override fun createViewBinder(inflater: LayoutInflater) = FragmentAuthByCodeBinding.inflate(inflater)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        originalSoftMode = activity?.window?.attributes?.softInputMode
        // Resize mode shrinks the layout above the keyboard so the code field and button stay
        // reachable.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores the mode captured in onCreateView so the activity is not left in resize mode
        // after this screen.
        originalSoftMode?.let { activity?.window?.setSoftInputMode(it) }
        (activity as? KeyboardVisibilityProvider)?.removeKeyboardVisibilityListener(this)
    }

    override fun hideError() = requireBinder().tilCode.setError("")

    /**
     * Expanding the app bar is the response to the keyboard hiding; showKeyboard collapses it to
     * make room.
     */
    override fun hideKeyboard() = requireBinder().appBar.setExpanded(true, true)

    override fun initUx(savedInstanceState: Bundle?) {
        val binder = requireBinder()
        super.initUx(savedInstanceState)
        binder.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        // Input is capped at six characters, and longer pastes are cut by the filter.
        binder.etCode.filters = arrayOf(InputFilter.LengthFilter(6))
        binder.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // A null editable becomes an empty string, and surrounding spaces are removed
                // before the presenter sees the value.
                presenter.onInputChanged(s?.toString().orEmpty().trim())
            }
        })
        binder.btnAuth.setOnClickListener { presenter.onAuthClick() }

        (activity as? KeyboardVisibilityProvider)?.addKeyboardVisibilityListener(this)
    }

    @ProvidePresenter
    fun providePresenter(): AuthByCodePresenter = presenter

    override fun setAuthEnabled(isEnabled: Boolean) {
        requireBinder().btnAuth.isEnabled = isEnabled
    }

    override fun setDisplayText(displayParams: DisplayParams) {
        val binder = requireBinder()
        binder.toolbar.title = displayParams.title
        binder.tvDescription.text = displayParams.description
        binder.tilCode.hint = displayParams.hint
        binder.btnAuth.text = displayParams.button
        // Numeric codes get a number keyboard; other codes use text input that capitalizes
        // characters.
        binder.etCode.inputType = if (displayParams.isInputNumbers) InputType.TYPE_CLASS_NUMBER
        else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
    }

    override fun setLoading(isLoading: Boolean) {
        val binder = requireBinder()
        binder.progressBar.show(isLoading, false)
        binder.btnAuth.show(!isLoading, false)
        binder.etCode.isEnabled = !isLoading
        // Moves focus off the code field, which is disabled just above, while loading.
        if (isLoading) binder.vPanel.requestFocus()
    }

    override fun showError(message: String) = requireBinder().tilCode.setError(message)

    override fun showKeyboard() = requireBinder().appBar.setExpanded(false, true)

    companion object {
        fun newInstance() = AuthByCodeFragment()
    }
}
