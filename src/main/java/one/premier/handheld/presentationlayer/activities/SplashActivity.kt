/*
 * Shows the splash layout in a plain activity, and its companion builds an explicit intent, with
 * no extras, that opens it.
 */
package one.premier.handheld.presentationlayer.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import gpm.premier.component.presentationlayer.activities.AbstractActivity
import gpm.tnt_premier.R

class SplashActivity : AbstractActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the layout is set here, and no other work is done in onCreate.
        setContentView(R.layout.activity_splash)
    }

    companion object {
        fun newInstance(context: Context): Intent {
            return Intent(context, SplashActivity::class.java)
        }
    }
}
