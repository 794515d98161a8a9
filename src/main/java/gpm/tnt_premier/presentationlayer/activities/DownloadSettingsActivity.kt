/*
 * Shows the download settings screen: it may lock the screen to portrait, adds the settings
 * fragment into its layout, and closes itself once the view model reports a true selection.
 */
package gpm.tnt_premier.presentationlayer.activities

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.internal.StabilityInferred
import gpm.tnt_premier.R
import gpm.tnt_premier.features.downloads.uma.presentation.models.DownloadSettingsViewModel
import gpm.tnt_premier.presentationlayer.fragments.DownloadSettingsFragment

@StabilityInferred(parameters = 0)
class DownloadSettingsActivity : BaseAppCompatActivity() {

    /**
     * Delegated from viewModels, so the same view model instance is kept across configuration
     * changes of this activity.
     */
    private val viewModel by viewModels<DownloadSettingsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (resources.getBoolean(R.bool.orientation_portrait)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.activity_download_settings)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_download_settings,
                    DownloadSettingsFragment.newInstance(),
                    "DownloadSettingsFragment"
                )
                .commit()
        }

        // A null content or a false value leaves the screen open.
        viewModel.selectionState().observe(this) { event ->
            event.getContentIfNotHandled()?.let { selected ->
                if (selected) {
                    finish()
                }
            }
        }
    }
}
