/*
 * Base for two-button notifications. Subclasses give string resource ids and two click handlers,
 * and onViewCreated fills the bound layout from the ids and wires each button to its handler.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureDownloads.databinding.FragmentNotificationMultiBinding

abstract class MultiChoiceNotificationFragment : BaseViewBindingFragment<FragmentNotificationMultiBinding>() {
    abstract val titleResource: Int
    /**
     * When this is null, the null result of let is set on the TextView, which leaves the
     * description empty.
     */
    abstract val descriptionResource: Int?
    abstract val firstButtonTextResource: Int
    abstract val secondButtonTextResource: Int

    abstract fun firstBtnClick()
    abstract fun secondBtnClick()

    override fun createViewBinder(inflater: LayoutInflater): FragmentNotificationMultiBinding {
        return FragmentNotificationMultiBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(requireBinder()) {
            super.onViewCreated(view, savedInstanceState)
            titleTextView.text = resources.getString(titleResource)
            descriptionTextView.text = descriptionResource?.let { resources.getString(it) }
            firstButton.text = resources.getString(firstButtonTextResource)
            secondButton.text = resources.getString(secondButtonTextResource)
            // Handlers are looked up at click time, so a subclass's lateinit presenter is only
            // read when a button is pressed.
            firstButton.setOnClickListener { firstBtnClick() }
            secondButton.setOnClickListener { secondBtnClick() }
        }
    }
}
