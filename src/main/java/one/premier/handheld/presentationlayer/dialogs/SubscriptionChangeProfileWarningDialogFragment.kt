/*
 * Shows a profile-change warning and hands the user's choice back as a fragment result under
 * Result.REQUEST_KEY. The view binding kept in onCreateContent lets onViewCreated wire the
 * change-profile button. Pressing it posts Result.ChangeProfile, and cancelling the dialog posts
 * Result.Cancel; both then dismiss. The result object sits in the bundle under that same key, so a
 * listener reads it back with REQUEST_KEY.
 */
package one.premier.handheld.presentationlayer.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import gpm.premier.component.presnetationlayer.dialogs.AbstractTransformerDialog
import gpm.tnt_premier.databinding.DialogSubscriptionChangeProfileWarningBinding
import java.io.Serializable

/**
 *
 * Диалог, который предлагает сменить профиль.
 *
 */
class SubscriptionChangeProfileWarningDialogFragment : AbstractTransformerDialog() {

    companion object {
        const val TAG: String = "SubscriptionChangeProfileWarningDialogFragment"
    }

    /**
     * Assigned in onCreateContent and null before it, so the safe calls in onViewCreated simply
     * skip wiring if no content was inflated.
     */
    private var binding: DialogSubscriptionChangeProfileWarningBinding? = null

    /**
     * Serializable so that bundleOf can store the chosen object in the result Bundle.
     */
    sealed class Result : Serializable {

        object ChangeProfile : Result()
        object Cancel : Result()

        companion object {
            const val REQUEST_KEY: String = "profileChangeWarningKey"
        }
    }

    override fun onCreateContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogSubscriptionChangeProfileWarningBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.btnChangeProfile?.setOnClickListener {
            setFragmentResult(Result.REQUEST_KEY, bundleOf(Result.REQUEST_KEY to Result.ChangeProfile))
            dismiss()
        }
    }

    /**
     * Runs when the Dialog is cancelled, such as by back press, but not when dismiss() is called
     * from the button, so each choice posts exactly one result.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setFragmentResult(Result.REQUEST_KEY, bundleOf(Result.REQUEST_KEY to Result.Cancel))
        dismiss()
    }
}
