/*
 * Base screen for one-button notices. Subclasses supply three string resource ids and the click
 * action, and onViewCreated builds the texts once the view binding exists. The title resource is
 * formatted with the profile name taken from the arguments bundle, and that name is then tinted
 * with the accent color.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.notification

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View

import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.featureProfile.R
import gpm.tnt_premier.featureProfile.databinding.FragmentNotificationBinding

abstract class NotificationFragment : BaseViewBindingFragment<FragmentNotificationBinding>() {

    abstract val titleResource: Int
    abstract val descriptionResource: Int
    abstract val buttonTextResource: Int
    abstract fun btnNextClick()

    override fun createViewBinder(inflater: LayoutInflater) =
        FragmentNotificationBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or key yields an empty name, so the title formatting still receives an
        // argument.
        val profileName = arguments?.getString("PROFILE_NAME_ARG") ?: ""
        val title = resources.getString(titleResource, profileName)
        val span = SpannableString(title)
        // Only the first occurrence of the name is tinted. For a title "Hello Kids" with the name
        // "Kids", start is 6 and end is 10.
        val start = title.indexOf(profileName)
        val end = title.indexOf(profileName) + profileName.length
        span.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_accent)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        requireBinder().titleTextView.text = span
        requireBinder().descriptionTextView.text = resources.getString(descriptionResource)
        requireBinder().bttnNext.text = resources.getString(buttonTextResource)
        requireBinder().bttnNext.setOnClickListener {
            btnNextClick()
        }
    }


}
