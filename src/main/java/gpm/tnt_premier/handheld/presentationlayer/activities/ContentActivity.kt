/*
 * Shows a content card and the screens opened from it inside one fragment container. onCreate sets
 * the layout, starts VPN checking and, on a fresh start only, places a ContentDetailsFragment
 * built from the FilmInitData that newIntent put in the intent. Listener callbacks from that
 * fragment replace the container's contents and push each change onto the back stack, so Back
 * walks back through the opened screens. The downloads router and the snackbar manager are bound
 * to this activity once the view is set.
 */
package gpm.tnt_premier.handheld.presentationlayer.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.fragment.app.FragmentManager
import gpm.premier.component.presnetationlayer.activities.AbstractActivity
import gpm.premier.component.presentationlayer.navigation.AbstractNavigator
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.ActivityContentBinding
import gpm.tnt_premier.features.account.presentationlayer.ActivityThemeUpdater
import gpm.tnt_premier.features.account.presentationlayer.ActivityThemeUpdaterImpl
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.DeviceListSettingsFragment
import gpm.tnt_premier.handheld.presentationlayer.models.ProfileComposeViewModel
import gpm.tnt_premier.handheld.presentationlayer.navigation.DownloadsAppScreenRouter
import org.koin.java.KoinJavaComponent
import gpm.tnt_premier.handheld.presentationlayer.navigation.SimpleNavigator
import gpm.tnt_premier.objects.FilmInitData
import one.premier.base.injector.Injector
import one.premier.base.manager.snackbar.SnackbarManager
import one.premier.features.connectivity.vpnConnection.VpnChecker
import one.premier.handheld.presentationlayer.fragments.catalog.CatalogResultsFragmentCompose
import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.SimpleImageLoaderProvider

class ContentActivity : AbstractActivity(), ContentDetailsFragment.IListener, IImageLoaderProvider by SimpleImageLoaderProvider,
    ActivityThemeUpdater by ActivityThemeUpdaterImpl() {

    /**
     * Inflated on first use. setContentView and getRootView share this one instance, so both refer
     * to the same view tree.
     */
    protected val binding by lazy { ActivityContentBinding.inflate(layoutInflater) }

    protected val profileComposeViewModel: ProfileComposeViewModel by viewModels()

    /**
     * Resolved from Koin on first access. attachToActivity in onCreate then gives it this activity
     * and the shared container.
     */
    private val appRouter: DownloadsAppScreenRouter by KoinJavaComponent.getKoin().inject()
    private val vpnChecker by lazy { VpnChecker() }
    /**
     * The lookup and cast are deferred until observe in onCreate first reads this field.
     */
    private val snackbarManager: SnackbarManager by lazy { Injector.inject(null, SnackbarManager::class.java) as SnackbarManager }

    override fun createNavigator(): AbstractNavigator {
        return SimpleNavigator(supportFragmentManager, R.id.host)
    }

    override fun getRootView(): View {
        return this.binding.root
    }

    /**
     * Reads the view model at each call, so the answer follows whatever profile it holds at that
     * moment.
     */
    override fun isChildProfile(): Boolean {
        return profileComposeViewModel.isChild()
    }

    override fun manageDeviceList() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.host, DeviceListSettingsFragment.newInstance(), "DownloadsDevicesSettingsFragment")
        // The device list gets its own back stack entry, so Back or backToHost returns to the card
        // that opened it.
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        applyBackground()
        // Hands the checker this lifecycle and two callbacks: one finishes the activity, the other
        // runs backToHost.
        vpnChecker.initVpnChecking(lifecycle, { finish() }) { backToHost() }
        // After recreation the fragment manager restores the fragments and back stack itself, so
        // adding here again would stack a second card.
        if (savedInstanceState == null) {
            // Null when the extra is absent, and it is passed to newInstance as it is.
            val contentData = IntentCompat.getSerializableExtra(intent, EXTRA_INIT_DATA, FilmInitData::class.java)
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            val contentDetailsFragment = ContentDetailsFragment.newInstance(contentData)
            fragmentTransaction.replace(R.id.host, contentDetailsFragment, "ContentDetailsFragment")
            // No back stack entry, so this card sits at the bottom. Back from it leaves the
            // activity, and backToHost keeps it.
            fragmentTransaction.commit()
        }

        initializeThemeUpdater(this)
        appRouter.attachToActivity(this, R.id.host)

        snackbarManager.observe(binding.root, this)
    }

    /**
     * Back to the card that the host container opened with: the screens stacked over it (related
     * cards, the device list) go, and a card with none over it stays as it is.
     */
    private fun backToHost() {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun toCatalog(arguments: CatalogResultsFragmentCompose.Arguments) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val contentDetailsFragment = CatalogResultsFragmentCompose.newInstance(arguments)
        // Catalog results reuse the details tag, so this tag alone does not tell the screens
        // apart.
        fragmentTransaction.replace(R.id.host, contentDetailsFragment, "ContentDetailsFragment")
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    override fun toContentDetails(initData: FilmInitData) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val contentDetailsFragment = ContentDetailsFragment.newInstance(initData)
        fragmentTransaction.replace(R.id.host, contentDetailsFragment, "ContentDetailsFragment")
        // Every related card adds an entry. Opening A, then B, then C gives three entries, and
        // Back steps from C to B, to A, then to the host card.
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    companion object {
        /**
         * newIntent writes and onCreate reads under this key, so the card data arrives only while
         * both use it.
         */
        const val EXTRA_INIT_DATA: String = "initData"
        @JvmField
        val FRAGMENT_CONTAINER_ID: Int = R.id.host
        const val TAG: String = "ContentActivity"

        /**
         * The FilmInitData goes in as a Serializable extra, matching the typed read in onCreate.
         */
        fun newIntent(context: Context, initData: FilmInitData): Intent {
            return Intent(context, ContentActivity::class.java).apply {
                putExtra(EXTRA_INIT_DATA, initData)
            }
        }
    }
}
