/*
 * Shows the password recovery screen, where the user enters an email. User actions (close, next,
 * email edits and the reCAPTCHA privacy and terms links) go to PasswordRecoveryPresenter, which
 * calls back through PasswordRecoveryView to fill the description and email, show errors or
 * progress, enable the next button and start a SafetyNet reCAPTCHA check. The presenter is
 * injected through Toothpick into "auth flow scope", and providePresenter hands that same instance
 * to the MVP library. So injection must happen before the library asks for it, or the lateinit
 * read throws. The isDestroyed flag ties reCAPTCHA results to the lifetime of the view.
 */
package gpm.tnt_premier.featureAuth.ui.recoveryPassword

import android.os.Bundle
import android.view.LayoutInflater
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.gms.safetynet.SafetyNet
import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.domain.entity.safe
import gpm.tnt_premier.featureAuth.databinding.FragmentPasswordRecoveryBinding
import gpm.tnt_premier.featureAuth.presenters.recoveryPassword.PasswordRecoveryPresenter
import gpm.tnt_premier.featureAuth.presenters.recoveryPassword.PasswordRecoveryView
import gpm.tnt_premier.featureBase.subnavigation.LocalCiceroneHolder
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureBase.ui.extensions.afterTextChanged
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.interfaces.OnBackPressedListener
import gpm.tnt_premier.navigation.RouterWrapper
import javax.inject.Inject
import toothpick.Toothpick
import toothpick.config.Module

class PasswordRecoveryFragment : BaseViewBindingFragment<FragmentPasswordRecoveryBinding>(),
    OnBackPressedListener, PasswordRecoveryView {

    companion object {
        fun newInstance(): PasswordRecoveryFragment {
            return PasswordRecoveryFragment()
        }
    }

    @InjectPresenter
    @Inject
    lateinit var presenter: PasswordRecoveryPresenter

    /**
     * A null editor text becomes an empty string, so the presenter always gets a non-null String.
     */
    val emailText: String
        get() = requireBinder().etEmail.text?.toString().orEmpty()

    private var needSaveAnimation = true

    /**
     * Starts true, so the view counts as gone until initUi. initUi sets it to false and
     * onDestroyView sets it back to true. Only the reCAPTCHA success callback reads it.
     */
    private var isDestroyed: Boolean = true

    /**
     * Looks up LocalCiceroneHolder in "app scope" and takes the router stored under the root
     * fragment's tag. It binds that router as the RouterWrapper qualified by LocalRouter, so
     * injections in this scope receive the router of PasswordRecoveryRootFragment.
     */
    private val moduleProvider: (Module) -> Unit = { module ->
        val localCiceroneHolder = Toothpick.openScope("app scope").getInstance(LocalCiceroneHolder::class.java)
        val localRouter = localCiceroneHolder.getRouterWrapper(PasswordRecoveryRootFragment.PASSWORD_RECOVERY_ROOT_CICERONE_TAG)

        module.bind(RouterWrapper::class.java).withName(LocalRouter::class.java).toInstance(localRouter)
    }

    // region :Public methods

    override fun initUx(savedInstanceState: Bundle?) {
        super.initUx(savedInstanceState)

        // The toolbar back button and onBackPressed both call onClickClose with the email as
        // currently typed.
        requireBinder().btnBack.setOnClickListener { presenter.onClickClose(emailText) }
        requireBinder().btnWideNext.setOnClickListener { presenter.onClickNext(emailText) }
        requireBinder().etEmail.afterTextChanged { text -> presenter.onEmailChanged(text) }
        requireBinder().reCaptcha.onClickPrivacy = { url -> presenter.onClickReCaptchaPrivacy(url) }
        requireBinder().reCaptcha.onClickTerms = { url -> presenter.onClickReCaptchaTerms(url) }
    }

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)
        isDestroyed = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isDestroyed = true
    }

    override fun createViewBinder(inflater: LayoutInflater): FragmentPasswordRecoveryBinding =
        FragmentPasswordRecoveryBinding.inflate(inflater)

    /**
     * Puts "auth flow scope" in front of the caller's scopes and always uses this.moduleProvider,
     * not the parameter. The predicate is false only for "auth flow scope".
     */
    override fun <V : Any?> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: (Module) -> Unit,
        isShouldBeClosed: (String) -> Boolean
    ) = super.inject(
        target,
        listOf("auth flow scope") + scopesName,
        this.moduleProvider
    ) { it != "auth flow scope" }


    /**
     * Backed by needSaveAnimation, which defaults to true.
     */
    override var isNeedSaveAnimation: Boolean
        get() = needSaveAnimation
        set(isNeedSaveAnimation) {
            needSaveAnimation = isNeedSaveAnimation
        }

    override fun enableBtnNext(isEnabled: Boolean) = with(requireBinder().btnWideNext) { this.isEnabled = isEnabled }

    override fun onBackPressed() = presenter.onClickClose(emailText)

    @ProvidePresenter
    fun providePresenter(): PasswordRecoveryPresenter = presenter

    override fun getLocalCiceroneTag(): String? = null

    override fun setDescription(description: String) = with(requireBinder().tvDescription) { text = description }

    override fun showEmail(email: String) = with(requireBinder()) {
        etEmail.setText(email)
        // Puts the cursor after the inserted text.
        etEmail.setSelection(etEmail.text?.length.safe())
    }

    override fun showError(message: String?) = with(requireBinder()) { tilEmail.error = message }

    /**
     * The progress bar and the next button are shown in turn, never together.
     */
    override fun showProgress(isShow: Boolean) = with(requireBinder()) {
        progressBar.show(isShow, false)
        btnWideNext.show(!isShow, false)
    }

    /**
     * Returns without doing anything if the fragment has no context. A success that arrives after
     * onDestroyView is dropped. Failures reach the presenter whether or not the view still exists.
     */
    override fun showReCaptcha(key: String) {
        val context = context ?: return
        SafetyNet.getClient(context)
            .verifyWithRecaptcha(key)
            .addOnSuccessListener {
                if (isDestroyed) return@addOnSuccessListener
                presenter.reCaptchaSuccess(emailText, it.tokenResult)
            }
            .addOnFailureListener {
                presenter.reCaptchaFail(it)
            }
    }

    // endregion

}
