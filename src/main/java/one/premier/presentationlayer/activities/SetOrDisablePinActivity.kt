/*
 * Chooses between setting and disabling a PIN from intent flags. createIntent writes three boolean
 * extras, and setupContent reads them back on first creation. It then builds either a
 * SetPinFragment configured with two of the flags, or a DisablePinFragment.
 */
package one.premier.presentationlayer.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import gpm.tnt_premier.R
import valvovia.bindingbase.BaseBindingActivity
import valvovia.databinding.ActivityContainerBinding
import valvovia.pin.DisablePinFragment
import valvovia.pin.SetPinFragment

class SetOrDisablePinActivity : BaseBindingActivity<ActivityContainerBinding>() {

    companion object {

        /**
         * The kids-PIN-changing extra is always written as true here. Each putExtras call merges
         * its one-entry bundle into the intent's extras, so all three keys end up side by side.
         */
        fun createIntent(isCreate: Boolean, isFromWatchContent: Boolean, context: Context): Intent =
            Intent(context, SetOrDisablePinActivity::class.java)
                .putExtras(bundleOf("IS_CREATE_ARG" to isCreate))
                .putExtras(bundleOf("IS_KIDS_PIN_CHANGING_ARG" to true))
                .putExtras(bundleOf("IS_FROM_WATCH_CONTENT_ARG" to isFromWatchContent))
    }

    override fun createBinding(inflater: LayoutInflater) = ActivityContainerBinding.inflate(inflater)

    override fun setupContent(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            val isKidsPinChanging = intent.getBooleanExtra("IS_KIDS_PIN_CHANGING_ARG", false)
            // Every extra defaults to false when absent. An intent not built by createIntent
            // therefore shows DisablePinFragment.
            val isCreate = intent.getBooleanExtra("IS_CREATE_ARG", false)
            val isFromWatchContent = intent.getBooleanExtra("IS_FROM_WATCH_CONTENT_ARG", false)
            val fragment =
                if (isCreate)
                    SetPinFragment().apply {
                        // Both flags are set on the new fragment before it is committed.
                        // DisablePinFragment receives neither flag.
                        SetPinFragment.setFromWatchContent(this, isFromWatchContent)
                        SetPinFragment.setKidsPinChanging(this, isKidsPinChanging)
                    }
                else
                    DisablePinFragment()

            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
        }
    }
}
