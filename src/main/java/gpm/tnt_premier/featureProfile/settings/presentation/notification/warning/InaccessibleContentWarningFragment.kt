/*
 * Configures the two-button warning for content that cannot be opened, with no description. Each
 * button is routed to the hosting context, which must implement the nested listener.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.notification.warning

import gpm.tnt_premier.featureProfile.R

class InaccessibleContentWarningFragment : WarningFragment() {

    override val titleResource: Int = R.string.inaccessible_content_warning_title
    override val descriptionResource: Int? = null
    override val firstBtnTextResource: Int = R.string.inaccessible_content_warning_first_btn_text
    override val secondBtnTextResource: Int = R.string.inaccessible_content_warning_second_btn_text

    private val listener by lazy { context as InaccessibleContentWarningListener }

    /**
     * Replaces the title setup with the plain string, since no profile name is formatted into it.
     */
    override fun setTitleText() {
        requireBinder().titleTextView.text = resources.getString(titleResource)
    }

    override fun firstBtnClick() {
        listener.onProfileSelectPressed()
    }

    override fun secondBtnClick() {
        listener.onMainIntentPressed()
    }

    interface InaccessibleContentWarningListener {
        fun onProfileSelectPressed()
        fun onMainIntentPressed()
    }
}
