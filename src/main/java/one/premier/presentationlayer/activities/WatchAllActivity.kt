/*
 * Shows WatchAllComposeFragment for one SectionInfo passed in the launch intent. createIntent
 * stores the SectionInfo under a private key, and onCreate reads it on first creation, finishing
 * at once if it is missing. The activity exposes an ActivityNavigationHandler and answers
 * hasActiveProfile from a Profile obtained lazily through WatchAllDependencyLoader.
 */
package one.premier.presentationlayer.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.IntentCompat
import gpm.tnt_premier.R
import valvovia.bindingbase.BaseBindingActivity
import valvovia.databinding.ActivitySingleScreenBinding
import valvovia.navhandler.ActivityNavigationHandler
import valvovia.navigation.NavigationHandler
import valvovia.navigation.NavigationHandlerOwner
import valvovia.section.SectionInfo
import one.premier.presentationlayer.fragments.WatchAllComposeFragment

class WatchAllActivity : BaseBindingActivity<ActivitySingleScreenBinding>(), NavigationHandlerOwner {
    private val profileProvider by lazy(WatchAllDependencyLoader(null))
    private val navigationHandler = ActivityNavigationHandler(this)
    override fun getNavigationHandler(): NavigationHandler = navigationHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_screen)
        // Only the first creation adds the fragment. A recreated activity gets it back from the
        // fragment manager without needing the extra again.
        if (savedInstanceState == null) {
            val sectionInfo = IntentCompat.getParcelableExtra(intent, EXTRA_SECTION_INFO, SectionInfo::class.java)
            // Without a SectionInfo there is nothing to show, so the activity finishes. The return
            // skips the transaction.
            if (sectionInfo == null) {
                finish()
                return
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.host, WatchAllComposeFragment().apply {
                    // The fragment receives the section before being committed. The tag lets it be
                    // looked up later with findFragmentByTag.
                    WatchAllComposeFragment.setSectionInfo(this, sectionInfo)
                }, "WatchAllComposeFragment")
                .commit()
        }
    }

    override fun createBinding(inflater: LayoutInflater) = ActivitySingleScreenBinding.inflate(inflater)

    override fun hasActiveProfile() = profileProvider.hasActiveProfile()

    companion object {

        private const val EXTRA_SECTION_INFO = "EXTRA_SECTION_INFO"
        fun createIntent(
            context: Context,
            sectionInfo: SectionInfo
        ): Intent = Intent(
            context,
            one.premier.presentationlayer.activities.WatchAllActivity::class.java
        ).apply { putExtra(EXTRA_SECTION_INFO, sectionInfo) }
    }
}
