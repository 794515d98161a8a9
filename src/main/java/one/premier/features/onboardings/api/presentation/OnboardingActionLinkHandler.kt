/*
 * Defines two handler tag constants and a callable contract that opens a URL with optional intent
 * flags and returns a Boolean.
 */
package one.premier.features.onboardings.api.presentation

import android.content.Context

const val TAG_BROWSER_HANDLER = "TAG_BROWSER_HANDLER"

const val TAG_DEEPLINK_HANDLER = "TAG_DEEPLINK_HANDLER"

interface OnboardingActionLinkHandler {
    operator fun invoke(context: Context, url: String, intentFlags: Int? = null): Boolean
}
