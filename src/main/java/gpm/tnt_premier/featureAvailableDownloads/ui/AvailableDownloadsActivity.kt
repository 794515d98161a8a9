/*
 * Declares an activity with no behaviour of its own beyond the platform's Activity.
 */
package gpm.tnt_premier.featureAvailableDownloads.ui

import android.app.Activity

class AvailableDownloadsActivity : Activity()
