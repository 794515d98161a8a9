/*
 * Base screen for profile notifications. Subclasses give string resource ids for the title,
 * description and button, and decide in btnNextClick what the button does. The profile name
 * travels in the arguments built by newArgs. onViewCreated reads it, formats it into the title
 * string and colors it with the accent color. All view setup happens in onViewCreated, using the
 * binding that createViewBinder inflates.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.profile.notification

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import gpm.premier.component.deprecated.fragments.BaseViewBindingFragment
import gpm.tnt_premier.databinding.FragmentNotificationBinding
import gpm.tnt_premier.uikit.R

abstract class NotificationFragment : BaseViewBindingFragment<FragmentNotificationBinding>() {

    abstract val titleResource: Int

    abstract val descriptionResource: Int

    abstract val buttonTextResource: Int

    companion object {
        fun newArgs(profileName: String): Bundle {
            return bundleOf(ARG_PROFILE_NAME to profileName)
        }

        private const val ARG_PROFILE_NAME = "profile_name"
    }

    override fun createViewBinder(inflater: LayoutInflater): FragmentNotificationBinding {
        return FragmentNotificationBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty name, which is still formatted into the title.
        val profileName = arguments?.getString(ARG_PROFILE_NAME) ?: ""

        val text = resources.getString(titleResource, profileName)
        val spannable = SpannableString(text)
        // The name is searched for from the first space onward, so a match inside the first word
        // is passed over. If there is no space, indexOf gives -1, which searches from the start.
        val startIndexToBold = text.indexOf(' ', 0)
        // The span covers the name's first match after that point. For example, with title
        // "Profile Anna created" and name "Anna", the space is at 7, the match at 8, and the span
        // runs from 8 to 12.
        text.indexOf(profileName, startIndexToBold).also {
            text.indexOf(profileName, startIndexToBold).apply {
                spannable
                    .setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_accent
                            )
                        ),
                        it,
                        this + profileName.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
            }
        }
        requireBinder().titleTextView.text = spannable

        requireBinder().descriptionTextView.text = resources.getString(descriptionResource)

        val binding = requireBinder()
        binding.bttnNext.text = resources.getString(buttonTextResource)
        // The click is forwarded on every tap, with no debouncing.
        binding.bttnNext.setOnClickListener { btnNextClick() }
    }

    /**
     * Called on each button click; the subclass decides what the button does.
     */
    abstract fun btnNextClick()

}
