/*
 * Hosts the downloads screen: on first creation it places a DownloadsFragment into the fragment
 * container, then attaches the router and snackbar manager to this activity. The router, snackbar
 * manager and review component come from the Injector lazily, each resolved on first use. The
 * navigator built by createNavigator targets the same container that holds the fragment.
 */
package gpm.tnt_premier.presentationlayer.activities

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.navigation.AppRouter
import gpm.tnt_premier.handheld.presentationlayer.navigation.SimpleNavigator
import gpm.tnt_premier.presentationlayer.fragments.DownloadsFragment
import one.premier.base.injector.Injector
import one.premier.base.manager.snackbar.SnackbarManager
import one.premier.features.inappreview.ReviewComponent

class DownloadListActivity : BaseAppCompatActivity() {

    private val appRouter: AppRouter by lazy { Injector.inject(null, AppRouter::class.java) }
    private val snackbarManager: SnackbarManager by lazy { Injector.inject(null, SnackbarManager::class.java) }
    private val reviewComponent: ReviewComponent by lazy { Injector.inject(null, ReviewComponent::class.java) }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The review component sees the request and result codes before the base class handles
        // them.
        reviewComponent.checkActivityResultCode(requestCode, resultCode)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The portrait lock applies only where the resource flag is true; otherwise the usual
        // orientation rules hold.
        if (resources.getBoolean(R.bool.orientation_portrait)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.activity_download_list)

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = DownloadsFragment.newInstance()
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, fragment, "DownloadsFragment")
                .commit()
        }

        // Runs after setContentView so the container view exists when the router attaches.
        appRouter.attachToActivity(this, R.id.fragment_container)
        snackbarManager.observe(window.decorView.rootView, this)
    }

    override fun createNavigator(): SimpleNavigator {
        return SimpleNavigator(supportFragmentManager, R.id.fragment_container)
    }

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, DownloadListActivity::class.java)
        }
    }
}
