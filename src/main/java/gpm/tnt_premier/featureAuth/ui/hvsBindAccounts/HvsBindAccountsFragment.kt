/*
 * Screen where the user enters an email and password to bind accounts. Clicks and text edits go to
 * HvsBindAccountsPresenter, which drives the screen back through the HvsBindAccountsView setters
 * for texts, hints, enabled state, progress and messages. The access token given to newInstance is
 * bound as a String instance when the fragment is injected inside "auth flow scope". Edits in
 * either field reach the presenter through onTextChanged, which always reports both current values
 * together.
 */
package gpm.tnt_premier.featureAuth.ui.hvsBindAccounts

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.tnt_premier.featureAuth.databinding.FragmentHvsBindAccountsBinding
import gpm.tnt_premier.featureAuth.presenters.hvsBindAccounts.HvsBindAccountsPresenter
import gpm.tnt_premier.featureAuth.presenters.hvsBindAccounts.HvsBindAccountsView
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureBase.ui.extensions.afterTextChanged
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.featureBase.ui.extensions.getTextString
import gpm.tnt_premier.featureBase.ui.extensions.hideKeyboard
import gpm.tnt_premier.featureBase.ui.extensions.setEndDrawableClickListener
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.extensions.showKeyboard
import gpm.tnt_premier.featureBase.ui.extensions.toast
import gpm.tnt_premier.featureBase.ui.interfaces.OnBackPressedListener
import javax.inject.Inject
import toothpick.config.Module

class HvsBindAccountsFragment :
    BaseViewBindingFragment<FragmentHvsBindAccountsBinding>(),
    HvsBindAccountsView,
    OnBackPressedListener {

    /**
     * Toothpick injects this field, and Moxy takes the same instance through the ProvidePresenter
     * getter, so injection has to happen before Moxy requests a presenter.
     */
    @InjectPresenter
    @Inject
    @get:ProvidePresenter
    lateinit var presenter: HvsBindAccountsPresenter

    private var accessToken: String by argumentDelegate()

    /**
     * Any dependency in the injected scope that asks for a plain String receives this token.
     */
    private val moduleProvider: (Module) -> Unit = { module ->
        module.bind(String::class.java).toInstance(accessToken)
    }

    override fun initUx(savedInstanceState: Bundle?) {
        with(requireBinder()) {
            // The base setup runs first, before any listeners are attached to the views.
            super.initUx(savedInstanceState)

            vBindAccounts.setOnClickListener {
                presenter.onClickBindAction(vEmailEditor.getTextString(), vPasswordEditor.getTextString())
            }

            vForgotPassword.setOnClickListener {
                presenter.onClickForgotPassword()
            }

            // The email field uses a named watcher rather than afterTextChanged, so that setEmail
            // can detach it and attach it again.
            vEmailEditor.addTextChangedListener(emailWatcher)

            vEmailEditor.setEndDrawableClickListener(presenter::onClickClearEmail)

            vPasswordEditor.afterTextChanged {
                onTextChanged()
            }

            vBack.setOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun <V> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: (Module) -> Unit,
        isShouldBeClosed: (String) -> Boolean
    ) {
        // The caller's moduleProvider is ignored in favour of this fragment's own, and "auth flow
        // scope" is put first in the scope list. The predicate is false only for that name, so it
        // is never reported as a scope to close.
        super.inject(
            target,
            listOf("auth flow scope").plus(scopesName),
            this.moduleProvider,
            { name -> name != "auth flow scope" }
        )
    }

    override fun onBackPressed() {
        presenter.onClickBack()
    }

    override fun setBindActionTitle(title: String) {
        requireBinder().vBindAccounts.text = title
    }

    override fun setDescription(description: String) {
        requireBinder().vDescription.text = description
    }

    override fun setEmail(email: String) {
        with(requireBinder()) {
            // Detaching the watcher keeps this programmatic text change from reaching the
            // presenter as if the user had typed it.
            vEmailEditor.removeTextChangedListener(emailWatcher)
            vEmailEditor.setText(email)
            vEmailEditor.requestFocus()
            // Moves the cursor to the end of the new text, using 0 when the text is null.
            vEmailEditor.setSelection(vEmailEditor.text?.length ?: 0)
            vEmailEditor.addTextChangedListener(emailWatcher)
        }
    }

    override fun setEmailHint(hint: String) {
        requireBinder().vTilLogin.hint = hint
    }

    override fun setEnabledBindAction(isEnabled: Boolean) {
        requireBinder().vBindAccounts.isEnabled = isEnabled
    }

    override fun setForgotPasswordAction(title: String) {
        requireBinder().vForgotPassword.text = title
    }

    override fun setPasswordHint(hint: String) {
        requireBinder().vTilPassword.hint = hint
    }

    override fun setTitle(title: String) {
        requireBinder().vTitle.text = title
    }

    override fun showKeyboar(isShow: Boolean) {
        if (isShow) {
            requireBinder().vEmailEditor.showKeyboard()
        } else {
            requireBinder().vEmailEditor.hideKeyboard()
        }
    }

    override fun showMessage(message: String) {
        toast(message)
    }

    override fun showProgress(isShow: Boolean) {
        requireBinder().vProgress.show(isShow)
        // The progress indicator and the bind button are shown opposite each other.
        requireBinder().vBindAccounts.show(isShow.not(), false)
    }

    override fun createViewBinder(inflater: LayoutInflater): FragmentHvsBindAccountsBinding {
        return FragmentHvsBindAccountsBinding.inflate(inflater)
    }

    /**
     * Both fields are read on every change, so an edit to either one sends the full email and
     * password pair.
     */
    private fun onTextChanged() {
        presenter.onAccountInfoChanged(
            email = requireBinder().vEmailEditor.getTextString(),
            password = requireBinder().vPasswordEditor.getTextString(),
        )
    }

    companion object {

        /**
         * The token is set on the new instance before the fragment is attached, and moduleProvider
         * reads it later during injection.
         */
        fun newInstance(accessToken: String) = HvsBindAccountsFragment().apply {
            this.accessToken = accessToken
        }
    }

    val emailWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // unused
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // unused
        }

        override fun afterTextChanged(s: Editable?) {
            onTextChanged()
        }
    }
}
