/*
 * A base dialog fragment that injects into the "fragment scope" before creation and applies a
 * dialog style that subclasses can override. Once the view exists, it calls initUi and then
 * initUx.
 */
package gpm.premier.component.deprecated.fragments

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import gpm.premier.component.deprecated.R

abstract class BaseBottomSheetDialogFragment : AppCompatDialogFragment() {

    private val dialogStyle = R.style.DialogStyle

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so injected members are set before the base class
        // does its creation work.
        FragmentInjector().inject(this, listOf("fragment scope"))
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created later in onCreateDialog. It defaults
        // to R.style.DialogStyle.
        setStyle(DialogFragment.STYLE_NORMAL, style)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(savedInstanceState)
        initUx(savedInstanceState)
    }

    protected open fun initUi(savedInstanceState: Bundle?) = Unit

    protected open fun initUx(savedInstanceState: Bundle?) = Unit

    protected open val style: Int get() = dialogStyle

    /**
     * This is an empty string when the fragment was added without a tag.
     */
    protected val currentTag: String get() = tag ?: ""
}
