/*
 * Base for MVP fragments: it injects dependencies into a fragment scope before onCreate, inflates
 * the layout resource when it is non-zero, and then calls initUi and initUx once the view exists.
 * It registers a back-press callback that offers each press to handleBackPress first and otherwise
 * passes it on to the activity. Transition animations can be routed through SaveAnimationDelegate.
 * Helpers find a listener in the parent fragment or activity and copy text to the clipboard with a
 * toast.
 */
package gpm.tnt_premier.featureBase.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import gpm.tnt_premier.featureBase.moxy.MvpAppCompatFragment
import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.SaveAnimationDelegate
import gpm.tnt_premier.featureBase.injector.DependenciesInjector
import gpm.tnt_premier.featureBase.subnavigation.LocalCiceroneHolder
import javax.inject.Inject
import toothpick.config.Module

abstract class BaseFragment : MvpAppCompatFragment(), DependenciesInjector {

    @Inject
    lateinit var localCiceroneHolder: LocalCiceroneHolder

    /**
     * When true, onCreateAnimation asks the delegate first and falls back to the default animation
     * only when the delegate returns null.
     */
    protected open var isNeedSaveAnimation: Boolean = false

    /**
     * Lazy, so the delegate is only created the first time an animation is requested with
     * isNeedSaveAnimation set.
     */
    private val saveAnimationDelegate: SaveAnimationDelegate<Fragment> by lazy { SaveAnimationDelegate(this) }

    override fun <V> inject(
        target: V,
        scopesName: List<String>,
        moduleProvider: (Module) -> Unit,
        isShouldBeClosed: (String) -> Boolean,
    ) {
        super.inject(target, scopesName, { moduleProvider(this) }, isShouldBeClosed)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        inject(this, listOf("fragment scope"))
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback only takes effect
        // while the fragment is started and is removed when it is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, OnBackPressListener())
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (isNeedSaveAnimation) {
            saveAnimationDelegate.onCreateAnimation(transit, enter, nextAnim)
                ?: super.onCreateAnimation(transit, enter, nextAnim)
        } else {
            super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    /**
     * The layout that onCreateView inflates. 0 (the default) leaves view creation to the
     * superclass, for fragments that build their view themselves.
     */
    open val layout: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (layout != 0) inflater.inflate(layout, container, false)
        else super.onCreateView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(savedInstanceState)
        initUx(savedInstanceState)
    }

    protected open fun initUi(savedInstanceState: Bundle?) {}
    protected open fun initUx(savedInstanceState: Bundle?) {}
    /**
     * Return true to consume the back press; the default false lets the press reach the activity's
     * usual handling.
     */
    protected open fun handleBackPress(): Boolean = false

    /**
     * Checks the parent fragment before the activity, so a nested fragment reports to its parent;
     * returns null when neither implements L. Reified is needed for the generic safe cast.
     */
    protected inline fun <reified L> listener(): L? {
        return parentFragment as? L ?: activity as? L
    }

    protected inner class OnBackPressListener : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // True means the subclass consumed the back press. Otherwise the callback disables
            // itself before re-dispatching, or onBackPressed would loop back into it. It is
            // enabled again once the re-dispatch returns.
            when (handleBackPress()) {
                true -> Unit
                false -> {
                    isEnabled = false
                    activity?.onBackPressed()
                    isEnabled = true
                }
            }
        }
    }

    /**
     * Puts the text on the clipboard as plain text under the given label. The toast includes the
     * copied text when showCopiedText is true, and is a generic message otherwise. requireContext
     * throws if the fragment is not attached.
     */
    fun copy(label: CharSequence, text: CharSequence, showCopiedText: Boolean = true) {
        val copyClipData = ClipData.newPlainText(label, text)
        val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(copyClipData)
        val message = if (showCopiedText) {
            getString(
                R.string.toast_copied,
                text
            )
        } else {
            getString(R.string.toast_info_copied)
        }

        Toast.makeText(
            requireContext(),
            message,
            Toast.LENGTH_SHORT
        ).show()
    }
}
