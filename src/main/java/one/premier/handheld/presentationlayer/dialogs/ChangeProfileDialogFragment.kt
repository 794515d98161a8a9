/*
 * Shows a bottom-sheet dialog that loads the account's profiles, lays them out in a grid and
 * switches to the one the user taps. When the view is created, the dialog starts observing the
 * view model's profiles state and then asks it to refresh. Pending hides the title and list behind
 * a progress view, Success fills the recycler with the list and current profile, and Fail closes
 * the host activity as cancelled. A tap in the adapter comes back through onProfileSelected to the
 * view model, whose callback either finishes the activity with RESULT_OK or shows a toast.
 */
package one.premier.handheld.presentationlayer.dialogs

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.search.m_2
import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.Success
import gpm.premier.component.presnetationlayer.dialogs.AbstractTransformerDialog
import gpm.tnt_premier.databinding.DialogChangeProfileBinding
import gpm.tnt_premier.domain.entity.error.ErrorNetworkConnection
import gpm.tnt_premier.featureBase.ui.extensions.toast
import gpm.tnt_premier.handheld.presentationlayer.adapters.profile.BaseProfileAdapter
import gpm.tnt_premier.handheld.presentationlayer.adapters.profile.ProfileAdapter
import gpm.tnt_premier.handheld.presentationlayer.fragments.ErrorHandlerImpl
import gpm.tnt_premier.handheld.presentationlayer.models.AccountViewModel
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.systemdata.resources.AppResourceManager
import java.net.UnknownHostException
import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.ImageLoader
import one.premier.imageloader.SimpleImageLoaderProvider

/**
 * Диалог смены профиля [Profile].
 */
class ChangeProfileDialogFragment : AbstractTransformerDialog(), BaseProfileAdapter.OnProfileSelectListener,
    IImageLoaderProvider {

    companion object {
        const val TAG = "ChangeProfileDialogFragment"
    }

    private var binding: DialogChangeProfileBinding? = null

    /**
     * Source of the loader handed out by loader() to satisfy IImageLoaderProvider.
     */
    private val imageLoaderProvider = SimpleImageLoaderProvider

    private val accountViewModel: AccountViewModel by viewModels()

    /**
     * Lazy because requireActivity() only works once the fragment is attached; its first use is
     * inside the profile-selection callback.
     */
    private val errorHandler by lazy {
        ErrorHandlerImpl(AppResourceManager(requireActivity()))
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is
     * constructed, as the Activity Result API requires; RESULT_OK finishes the host with success,
     * any other code with cancel.
     */
    private val authLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            finishBySuccess()
        } else {
            finishByCancel()
        }
    }

    /**
     * Both finish helpers set the host activity's result before finishing it, so its caller
     * receives RESULT_CANCELED or RESULT_OK.
     */
    private fun finishByCancel() {
        requireActivity().setResult(Activity.RESULT_CANCELED)
        requireActivity().finish()
    }

    private fun finishBySuccess() {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    /**
     * Title and list are toggled together; callers handle the progress view separately.
     */
    private fun hideContent() {
        binding!!.title.isVisible = false
        binding!!.profilesRecycler.isVisible = false
    }

    private fun showContent() {
        binding!!.title.isVisible = true
        binding!!.profilesRecycler.isVisible = true
    }

    private fun initRecycler(list: List<Profile>, currentProfile: Profile?) {
        // One profile takes the full width; two or more go two per row, so three profiles give
        // rows of 2 and 1.
        val spanCount = if (list.size > 1) 2 else 1
        binding!!.profilesRecycler.layoutManager = GridLayoutManager(context, spanCount)
        // A fresh adapter is built on every Success, with this fragment as the selection listener.
        binding!!.profilesRecycler.adapter = ProfileAdapter(
            list,
            this,
            currentProfile
        )
    }

    /**
     * Dismissing the sheet ends the host activity as cancelled, the same outcome as
     * finishByCancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        requireActivity().setResult(Activity.RESULT_CANCELED)
        requireActivity().finish()
    }

    override fun onCreateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is kept for later view access; its root becomes the dialog's content.
        binding = DialogChangeProfileBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onProfileSelected(profile: Profile) {
        // The first two callback arguments are ignored; a null error means the switch succeeded,
        // while on error the dialog stays open.
        accountViewModel.onSelectProfile(profile) { _, _, error ->
            when (error) {
                null -> finishBySuccess()
                else -> {
                    // An UnknownHostException is swapped for ErrorNetworkConnection so the handler
                    // yields its network message; other errors pass through unchanged.
                    val message = errorHandler.handleWithMessage(
                        when (error) {
                            // нет интернета
                            is UnknownHostException -> ErrorNetworkConnection()
                            else -> error
                        }
                    )
                    toast(message!!)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed; it is attached
        // before the refresh request at the end of this method.
        accountViewModel.profiles().observe(viewLifecycleOwner) { states ->
            when (states) {
                is Success -> {
                    showContent()
                    binding!!.processingView.isVisible = false
                    // Requires a Success to carry a non-null result and list; the current profile
                    // may be null.
                    initRecycler(states.result?.list!!, states.result?.current)
                }
                is Pending -> {
                    hideContent()
                    binding!!.processingView.isVisible = true
                }
                is Fail -> {
                    showContent()
                    binding!!.processingView.isVisible = false
                    // A load failure closes the whole host activity as cancelled rather than
                    // showing an error in the sheet.
                    finishByCancel()
                }
            }
        }
        binding!!.cancelButton.setOnClickListener(m_2(this, 3))
        // Starts loading; the resulting states reach the observer above.
        accountViewModel.updateProfiles()
    }

    override fun loader(): ImageLoader = imageLoaderProvider.loader()
}
