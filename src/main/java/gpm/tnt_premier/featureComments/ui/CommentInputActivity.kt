/*
 * Hosts the comment entry screen as a Moxy view. Taps and text changes go to
 * CommentInputPresenter. The presenter drives the avatar, the send button, the progress indicator
 * and error toasts back through the view methods. Screen parameters travel in the launch intent
 * and are bound into the dependency scope during injection. Quick fade animations replace the
 * default transitions on both opening and closing.
 */
package gpm.tnt_premier.featureComments.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.tnt_premier.featureBase.ui.BaseActivity
import gpm.tnt_premier.featureBase.ui.extensions.afterTextChanged
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.extensions.toast
import gpm.tnt_premier.featureComments.R
import gpm.tnt_premier.featureComments.models.CommentSendState
import gpm.tnt_premier.featureComments.presenters.CommentInputPresenter
import gpm.tnt_premier.featureComments.presenters.CommentInputView
import gpm.tnt_premier.featureComments.ui.views.PersonNamePreviewDrawable
import gpm.tnt_premier.navigation.FlowNavigator
import gpm.tnt_premier.navigation.models.comments.CommentsParams
import kotlinx.android.synthetic.main.activity_comment_input.*
import ru.terrakok.cicerone.Navigator
import toothpick.config.Module
import javax.inject.Inject

class CommentInputActivity : BaseActivity(), CommentInputView {

    companion object {

        /**
         * Shared by newIntent, which writes the extra, and inject, which reads it back with
         * getSerializableExtra.
         */
        private val extraParams = "extra_params"

        fun newIntent(context: Context, params: CommentsParams): Intent =
            Intent(context, CommentInputActivity::class.java)
                .putExtra(extraParams, params)
    }

    /**
     * Filled by field injection. The getter marked ProvidePresenter hands this instance to Moxy,
     * so injection has to run before Moxy asks for the presenter.
     */
    @Inject
    @InjectPresenter
    @get:ProvidePresenter
    lateinit var presenter: CommentInputPresenter

    override val layout: Int = R.layout.activity_comment_input

    override fun getNavigator(): Navigator {
        return FlowNavigator(this)
    }

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)

        // ViewCompat applies the tint on API levels whose View class lacks setBackgroundTintList.
        ViewCompat.setBackgroundTintList(
            vInputContainer,
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.comment_input_background))
        )
    }

    override fun initUx(savedInstanceState: Bundle?) {
        super.initUx(savedInstanceState)

        vArea.setOnClickListener { presenter.onOutsideClicked() }
        vInputSendAction.setOnClickListener { presenter.onSendActionClicked(vInputField.text.toString()) }
        vInputField.afterTextChanged { presenter.onInputTextChanged(it) }
        // Reports the text already in the field once, because the listener above is attached after
        // the field may have been filled.
        presenter.onInputTextChanged(vInputField.text.toString())
    }

    // Передаёт параметры экрана из интента в скоуп зависимостей
    override fun <V : Any?> inject(target: V, scopesName: List<String>, moduleProvider: (Module) -> Unit, isShouldBeClosed: (String) -> Boolean) {

        // Replaces the incoming moduleProvider with one that binds the intent's CommentsParams, so
        // classes in these scopes can inject it. A missing or differently typed extra makes the
        // cast fail when the module is built.
        val providerFormer: (Module) -> Unit = { module ->
            module
                .bind(CommentsParams::class.java)
                .toInstance(intent.getSerializableExtra(extraParams) as CommentsParams)
        }
        super.inject(target, scopesName, providerFormer, isShouldBeClosed)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Overrides the default opening transition with the quick fade pair.
        overridePendingTransition(R.anim.fade_in_quick, R.anim.fade_out_quick)
    }

    override fun onPause() {
        super.onPause()
        // isFinishing is true only while the activity is closing. The exit therefore fades, and a
        // pause caused by another screen keeps its normal transition.
        if (isFinishing) overridePendingTransition(R.anim.fade_in_quick, R.anim.fade_out_quick)
    }

    override fun setAvatarSymbol(symbol: String) {
        vInputAvatar.setImageDrawable(PersonNamePreviewDrawable(this, symbol, true))
    }

    /**
     * ACTIVE shows the send button. GONE hides both the button and the spinner but leaves the
     * field editable. PROCESSING swaps in the spinner and disables the field, so the text cannot
     * change while a send is in progress.
     */
    override fun setSendState(state: CommentSendState) {
        when (state) {
            CommentSendState.ACTIVE -> {
                vInputSendAction.show(true)
                vInputSendProgress.show(false)
                vInputField.isEnabled = true
                vInputField.isClickable = true
            }
            CommentSendState.GONE -> {
                vInputSendAction.show(false)
                vInputSendProgress.show(false)
                vInputField.isEnabled = true
                vInputField.isClickable = true
            }
            CommentSendState.PROCESSING -> {
                vInputSendAction.show(false, true)
                vInputSendProgress.show(true)
                vInputField.isEnabled = false
                vInputField.isClickable = false
            }
        }
    }

    override fun showError(text: String) {
        toast(text)
    }
}
