/*
 * Holds the test tag that UI tests use to find the help button.
 */
package ru.evtatia.sdk.two_fa.utils

import androidx.annotation.VisibleForTesting

@VisibleForTesting
object HelpItemTestTags {
    internal const val HELP_ITEM_HELP_BUTTON = "HelpItemTestTags.helpButton"
}
