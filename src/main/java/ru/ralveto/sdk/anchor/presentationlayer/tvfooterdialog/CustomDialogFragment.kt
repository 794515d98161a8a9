/*
 * Shows one of four footer pages as a full-screen dialog, picking the page from the enum given to
 * the constructor. onCreateDialog strips the title, onCreateView inflates the matching layout and
 * hands the new view to that page's handler, and onStart stretches the window once it exists.
 */
package ru.ralveto.sdk.anchor.presentationlayer.tvfooterdialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import ru.ralveto.sdk.anchor.R
import ru.ralveto.sdk.anchor.presentationlayer.GidCaptchaActivity.FooterLinksDialogPage

class CustomDialogFragment(
    val page: FooterLinksDialogPage
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features have to be requested before any content is set, so this runs before
        // onCreateView's view is attached.
        dialog.requestWindowFeature(STYLE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // As an expression returning View, this when must cover every FooterLinksDialogPage value,
        // so a new value needs its own branch here; ABOUT is the only branch with no handler.
        return when (page) {
            FooterLinksDialogPage.ABOUT -> {
                inflater.inflate(R.layout.gid_captcha_footer_about_dialog, container, false)
            }
            FooterLinksDialogPage.FAQ -> {
                inflater.inflate(R.layout.gid_captcha_footer_faq_dialog, container, false).also { view ->
                    FaqPageHandler(view).setPage()
                }
            }
            FooterLinksDialogPage.PERSONAL_DATA -> {
                inflater.inflate(R.layout.gid_captcha_footer_personal_data_dialog, container, false).also { view ->
                    PersonalDataPageHandler(view).setPage()
                }
            }
            FooterLinksDialogPage.AGREEMENT -> {
                inflater.inflate(R.layout.gid_captcha_footer_agreement_dialog, container, false).also { view ->
                    AgreementPageHandler(view).setPage()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // The window is sized here because it exists by onStart. dialog is null when the fragment
        // is not shown as a dialog.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

}
