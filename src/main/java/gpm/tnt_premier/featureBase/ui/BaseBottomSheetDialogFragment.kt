/*
 * Base dialog fragment that injects its dependencies into a fragment scope before creation and
 * applies an overridable dialog style. Once the view exists, it calls initUi and then initUx so
 * subclasses can fill them in.
 */
package gpm.tnt_premier.featureBase.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.injector.DependenciesInjector

abstract class BaseBottomSheetDialogFragment : AppCompatDialogFragment(), DependenciesInjector {

    protected open val style: Int = R.style.DialogStyle

    override fun onCreate(savedInstanceState: Bundle?) {
        inject(this, listOf("fragment scope"))
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, style)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(savedInstanceState)
        initUx(savedInstanceState)
    }

    protected open fun initUi(savedInstanceState: Bundle?) {}
    protected open fun initUx(savedInstanceState: Bundle?) {}

    /**
     * Empty string when the fragment was shown without a tag.
     */
    protected val currentTag: String get() = tag ?: ""
}
