/*
 * Dialog fragment shown as a Material bottom sheet that keeps a subclass-built holder only while
 * its view exists, creating it in onViewCreated and clearing it in onDestroyView.
 */
package gpm.tnt_premier.presentationlayer.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatDialogFragment

import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class BottomSheetDialogFragment<H : AbstractHolder> : AppCompatDialogFragment() {

    var holder: AbstractHolder? = null

    // Throws while no view exists (before onViewCreated or after onDestroyView)
    @Suppress("UNCHECKED_CAST")
    fun holder(): H {
        return holder as H
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        holder = createHolder(view)
    }

    abstract fun createHolder(view: View): H

    override fun onDestroyView() {
        super.onDestroyView()
        holder = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing the fragment's theme keeps any style set through setStyle applied to the sheet.
        return BottomSheetDialog(requireContext(), theme)
    }
}
