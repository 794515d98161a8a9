/*
 * Lets the user enter a nickname. The action button sends the field text to
 * NicknameSetupPresenter, and the toolbar back arrow calls onBackClicked. The presenter then
 * drives the screen through setError, setInputFocused and setProcessing. The keyboard is requested
 * visible from onAttach, and while processing, a progress indicator replaces the button and the
 * field is disabled.
 */
package gpm.tnt_premier.featureComments.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.tnt_premier.featureBase.ui.BaseFragment
import gpm.tnt_premier.featureBase.ui.extensions.hideKeyboard
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.extensions.showKeyboard
import gpm.tnt_premier.featureComments.R
import gpm.tnt_premier.featureComments.presenters.NicknameSetupPresenter
import gpm.tnt_premier.featureComments.presenters.NicknameSetupView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_nickname_setup.*

internal class NicknameSetupFragment : BaseFragment(),
    NicknameSetupView {
    // Both listeners hold the fragment and read its lateinit presenter only on click, so clicks
    // must come after injection.
    private class ActionButtonClickListener(private val fragment: NicknameSetupFragment) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            // A null Editable becomes an empty string, so the presenter always gets a non-null
            // value.
            val text = fragment.vInputField.text?.toString().orEmpty()
            fragment.presenter.onActionClicked(text)
        }
    }

    private class ToolbarNavigationClickListener(private val fragment: NicknameSetupFragment) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.presenter.onBackClicked()
        }
    }

    @InjectPresenter
    @Inject
    @get:ProvidePresenter
    lateinit var presenter: NicknameSetupPresenter

    override val layout = R.layout.fragment_nickname_setup

    override fun initUx(savedInstanceState: Bundle?) {
        super.initUx(savedInstanceState)

        vToolbar.setNavigationOnClickListener(ToolbarNavigationClickListener(this))
        vActionButton.setOnClickListener(ActionButtonClickListener(this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Set at attach time, before the view exists, so the window asks for the soft keyboard
        // once the input gains focus.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
    }

    override fun setError(text: String) {
        vError.text = text
        // Empty text hides the error view, and any other text shows it.
        vError.show(text.isNotEmpty())
    }

    override fun setInputFocused(focused: Boolean) {
        if (focused) {
            vInputField.requestFocus()
            vInputField.showKeyboard()
        } else {
            vInputField.clearFocus()
            vInputField.hideKeyboard()
        }
    }

    override fun setProcessing(processing: Boolean) {
        // The button and progress are always opposite. For example, processing=true hides the
        // button, shows progress, and disables the input.
        vActionButton.show(!processing)
        vActionProgress.show(processing)

        vInputField.isClickable = !processing
        vInputField.isEnabled = !processing
    }

    companion object {
        fun newInstance() = NicknameSetupFragment()
    }
}
