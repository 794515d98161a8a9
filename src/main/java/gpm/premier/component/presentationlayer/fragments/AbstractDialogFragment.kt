/*
 * Base dialog that inflates a fixed layout as its content and pairs each content view with a
 * Holder subclass. The holder is built in onViewCreated after the superclass call, and destroyed
 * and cleared in onDestroyView, so it is non-null only while the view exists. Navigation lookups
 * go through the hosting activity.
 */
package gpm.premier.component.presentationlayer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import gpm.premier.component.presentationlayer.dialogs.AbstractTransformerDialog
import gpm.premier.component.presentationlayer.navigation.AbstractNavigator
import gpm.premier.component.presentationlayer.navigation.AppNavigationOwner
import gpm.premier.component.presentationlayer.navigation.AppNavigator

/**
 * Базовый класс для диалогов с поддержкой [holder].
 */
abstract class AbstractDialogFragment<HOLDER : AbstractDialogFragment.Holder>
constructor(
    @LayoutRes private val layoutResId: Int
) : AbstractTransformerDialog() {

    var holder: HOLDER? = null

    /**
     * attachToRoot is false, so the inflated view is returned without being added to container.
     */
    override fun onCreateContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutResId, container, false)

    override fun onDestroyView() {
        super.onDestroyView()

        // Puts back the orientation stored in cachedOrientation, if any, before the holder is
        // released.
        cachedOrientation?.let { activity?.requestedOrientation = it }
        holder?.destroy()
        holder = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        holder = createHolder(view)
    }

    /**
     * Throws IllegalArgumentException before onViewCreated or after onDestroyView.
     */
    fun requireHolder(): HOLDER = requireNotNull(holder)

    abstract fun createHolder(view: View): HOLDER

    /**
     * Yields null when the activity is absent or is not an AppNavigationOwner.
     */
    open fun getAppNavigator(): AppNavigator? = (activity as? AppNavigationOwner<*>)?.appNavigator

    fun getNavigator() = AbstractNavigator.fromContext(requireActivity())


    abstract class Holder(
        val view: View
    ) {

        open fun destroy() {
        }

        inline fun <VIEW : View> findViewById(resId: Int): VIEW =
            view.findViewById(resId)
    }
}
