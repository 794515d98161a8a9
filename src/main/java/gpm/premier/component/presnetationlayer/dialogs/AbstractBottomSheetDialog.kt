/*
 * Gives bottom sheet dialogs a view holder that exists only between onViewCreated and
 * onDestroyView. It also looks up a callback listener on the parent fragment or the activity.
 * Subclasses build the holder in createHolder and must call super.onViewCreated before they use
 * it.
 */
package gpm.premier.component.presnetationlayer.dialogs

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class AbstractBottomSheetDialog<HOLDER : AbstractBottomSheetDialog.Holder> : BottomSheetDialogFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
        holder?.destroy()
        holder = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        holder = createHolder(view = view)
    }

    protected inline fun <reified LISTENER> listener(): LISTENER? {
        // The parent fragment wins over the activity, and the result is null when neither one
        // implements LISTENER.
        return parentFragment as? LISTENER ?: activity as? LISTENER
    }

    protected var holder: HOLDER? = null

    /**
     * Throws outside the window between view creation and view destruction, when holder is null.
     */
    protected fun requireHolder(): HOLDER = holder!!

    protected abstract fun createHolder(view: View): HOLDER

    abstract class Holder(private val view: View) {

        protected fun <VIEW : View> findViewById(@IdRes memberResId: Int): VIEW {
            return view.findViewById(memberResId)
        }

        open fun destroy() {}

        fun getView(): View = view

    }

}
