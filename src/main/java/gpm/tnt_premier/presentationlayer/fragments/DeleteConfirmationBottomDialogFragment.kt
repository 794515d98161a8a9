/*
 * Shows a bottom-sheet confirmation for deleting one download. It is driven by the activity-scoped
 * DownloadViewModel. The item to delete comes only from the view model's deletion state. A
 * Requested state stores the item, and the buttons or a cancel of the dialog send that item back
 * as confirmed or cancelled. The sheet closes itself only when the state becomes Cancelled or
 * Finished, so dismissal follows the view model rather than the click.
 */
package gpm.tnt_premier.presentationlayer.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import gpm.tnt_premier.R
import gpm.tnt_premier.features.downloads.uma.presentation.models.DownloadViewModel

/**
 * Диалог удаления из загрузок
 */
@StabilityInferred(parameters = 0)
class DeleteConfirmationBottomDialogFragment : BottomSheetDialogFragment<DeleteConfirmationBottomDialogFragment.Holder>() {
    companion object {
        const val TAG = "DeleteConfirmationBottomDialogFragment"

        @JvmStatic
        fun newInstance(): DeleteConfirmationBottomDialogFragment {
            return DeleteConfirmationBottomDialogFragment().apply {
                // The flag is set in the factory, before the fragment is shown, so it is already
                // in place when the dialog is built.
                isCancelable = false
            }
        }
    }

    /**
     * Each button is looked up on its first access, against the view handed to createHolder.
     */
    class Holder(view: View) : AbstractHolder(view) {
        val cancelButton: Button by lazy {
            view.findViewById(R.id.bottom_dialog_delete_download_confirmation_negative_btn)
        }
        val deleteButton: Button by lazy {
            view.findViewById(R.id.bottom_dialog_delete_download_confirmation_positive_btn)
        }
    }

    /**
     * This is scoped to the host activity, so whatever in that activity sets the deletion state is
     * seen here.
     */
    private val viewModel: DownloadViewModel by activityViewModels()
    /**
     * This stays null until a Requested state arrives, and while it is null, delete and cancel
     * return without calling the view model.
     */
    private var selectedItem: DownloadViewModel.AdapterDownloadItem? = null

    override fun createHolder(view: View): Holder {
        return Holder(view)
    }

    /**
     * Cancelling the dialog itself is reported like the cancel button, so the view model is told
     * either way.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_dialog_bottom_delete_confirmation,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        holder().cancelButton.setOnClickListener {
            cancel()
        }
        holder().deleteButton.setOnClickListener {
            delete()
        }
        // The observer is tied to viewLifecycleOwner, so it is removed with the view rather than
        // with the fragment.
        this.viewModel.deletionState()
            .observe(viewLifecycleOwner, this::onDeletionState)
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The sheet is expanded fully so both buttons show without dragging, and as? leaves it
        // alone if the dialog is not a BottomSheetDialog.
        dialog?.setCanceledOnTouchOutside(true)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun delete() {
        val item = this.selectedItem ?: return
        this.viewModel.onItemDeleteConfirmed(item)
    }

    fun cancel() {
        val item = this.selectedItem ?: return
        this.viewModel.onItemDeleteCancelled(item)
    }

    /**
     * Requested only records the item, Cancelled and Finished close the sheet, and every other
     * state is ignored.
     */
    private fun onDeletionState(state: DownloadViewModel.DeletionState) {
        when (state) {
            is DownloadViewModel.DeletionState.Requested -> {
                this.selectedItem = state.item
            }
            is DownloadViewModel.DeletionState.Cancelled,
            is DownloadViewModel.DeletionState.Finished -> {
                dismiss()
            }
            else -> Unit
        }
    }
}
