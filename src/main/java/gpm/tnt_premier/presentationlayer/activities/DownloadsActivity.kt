/*
 * Hosts the downloads screen. On first creation it puts the profile downloads fragment into the
 * single fragment container. It then binds the injected router and snackbar manager to this
 * activity and pads the container for the system bars. The navigator and the router share the same
 * container id.
 */
package gpm.tnt_premier.presentationlayer.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import gpm.premier.component.presentationlayer.misc.addSystemBarsPadding
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.fragments.downloads.ProfileDownloadsFragment
import gpm.tnt_premier.handheld.presentationlayer.navigation.DownloadsAppScreenRouter
import gpm.tnt_premier.handheld.presentationlayer.navigation.SimpleNavigator
import one.premier.base.manager.snackbar.SnackbarManager
import org.koin.android.ext.android.inject

class DownloadsActivity: BaseAppCompatActivity() {

    private val appScreenRouter by inject<DownloadsAppScreenRouter>()

    private val snackbarManager by inject<SnackbarManager>()


    override fun createNavigator(): SimpleNavigator {
        return SimpleNavigator(supportFragmentManager, R.id.fragment_container)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This check runs after the base class orientation check, so this resource can force
        // portrait even when the base class left the orientation unset.
        if (resources.getBoolean(one.premier.features.downloads.ui_handheld.shared.R.bool.orientation_portrait)) {
            requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.activity_downloads)

        // This runs only on a fresh start. After recreation the fragment manager restores the
        // existing fragment, and a new replace would discard that fragment and its state.
        if(savedInstanceState == null){
            val profileDownloadsFragment = ProfileDownloadsFragment.newInstance()

            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, profileDownloadsFragment, "ProfileDownloadsFragment")
                .commit()
        }

        appScreenRouter.attachToActivity(this, R.id.fragment_container)
        snackbarManager.observe(window.decorView.rootView, this)

        val container = findViewById<View>(R.id.fragment_container)
        container.addSystemBarsPadding()
    }

    companion object {

        fun newIntent(context: Context) : Intent {
            return Intent(context, DownloadsActivity::class.java)
        }

    }

}
