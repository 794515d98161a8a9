/*
 * Base fragment whose layout is inflated by the Fragment constructor and paired with a Holder
 * subclass that exists only between onViewCreated and onDestroyView. It can lock the activity
 * orientation, and onDestroyView restores it. It also offers a typed lookup of the host as a
 * listener and a snackbar helper.
 */
package gpm.premier.component.presentationlayer.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import gpm.premier.component.presentationlayer.navigation.AbstractNavigator
import gpm.premier.component.presentationlayer.navigation.AppNavigationOwner
import gpm.premier.component.presentationlayer.navigation.AppNavigator

/**
 * Базовый класс для фрагментов с поддержкой [holder].
 */
abstract class AbstractFragment<HOLDER : AbstractFragment.Holder> : Fragment {

    var holder: HOLDER? = null

    var cachedOrientation: Int? = null


    constructor(
        @LayoutRes resLayoutId: Int,
    ) : super(resLayoutId)


    /**
     * Each call overwrites the cache, so a second lock stores the first lock's value, and that
     * value is what gets restored. With no activity, the cache becomes null and nothing is
     * restored.
     */
    fun lockOrientation(orientation: Int) {
        cachedOrientation = activity?.requestedOrientation
        activity?.requestedOrientation = orientation
    }

    override fun onDestroyView() {
        super.onDestroyView()

        cachedOrientation?.let { activity?.requestedOrientation = it }
        holder?.destroy()
        holder = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        holder = createHolder(view)
    }

    abstract fun createHolder(view: View): HOLDER

    /**
     * Throws NullPointerException outside the view's lifetime.
     */
    fun requireHolder(): HOLDER = holder!!

    /**
     * Casting null to the non-null AppNavigator throws when the activity is missing or not an
     * AppNavigationOwner; the dialog base returns null instead.
     */
    open fun getAppNavigator(): AppNavigator = (activity as? AppNavigationOwner<*>)?.appNavigator as AppNavigator

    fun getNavigator() = AbstractNavigator.fromContext(requireActivity())

    /**
     * The parent fragment takes priority over the activity. LISTENER is reified, so a host that
     * does not implement it fails here with ClassCastException.
     */
    inline fun <reified LISTENER> listener(): LISTENER = (parentFragment ?: activity) as LISTENER


    /**
     * Показывает snackbar с кнопкой [actionMessage], по клику на которую вызывается [action].
     */
    open fun showSnackBar(
        view: View,
        @StringRes message: Int,
        @StringRes actionMessage: Int,
        length: Int = Snackbar.LENGTH_SHORT,
        action: () -> Unit
    ) {
        // The action lambda ignores the clicked view and only runs action.
        Snackbar
            .make(view, message, length)
            .setAction(actionMessage) { action() }
            .show()
    }


    abstract class Holder(
        val view: View
    ) {

        open fun destroy() {
        }

        inline fun <VIEW : View> findViewById(resId: Int): VIEW =
            view.findViewById(resId)
    }
}
