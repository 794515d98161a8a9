/*
 * Bottom-sheet dialog that asks the user to confirm deleting a profile. It shows the profile name
 * in the accent color and, on confirm, passes the id from its arguments to the presenter. The
 * presenter answers through ProfileDeleteView, and the fragment then tells the hosting context the
 * profile was removed. Messages reach the host only if it is a ProfileFragmentListener.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.notification.warning

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import gpm.tnt_premier.featureBase.ui.BaseViewBindingBottomSheetDialogFragment
import gpm.tnt_premier.featureProfile.R
import gpm.tnt_premier.featureProfile.databinding.DialogProfileDeleteBinding
import gpm.tnt_premier.featureProfile.settings.presentation.ProfileFragmentListener

import javax.inject.Inject

class ProfileDeleteBottomDialogFragment :
    BaseViewBindingBottomSheetDialogFragment<DialogProfileDeleteBinding>(),
    ProfileDeleteView {

    /**
     * This injected instance is what the presenter binder hands to the MVP library through the
     * annotated getter.
     */
    @InjectPresenter
    @Inject
    @get:ProvidePresenter
    lateinit var presenter: ProfileDeletePresenter

    override fun createViewBinder(inflater: LayoutInflater) =
        DialogProfileDeleteBinding.inflate(inflater)

    private val titleResource: Int = R.string.delete_profile_warning_title

    private val listener by lazy { context as DeleteProfileWarningListener }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so that the style is in place before the dialog itself is built.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val profileName = arguments?.getString("PROFILE_NAME_ARG") ?: ""
        val title = resources.getString(titleResource, profileName)
        val span = SpannableString(title)
        // As in the shared notification screen, only the first occurrence of the name is tinted.
        val start = title.indexOf(profileName)
        val end = title.indexOf(profileName) + profileName.length
        span.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_accent)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        requireBinder().titleTextView.text = span
        // Without a profile id, the method returns before wiring either button, so neither cancel
        // nor delete responds.
        val profileId = arguments?.getString("profile_id") ?: return
        requireBinder().bttnCancel.setOnClickListener {
            dialog?.cancel()
        }
        requireBinder().bttnDelete.setOnClickListener {
            presenter.deleteProfile(profileId)
        }
    }

    override fun onProfileDeleted() {
        listener.onProfileRemoved()
    }

    override fun showMessage(message: String) {
        (context as? ProfileFragmentListener)?.showMessage(message)
    }

    interface DeleteProfileWarningListener {
        fun onProfileRemoved()
    }
}
