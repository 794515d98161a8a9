package gpm.tnt_premier.handheld.presentationlayer.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import gpm.premier.component.presentationlayer.fragments.AbstractFragment
import gpm.premier.component.presentationlayer.navigation.AppNavigationOwner
import gpm.tnt_premier.handheld.presentationlayer.navigation.INavigatorMobile

/**
 * Base abstract class fragments for use with ViewBinding.
 *
 * Contains basic fragment lifecycle hooks and provides direct access to binder fields.
 *
 */
abstract class AbstractBindingFragment<
        HOLDER : AbstractFragment.Holder,
        BINDER : ViewBinding,
        >
    : AbstractFragment<HOLDER>(0) {

    /**
     * Non-null only between onCreateView and onDestroyView; read it through requireBinder() inside
     * that window.
     */
    var binder: BINDER? = null

    /**
     * Throws if the activity is not an AppNavigationOwner or its navigator is not an
     * INavigatorMobile.
     */
    open val appNavigator: INavigatorMobile
        get() = (activity as? AppNavigationOwner<*>)?.appNavigator as INavigatorMobile

    /**
     * Implement this method to create ViewBinding
     *
     * @param inflater from [onCreateView]
     */
    abstract fun createViewBinder(inflater: LayoutInflater): BINDER

    /**
     * The base class gets layout id 0, so the view comes only from the binding; container is not
     * passed, so the root is inflated without a parent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binder = createViewBinder(inflater)
        return requireBinder().root
    }

    override fun onDestroyView() {
        // Cleared after super so teardown code in the base class can still reach the binding.
        super.onDestroyView()
        binder = null
    }

    /**
     * Returns fulfilled ViewBinding.
     *
     * @return ViewBinding corresponding to the view created in the [onCreateView]
     *
     * @exception NullPointerException if trying to access ViewBinding out of view lifecycle.
     */
    fun requireBinder(): BINDER {
        return binder!!
    }

    /**
     * Register during initialization or onCreate, since AndroidX throws for later registration.
     * The callback gets true only for RESULT_OK.
     */
    fun registerForResult(
        callback: (
            resultCode: Boolean,
            intent: Intent?,
        ) -> Unit,
    ): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result -> callback(result.resultCode == Activity.RESULT_OK, result.data) }
    }
}
