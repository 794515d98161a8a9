/*
 * Gives bottom-sheet dialogs a view holder whose lifetime follows the fragment's view.
 * onViewCreated builds it through createHolder, and onDestroyView lets it release resources and
 * then drops it. listener() casts the parent fragment, or the activity when there is none, to the
 * requested callback type.
 */
package gpm.tnt_premier.handheld.presentationlayer.dialogs

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class AbstractBottomSheetDialog<HOLDER : AbstractBottomSheetDialog.Holder> : BottomSheetDialogFragment() {

    var holder: HOLDER? = null
    /**
     * Throws if called before onViewCreated or after onDestroyView, when holder is null.
     */
    fun requireHolder(): HOLDER = holder!!

    /**
     * Throws ClassCastException when the host does not implement LISTENER.
     */
    inline fun <reified LISTENER : Any> listener(): LISTENER = (parentFragment ?: activity) as LISTENER

    abstract fun createHolder(view: View): HOLDER

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        holder = createHolder(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // destroy runs before the field is cleared, so the holder can still reach its views while
        // releasing them.
        holder?.destroy()
        holder = null
    }

    abstract class Holder(
        val view: View,
    ) {
        @Suppress("UNCHECKED_CAST")
        fun <VIEW : View> findViewById(@IdRes id: Int): VIEW = view.findViewById<View>(id) as VIEW

        open fun destroy() {}
    }
}
