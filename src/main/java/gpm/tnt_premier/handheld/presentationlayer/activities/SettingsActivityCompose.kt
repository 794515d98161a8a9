/*
 * Shows the compose settings screen in a plain container activity and reports back whether
 * watching on mobile data is enabled. newIntent writes the screen mode and optional deep-link
 * parameters as serializable extras, and onCreate reads them back to build the settings fragment.
 * Both exit paths, back press and finish, set the result from SettingsInteractor just before the
 * activity closes. The navigator is created on first access and uses the activity's fragment
 * manager and the same host container as the fragment.
 */
package gpm.tnt_premier.handheld.presentationlayer.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import gpm.premier.component.presentationlayer.misc.addSystemBarsPadding
import gpm.premier.component.presentationlayer.navigation.AppNavigationOwner
import gpm.premier.component.presentationlayer.navigation.FragmentLifecycleCallback
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.fragments.compose.SettingsFragmentCompose
import gpm.tnt_premier.handheld.presentationlayer.navigation.INavigatorMobile
import gpm.tnt_premier.handheld.presentationlayer.objects.OpenMode
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import kotlin.Lazy
import one.premier.features.handheld.domain.usecase.SettingsInteractor
import one.premier.handheld.presentationlayer.navigation.AppNavigatorImpl
import org.koin.java.KoinJavaComponent

internal class SettingsActivityCompose : AppCompatActivity(), AppNavigationOwner<INavigatorMobile> {

    private val settingsInteractor: Lazy<SettingsInteractor> = KoinJavaComponent.getKoin().inject()

    /**
     * Created on first use of appNavigator, with R.id.host as the container that the settings
     * fragment also occupies.
     */
    private val appNavigatorLazy: Lazy<INavigatorMobile> = lazy {
        AppNavigatorImpl(this, supportFragmentManager, R.id.host)
    }
    override val appNavigator: INavigatorMobile by appNavigatorLazy

    companion object {
        /**
         * Both values go in under keys that onCreate reads back; open_mode is required, while
         * deep_link_params may be null.
         */
        fun newIntent(context: Context, mode: OpenMode, deepLinkParams: DeepLinkParams? = null): Intent {
            return Intent(context, SettingsActivityCompose::class.java)
                .putExtra("open_mode", mode)
                .putExtra("deep_link_params", deepLinkParams)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The result is set before the base call; if that call goes on to finish, the override
        // sets the same value again.
        updateResult()
        super.onBackPressed()
    }

    override fun finish() {
        updateResult()
        super.finish()
    }

    private fun updateResult() {
        val isWatchOnMobileData: Boolean = settingsInteractor.value.getSettings().watchOnMobileData
        // For example, watchOnMobileData true gives RESULT_OK and false gives RESULT_CANCELED; no
        // data Intent is attached.
        val resultCode: Int = if (isWatchOnMobileData) Activity.RESULT_OK else Activity.RESULT_CANCELED
        setResult(resultCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing true also registers the callbacks for child fragments, not only top-level ones.
        supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentLifecycleCallback(), true)

        if (resources.getBoolean(one.premier.features.downloads.ui_handheld.shared.R.bool.orientation_portrait)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        setContentView(R.layout.activity_content)
        window.decorView.addSystemBarsPadding()

        // On recreation the fragment manager restores the fragment, so it is replaced only on
        // first creation.
        if (savedInstanceState == null) {
            // The open_mode extra is cast to a non-null OpenMode, so an Intent without it fails
            // here, while a missing deep_link_params simply passes null.
            supportFragmentManager.beginTransaction()
                .replace(R.id.host, SettingsFragmentCompose.newInstance(IntentCompat.getSerializableExtra(intent, "open_mode", OpenMode::class.java) as OpenMode, IntentCompat.getSerializableExtra(intent, "deep_link_params", DeepLinkParams::class.java)))
                .commit()
        }
    }
}
