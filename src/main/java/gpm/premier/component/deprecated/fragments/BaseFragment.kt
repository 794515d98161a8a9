/*
 * A base fragment that injects into the "fragment scope" before super.onCreate and runs initUi and
 * then initUx after the view is created. It also ties an optional presenter to the lifecycle:
 * attachView in onStart and onResume, detachView in onPause, and destroyView in onDestroyView.
 * Subclasses opt in by overriding presenter; it defaults to null, and then every presenter call is
 * skipped.
 */
package gpm.premier.component.deprecated.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import toothpick.config.Module

abstract class BaseFragment : Fragment() {

    /**
     * The default lambdas return true for every scope name and leave the module unchanged.
     */
    protected open fun inject(
        scopesName: List<String>,
        shouldBeClosed: (String) -> Boolean = { true },
        moduleProvider: (Module) -> Unit = {}
    ) {
        FragmentInjector().inject(this, scopesName, moduleProvider, shouldBeClosed)
    }

    protected open val presenter: BasePresenter<*>? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        inject(listOf("fragment scope"))
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(savedInstanceState)
        initUx(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs after super.onDestroyView, so the view is already torn down when the presenter
        // is told.
        presenter?.destroyView()
    }

    override fun onResume() {
        super.onResume()
        // Also called in onStart, so a normal start calls attachView twice and the presenter
        // must accept repeats.
        presenter?.attachView()
    }

    override fun onStart() {
        super.onStart()
        presenter?.attachView()
    }

    /**
     * initializing additional ui properties
     */
    protected open fun initUi(savedInstanceState: Bundle?) = Unit

    /**
     * initializing interaction
     */
    protected open fun initUx(savedInstanceState: Bundle?) = Unit

    override fun onPause() {
        super.onPause()
        presenter?.detachView()
    }
}
