/*
 * Hosts the QR-based TV activation screen in a fragment container and forwards whether the screen
 * was opened from the profile. createIntent always sets that flag to false. The fragment reads the
 * value under its own key, "openedFromProfile", not the intent's "opened_from_profile".
 */
package one.premier.presentationlayer.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import gpm.tnt_premier.R
import valvovia.bindingactivity.BaseBindingActivity
import valvovia.bindings.ScreenBinding
import valvovia.screenbindings.FragmentContainerBinding
import valvovia.screens.ActivateTVWithQRComposeFragment

class LiteRegActivity : BaseBindingActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, LiteRegActivity::class.java)
            intent.putExtra("opened_from_profile", false)
            return intent
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ScreenBinding = FragmentContainerBinding.inflate(inflater)

    override fun onContentCreated(savedInstanceState: Bundle?) {
        // A missing extra reads as false, the same value createIntent writes, so both paths give
        // the fragment false.
        val openedFromProfile = intent.getBooleanExtra("opened_from_profile", false)
        supportFragmentManager.p().apply {
            m(
                R.id.fragmentContainer,
                ActivateTVWithQRComposeFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("openedFromProfile", openedFromProfile)
                    }
                },
                "ActivateTVWithQRComposeFragment",
            )
            g(null)
            h()
        }
    }
}
