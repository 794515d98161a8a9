/*
 * Renders the About screen from the model the presenter pushes, writing each labeled value into
 * its own TextView in two text styles, and offers a button that copies the shown lines to the
 * clipboard. Version, build code and build label come from presenter accessors instead of the
 * model. Toolbar back and Finch icon clicks are forwarded to the presenter, which owns navigation.
 */
package gpm.tnt_premier.featureSettings.about.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.StringRes
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureBase.ui.extensions.isEmpty
import gpm.tnt_premier.featureBase.ui.extensions.setVisible
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureSettings.R
import gpm.tnt_premier.featureSettings.about.models.AboutModel
import gpm.tnt_premier.featureSettings.about.presenters.AboutPresenter
import gpm.tnt_premier.featureSettings.about.presenters.AboutView
import gpm.tnt_premier.featureSettings.databinding.FragmentAboutBinding
import javax.inject.Inject

class AboutFragment : BaseViewBindingFragment<FragmentAboutBinding>(), AboutView {

    companion object {
        fun newInstance() = AboutFragment()
    }

    /**
     * Filled by injection and then handed to the MVP library through providePresenter, so
     * injection has to finish before the library asks for the presenter; reading this lateinit
     * field earlier throws.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: AboutPresenter

    /**
     * A null or blank value calls show(false) and returns without changing the text. Otherwise
     * header and value are joined and styled separately; with a 6-character header and a
     * 4-character value, the first span covers 0 to 6 and the second 6 to 10.
     */
    fun setInfo(@StringRes stringRes: Int, value: String?, view: TextView) {
        if (value.isNullOrBlank()) {
            view.show(false)
            return;
        }

        val headerText = getString(stringRes)
        val valueText = headerText + value
        val spannable = SpannableString(valueText)

        spannable.setSpan(
            TextAppearanceSpan(requireContext(), R.style.TextInfoRegularDark),
            0,
            headerText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            TextAppearanceSpan(requireContext(), R.style.TextInfoRegularLight),
            headerText.length,
            valueText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        view.text = spannable
    }

    override fun createViewBinder(inflater: LayoutInflater): FragmentAboutBinding =
        FragmentAboutBinding.inflate(inflater)

    @ProvidePresenter
    fun providePresenter(): AboutPresenter {
        return presenter
    }

    override fun initUi(savedInstanceState: Bundle?) {
        super.initUi(savedInstanceState)

        requireBinder().toolbar.setNavigationOnClickListener {
            presenter.onClickBack()
        }

        // Copies the shown info lines to the clipboard
        requireBinder().btnCopyInfo.setOnClickListener {
            requireBinder().apply {
                // One line per view, in this fixed order.
                val info = listOf(tvVersion, tvUser, tvMediaId, tvProfile, tvDevice, tvLabel)
                    .joinToString("\n") { it.text }
                // If the service is missing or not a ClipboardManager, the as? cast gives null and
                // nothing is copied.
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                clipboard?.setPrimaryClip(ClipData.newPlainText(null, info))
            }
        }

        val context = requireContext()
    }

    override fun setAboutInfo(model: AboutModel) {
        requireBinder().apply {

            tvVersion.text =
                getString(R.string.caption_setting_app_version, presenter.appVersion(), presenter.buildVersion())

            setInfo(R.string.about_screen_user, model.user, tvUser)
            setInfo(R.string.about_screen_media_id, model.passMediaId, tvMediaId)
            setInfo(R.string.about_screen_profile, model.profile, tvProfile)
            setInfo(R.string.about_screen_device, model.device, tvDevice)
            // A null label passes through the second let as null text, and the next line sets
            // visibility from whether that text is empty.
            presenter.label()
                ?.let { getString(R.string.caption_setting_build_label, it) }
                .let { tvLabel.text = it }
            tvLabel.setVisible(!tvLabel.isEmpty())
            tvCopyright.text = model.copyright

            // The listener is set again on every model update; the icon is shown only when the
            // model marks Finch as visible.
            ivFinch.setOnClickListener {
                presenter.onClickFinch()
            }

            ivFinch.show(model.isFinchVisible)
        }
    }

}
