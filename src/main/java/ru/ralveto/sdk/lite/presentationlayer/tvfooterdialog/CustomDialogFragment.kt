/*
 * Shows one of four footer link pages as a full-screen dialog with no title. The page given to the
 * constructor picks which layout onCreateView inflates, and for three of the pages a handler fills
 * the views right after inflation. onCreateDialog removes the title bar and onStart stretches the
 * window.
 */
package ru.ralveto.sdk.lite.presentationlayer.tvfooterdialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import ru.ralveto.sdk.lite.R
import ru.ralveto.sdk.lite.presentationlayer.GidCaptchaActivity
import ru.ralveto.sdk.lite.presentationlayer.GidCaptchaActivity.FooterLinksDialogPage

internal class CustomDialogFragment(val page: GidCaptchaActivity.FooterLinksDialogPage) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // This must be requested before the dialog's content is set, which happens after
            // onCreateDialog returns.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        // Because the when is used as an expression, it must cover every FooterLinksDialogPage
        // value, so a new page needs its own branch. The ABOUT layout gets no handler.
        return when (page) {
            FooterLinksDialogPage.ABOUT -> {
                // attachToRoot is false because the fragment adds the returned view to the
                // container itself.
                inflater.inflate(R.layout.gid_captcha_footer_about_dialog, container, false)
            }
            FooterLinksDialogPage.PERSONAL_DATA -> {
                inflater.inflate(R.layout.gid_captcha_footer_personal_data_dialog, container, false)
                        .also {
                            PersonalDataPageHandler(it).setPage()
                        }
            }
            FooterLinksDialogPage.AGREEMENT -> {
                inflater.inflate(R.layout.gid_captcha_footer_agreement_dialog, container, false)
                    .also {
                        AgreementPageHandler(it).setPage()
                    }
            }
            FooterLinksDialogPage.FAQ -> {
                inflater.inflate(R.layout.gid_captcha_footer_faq_dialog, container, false)
                        .also {
                            FaqPageHandler(it).setPage()
                        }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // This is done in onStart because the dialog window exists by then. Without it, the
            // window keeps its default size.
            dialog?.window?.setLayout(
               WindowManager.LayoutParams.MATCH_PARENT,
               WindowManager.LayoutParams.MATCH_PARENT,
            )
        }
    }

}
