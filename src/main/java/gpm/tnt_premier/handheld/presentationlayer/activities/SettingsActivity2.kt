/*
 * Hosts the Compose settings fragment, opened in downloads mode, and when the user presses back it
 * reports through the activity result whether watching on mobile data is enabled.
 */
package gpm.tnt_premier.handheld.presentationlayer.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import gpm.tnt_premier.R
import gpm.tnt_premier.domain.usecase.SettingsInteractor
import gpm.tnt_premier.handheld.presentationlayer.fragments.compose.SettingsFragmentCompose
import gpm.tnt_premier.handheld.presentationlayer.objects.OpenMode

import toothpick.Toothpick

class SettingsActivity2 : AppCompatActivity() {

    /**
     * Opens the shared app-level scope that the lazy property below resolves the settings
     * interactor from on first use.
     */
    val diScope = Toothpick.openScope("app scope")

    val settingsInteractor by lazy { diScope.getInstance(SettingsInteractor::class.java) }

    fun getFragment(): Fragment {
        return SettingsFragmentCompose.newInstance(OpenMode.FromDownloads)
    }

    override fun onBackPressed() {
        // RESULT_OK means mobile-data playback is allowed and RESULT_CANCELED means it is not; it
        // is set before super so the finishing activity carries it.
        setResult(
            if (settingsInteractor.settings.watchOnMobileData) {
                RESULT_OK
            } else {
                RESULT_CANCELED
            }
        )
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content)
        // Skipped on recreation because the fragment manager restores the existing fragment, and
        // adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.host, getFragment())
                .commit()
        }
    }
}
