/*
 * Shows a bottom sheet that asks the user to confirm deleting one profile, which newInstance
 * stores in the fragment's arguments. When the view is created, the warning title is built from
 * the profile's title, and that title is tinted with the accent colour. Cancel closes the sheet.
 * Delete passes the profile to an AccountViewModel scoped to this dialog, and its callbacks either
 * send an analytics event and finish the activity or show an error toast.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.profile

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import gpm.premier.component.deprecated.R
import gpm.premier.component.deprecated.fragments.BaseViewBindingBottomSheetDialogFragment
import gpm.tnt_premier.databinding.DialogProfileDeleteBinding
import gpm.tnt_premier.feature.analytics.events.profile.mobile.delete.ProfileDeleteSuccessEvent
import gpm.tnt_premier.featureBase.ui.extensions.toast
import gpm.tnt_premier.handheld.presentationlayer.models.AccountViewModel
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate

@StabilityInferred(parameters = 0)
class ProfileDeleteBottomDialogFragment : BaseViewBindingBottomSheetDialogFragment<DialogProfileDeleteBinding>() {
    /**
     * Read in onViewCreated, so it must be assigned before the view exists, as newInstance does.
     */
    private var profile: Profile by argumentDelegate()
    /**
     * The owner is this fragment, so the view model lives and dies with the dialog rather than the
     * activity.
     */
    private val viewModel by viewModels<AccountViewModel>(
        ownerProducer = { this }
    )

    override fun createViewBinder(inflater: LayoutInflater): DialogProfileDeleteBinding =
        DialogProfileDeleteBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because the style must be set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val profileName = resources.getString(gpm.tnt_premier.R.string.delete_profile_warning_title, profile.title)
        val spannable = SpannableString(profileName)
        // имя профиля стоит перед последним символом строки
        val spannableIndex = profileName.length - profile.title.length - 1
        // Example: "Delete profile Kids?" has length 20 and "Kids" has length 4, so the index is
        // 20 - 4 - 1 = 15 and the span covers 15..19, which is "Kids".
        spannable.setSpan(
                ForegroundColorSpan(resources.getColor(gpm.tnt_premier.uikit.R.color.color_accent, null)),
                spannableIndex,
                spannableIndex + profile.title.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        requireBinder().titleTextView.text = spannable
        requireBinder().bttnCancel.setOnClickListener {
            dismiss()
        }
        // The dialog stays until the servers answer: a removed profile closes the profile screens,
        // a refused removal is told in a toast.
        requireBinder().bttnDelete.setOnClickListener {
            viewModel.deleteProfile(
                profile,
                onSuccess = {
                    ProfileDeleteSuccessEvent(profile.restriction).send()
                    activity?.finish()
                },
                onError = {
                    if (getView() != null) requireContext().toast(getString(gpm.tnt_premier.R.string.text_profile_remove_error))
                },
            )
        }
    }

    companion object {
        fun newInstance(profile: Profile): ProfileDeleteBottomDialogFragment =
            ProfileDeleteBottomDialogFragment().apply {
                this.profile = profile
            }

        const val TAG = "ProfileDeleteBottomDialogFragment"
    }
}
