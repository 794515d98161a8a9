/*
 * Dialog telling the user that content is unavailable, with a button to close it and a button to
 * pick another profile. Change-profile opens the selection screen from profileRouter through an
 * activity result launcher. A RESULT_OK answer records the change in the view model before
 * dismissing. Every dismissal posts a fragment result under REQUEST_KEY saying whether a profile
 * change happened, so the caller learns the outcome whichever way the dialog closed. The arguments
 * from newInstance give an optional title and whether selection is limited to the main profile.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.profile.pin

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import gpm.premier.component.presentationlayer.dialogs.AbstractTransformerDialog
import gpm.tnt_premier.databinding.DialogContentUnavailableBinding
import gpm.tnt_premier.handheld.presentationlayer.models.ContentUnavailableDialogViewModel
import gpm.tnt_premier.handheld.presentationlayer.navigation.ProfileRouter
import org.koin.java.KoinJavaComponent

/**
 * Диалог недоступности контента.
 */
class ContentUnavailableDialog : AbstractTransformerDialog() {

    /**
     * Koin's inject is lazy, so the router is resolved from the root scope only when the
     * change-profile button first uses it.
     */
    val profileRouter: ProfileRouter by KoinJavaComponent.getKoin().scopeRegistry.rootScope.inject()

    /**
     * The view model is scoped to the fragment, so the profile-change flag survives configuration
     * changes until onDismiss reads it.
     */
    private val viewModel: ContentUnavailableDialogViewModel by viewModels()

    /**
     * Read once from the arguments; defaults to false when the argument is absent.
     */
    private val isChangeToMainProfileOnly by lazy {
        arguments?.getBoolean(ARG_SELECT_PROFILE_IS_CHANGE_TO_MAIN_PROFILE_ONLY) ?: false
    }

    /**
     * Set in onCreateContent and read in onViewCreated; it stays null if no content was created.
     */
    private var binding: DialogContentUnavailableBinding? = null

    override fun onAttach(context: Context) {
        dismissDuplicateInstance()

        super.onAttach(context)
    }

    override fun onCreateContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = DialogContentUnavailableBinding.inflate(inflater, container, false)
        binding = newBinding

        return newBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posted on every dismissal, whatever closed the dialog. The flag comes from the view
        // model, so it reflects a profileChange(true) made just before dismiss().
        setFragmentResult(REQUEST_KEY, bundleOf(IS_PROFILE_CHANGE_EXTRA to viewModel.isProfileChange()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns without wiring the buttons if onCreateContent did not set the binding.
        val binding = binding ?: return

        // An empty or missing title leaves the layout's own title text in place.
        val title = arguments?.getString(ARG_TITLE).orEmpty()
        if (title.isNotEmpty()) {
            binding.titleText.text = title
        }

        binding.goToMainBtn.setOnClickListener {
            dismiss()
        }
        binding.changeProfileBtn.setOnClickListener {
            changeProfile()
        }
    }

    private fun changeProfile() {
        // isChangeToMainProfileOnly is handed to the router, which builds the selection intent
        // from it.
        changeProfileLauncher.launch(profileRouter.getSelectIntent(requireContext(), isChangeToMainProfileOnly))
    }

    /**
     * Registered as a field initializer, because the activity result API needs registration before
     * the fragment is created.
     */
    private val changeProfileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        when (result.resultCode) {
            // The profile screen answers RESULT_OK once a profile has been selected.
            Activity.RESULT_OK -> {
                viewModel.profileChange(true)
                dismiss()
            }

            // Any other result code closes the dialog without requesting a change.
            else -> dismiss()
        }
    }

    override fun getDialogStyle(): Int {
        return 1
    }

    companion object {

        /**
         * Ключ реквеста для возврата результата
         */
        const val REQUEST_KEY = "change_profile_result"

        /**
         * Признак смены профиля.
         */
        const val IS_PROFILE_CHANGE_EXTRA = "is_profile_change"

        /**
         * Тэг для поиска диалога.
         */
        const val TAG = "ContentUnavailableDialog"

        /**
         * Текст сообщения.
         */
        private const val ARG_TITLE = "title"

        private const val ARG_SELECT_PROFILE_IS_CHANGE_TO_MAIN_PROFILE_ONLY = "select_profile_is_change_to_main_profile_only_extra"

        /**
         * Создание экземпляра диалога.
         *
         * @param [title] текст сообщения.
         */
        fun newInstance(title: String? = "", isChangeToMainProfileOnly: Boolean = false) = ContentUnavailableDialog().apply {
            // A null title is stored as is. onViewCreated reads it with orEmpty, so null and empty
            // both keep the default title.
            arguments = bundleOf(
                ARG_TITLE to title,
                ARG_SELECT_PROFILE_IS_CHANGE_TO_MAIN_PROFILE_ONLY to isChangeToMainProfileOnly
            )
        }
    }
}
