/*
 * Hosts a CreatePincodeFragment marked as standalone, and offers createIntent for starting this
 * activity with pin flow options.
 */
package one.premier.presentationlayer.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import base.BaseActivity
import one.premier.R
import pincode.CreatePincodeFragment

class CreatePincodeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_pincode)

        if (savedInstanceState == null) {
            // The value is the transaction being built, not a fragment; it is committed right
            // after, and only on first creation.
            val fragment = supportFragmentManager.beginTransaction().apply {
                val createPincodeFragment = CreatePincodeFragment()
                // Standalone mode is set on the fragment before the fragment goes into the
                // transaction.
                CreatePincodeFragment.setStandalone(createPincodeFragment, true)
                replace(R.id.fragment_container, createPincodeFragment)
            }
            fragment.commit()
        }
    }

    companion object {
        /**
         * Stores each of the four nullable flags under its own extra key, on an intent that
         * targets this activity.
         */
        fun createIntent(
            context: Context,
            allowSkip: Boolean?,
            showSuccessPage: Boolean?,
            showWarningPage: Boolean?,
            checkOtp: Boolean?
        ): Intent = Intent(context, CreatePincodeActivity::class.java)
            .putExtra("ALLOW_SKIP", allowSkip)
            .putExtra("SHOW_SUCCESS_PAGE", showSuccessPage)
            .putExtra("SHOW_WARNING_PAGE", showWarningPage)
            .putExtra("CHECK_OTP", checkOtp)
    }
}
