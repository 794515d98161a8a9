/*
 * Base for a warning screen with a title, an optional description and two buttons. Subclasses give
 * string ids and click handlers, and onViewCreated applies them to the inflated binding.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.notification.warning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureProfile.databinding.FragmentWarningBinding

abstract class WarningFragment : BaseViewBindingFragment<FragmentWarningBinding>() {

    abstract val titleResource: Int
    /**
     * Null leaves the description with the layout's own text; the same holds for
     * secondBtnTextResource and the second button.
     */
    abstract val descriptionResource: Int?
    abstract val firstBtnTextResource: Int
    abstract val secondBtnTextResource: Int?

    override fun createViewBinder(inflater: LayoutInflater): FragmentWarningBinding {
        return FragmentWarningBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // titleResource is never read in this class; the title is whatever setTitleText sets.
        setTitleText()
        descriptionResource?.let { res ->
            requireBinder().descriptionTextView.text = resources.getString(res)
        }
        requireBinder().bttnFirst.text = resources.getString(firstBtnTextResource)
        secondBtnTextResource?.let { res ->
            requireBinder().bttnSecond.text = resources.getString(res)
        }

        requireBinder().bttnFirst.setOnClickListener { firstBtnClick() }
        // The second button gets its click listener even when secondBtnTextResource is null.
        requireBinder().bttnSecond.setOnClickListener { secondBtnClick() }
    }

    abstract fun setTitleText()
    abstract fun firstBtnClick()
    abstract fun secondBtnClick()
}
