/*
 * Hosts the profile management screen and can pass deeplink parameters to it. createIntent stores
 * the parameters, which may be null, as a serializable extra. On first creation, onCreate reads
 * them back and hands them to ManageProfilesFragment.applyDeeplinkParams before the fragment is
 * passed to m with its tag. The activity also owns an ActivityNavigator, which it exposes through
 * NavigatorOwner.
 */
package one.premier.presentationlayer.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.IntentCompat
import gpm.tnt_premier.R
import valvovia.activitynavigation.ActivityNavigator
import valvovia.bindingactivity.BaseBindingActivity
import valvovia.bindings.ScreenBinding
import valvovia.deeplinks.AssemblyDeeplinkParams
import valvovia.navigation.Navigator
import valvovia.navigation.NavigatorOwner
import valvovia.screenbindings.HostBinding
import valvovia.screenhelpers.ActivityHelper
import valvovia.screens.ManageProfilesFragment

class ManageProfilesActivity : BaseBindingActivity(), NavigatorOwner {

    companion object {
        fun createIntent(context: Context, deeplinkParams: AssemblyDeeplinkParams?): Intent {
            val intent = Intent(context, ManageProfilesActivity::class.java)
            // A null deeplinkParams is stored as a null extra, so the read in onCreate also
            // returns null and that null is passed to applyDeeplinkParams.
            intent.putExtra("EXTRAS_DEEPLINK_PARAMS", deeplinkParams)
            return intent
        }
    }

    private val activityHelper = ActivityHelper()

    private val navigator = ActivityNavigator(this)
    override fun getNavigator(): Navigator = navigator

    override fun inflateBinding(inflater: LayoutInflater): ScreenBinding = HostBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_screen)
        // Runs only on first creation. After recreation the extra is not read again and no new
        // fragment is created.
        if (savedInstanceState == null) {
            val params = IntentCompat.getSerializableExtra(
                intent,
                "EXTRAS_DEEPLINK_PARAMS",
                AssemblyDeeplinkParams::class.java
            )
            supportFragmentManager.p().apply {
                m(
                    R.id.host,
                    ManageProfilesFragment().apply {
                        ManageProfilesFragment.applyDeeplinkParams(this, params)
                    },
                    "ManageProfilesFragment",
                )
                h()
            }
        }
        // Runs on every onCreate, including after recreation, once any fragment setup is done.
        activityHelper.attach(this)
    }
}
