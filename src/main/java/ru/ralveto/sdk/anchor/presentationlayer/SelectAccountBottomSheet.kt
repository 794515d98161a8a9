/*
 * Shows a bottom sheet of usernames and reports the outcome to one OnAccountSelectListener. A row
 * tap passes that username; the add-user button and cancelling pass null. Row and button taps also
 * dismiss the sheet. users must be set before the view is created, and the listener before any
 * outcome.
 */
package ru.ralveto.sdk.anchor.presentationlayer

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import ru.ralveto.sdk.anchor.R
import ru.ralveto.sdk.anchor.datalayer.AccountsAdapter
import ru.ralveto.sdk.anchor.datalayer.OnAccountSelectListener

internal class SelectAccountBottomSheet : BottomSheetDialogFragment() {

    /**
     * Only one listener is kept, so adding another replaces it; with none set, outcomes are
     * dropped.
     */
    private var accountSelectListener: OnAccountSelectListener? = null
    /**
     * Read only in onViewCreated; if null there, the list gets no adapter, and later changes are
     * not shown.
     */
    var users: List<String>? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.bottom_sheet_select_account, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val userList: RecyclerView = view.findViewById(R.id.bottom_sheet_select_account_recycler)
        userList.layoutManager = LinearLayoutManager(view.context)
        users?.let { userList.adapter = AccountsAdapter(it, ::notifyUserSelected) }

        view.findViewById<MaterialButton>(R.id.bottom_sheet_select_account_add_user_button)
                .setOnClickListener { notifyAddUserClicked() }
        super.onViewCreated(view, savedInstanceState)
    }

    fun addOnAccountSelectListener(
            listener: OnAccountSelectListener
    ) {
        this.accountSelectListener = listener
    }

    private fun notifyUserSelected(id: String) {
        accountSelectListener?.onAccountSelect(id)
        dismiss()
    }

    private fun notifyAddUserClicked() {
        accountSelectListener?.onAccountSelect(null)
        dismiss()
    }

    /**
     * A back press or a tap outside the sheet reports null, as the add-user button does. dismiss()
     * does not call onCancel, so a tap is reported only once.
     */
    override fun onCancel(dialog: DialogInterface) {
        accountSelectListener?.onAccountSelect(null)
        super.onCancel(dialog)
    }

    companion object {
        const val TAG = "SelectAccountBottomSheet"
    }
}
