/*
 * Base screen for a downloads notice that shows a title, an optional description and one action
 * button, with all text taken from string resource ids that a subclass supplies. onViewCreated
 * reads those ids into the inflated binding and routes the button to the subclass's btnClick. Both
 * the system back press and the toolbar's navigation icon pop the activity's fragment back stack.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureDownloads.databinding.FragmentDownloadsNotificationBinding

abstract class NotificationFragment : BaseViewBindingFragment<FragmentDownloadsNotificationBinding>() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.supportFragmentManager?.popBackStack()
            }
        }
        // Passing the fragment as lifecycle owner ties the callback to it, so the dispatcher drops
        // it once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    abstract fun btnClick()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(requireBinder()) {
            super.onViewCreated(view, savedInstanceState)
            titleTextView.text = resources.getString(titleResource)
            // A null descriptionResource sets the description text to null instead of reading a
            // resource.
            descriptionTextView.text = descriptionResource?.let { resources.getString(it) }
            btnSubmit.text = resources.getString(btnTextResource)
            btnSubmit.setOnClickListener { btnClick() }
            toolbar.setNavigationOnClickListener { activity?.supportFragmentManager?.popBackStack() }
        }
    }

    override fun createViewBinder(inflater: LayoutInflater): FragmentDownloadsNotificationBinding {
        return FragmentDownloadsNotificationBinding.inflate(inflater)
    }

    @get:StringRes
    protected abstract val descriptionResource: Int?

    @get:StringRes
    protected abstract val titleResource: Int

    @get:StringRes
    protected abstract val btnTextResource: Int
}
