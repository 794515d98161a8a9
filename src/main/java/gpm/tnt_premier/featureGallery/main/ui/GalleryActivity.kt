/*
 * Opens the gallery feature for the feed id passed in the intent. The id goes into GalleryParams
 * marked as not inner, and the router shows it as the root screen through a FlowNavigator that
 * places fragments into the fragment container view.
 */
package gpm.tnt_premier.featureGallery.main.ui

import android.os.Bundle
import android.util.Log

import gpm.tnt_premier.featureBase.ui.BaseActivity
import gpm.tnt_premier.featureGallery.R
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.FlowNavigator
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.navigation.models.galleries.GalleryParams

import javax.inject.Inject

import ru.terrakok.cicerone.Navigator

class GalleryActivity : BaseActivity() {

    @Inject
    lateinit var router: RouterWrapper

    override fun getNavigator(): Navigator {
        return FlowNavigator(this, R.id.fragmentContainer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, so GalleryParams always gets a non-null feed
        // id.
        val feedId = intent.getStringExtra(EXTRA_FEED_ID) ?: ""
        Log.d("GalleryActivity", feedId)
        super.onCreate(savedInstanceState)
        // The root screen is set only on a fresh start, so recreation does not stack a second
        // gallery on the restored fragments. The lateinit router must be injected by the time
        // super.onCreate returns.
        if (savedInstanceState == null) {
            val feedId = intent.getStringExtra(EXTRA_FEED_ID) ?: ""
            val galleryParams = GalleryParams(feedId, isInner = false)
            router.newRootScreen(FeatureScreen.GalleryFeatureScreen(galleryParams = galleryParams))
        }
    }

    companion object {
        const val EXTRA_FEED_ID = "extra feeds path"
    }
}
