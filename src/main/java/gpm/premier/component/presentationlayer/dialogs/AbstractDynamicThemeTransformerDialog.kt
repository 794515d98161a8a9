package gpm.premier.component.presentationlayer.dialogs

import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import gpm.premier.component.presnetationlayer.dynamictheme.ThemeResourceWrapper

/**
 * A transformer dialog whose views are inflated against resources wrapped in
 * ThemeResourceWrapper, so colours follow the dynamic theme.
 */
abstract class AbstractDynamicThemeTransformerDialog : AbstractTransformerDialog() {

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val themedContext = object : ContextWrapper(inflater.context) {
            private val themedResources by lazy { ThemeResourceWrapper(super.getResources()) }

            override fun getResources(): Resources = themedResources
        }
        return inflater.cloneInContext(themedContext)
    }
}
