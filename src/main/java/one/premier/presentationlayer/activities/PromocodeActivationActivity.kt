/*
 * Chooses a promocode screen from the open_mode extra and shows it in its container, closing
 * itself when no screen matches. Both possible screens get the same arguments: the deeplink
 * parameters from the intent and one BillingInfo built from constant values.
 */
package one.premier.presentationlayer.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import base.BaseFullscreenActivity
import billing.BillingInfo
import deeplinks.Deeplink
import modes.OpenMode
import ui.PromocodeEntryFragment
import ui.PromocodeFragment

class PromocodeActivationActivity : BaseFullscreenActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131624432)

        // The whole selection runs only on first creation; after recreation the fragment manager
        // restores the shown fragment and the finish check is not repeated.
        if (savedInstanceState == null) {
            val deeplinkParams =
                intent.getSerializableExtra("DEEPLINK_PARAMS") as? Deeplink.PromocodeParams
            val openMode = intent.getSerializableExtra("open_mode") as? OpenMode

            val promocode = BillingInfo("", "", "YANDEX", "", "", true)
            var fragment: Fragment? = null
            // The first open mode (Default) and the second one each get their own screen.
            when (openMode?.ordinal) {
                0 -> {
                    val arguments = Bundle()
                    arguments.putSerializable("DEEPLINK_PARAMS", deeplinkParams)
                    arguments.putSerializable("BILLING_INFO", promocode)
                    fragment = PromocodeFragment()
                    fragment.arguments = arguments
                }
                1 -> {
                    val arguments = Bundle()
                    arguments.putSerializable("DEEPLINK_PARAMS", deeplinkParams)
                    arguments.putSerializable("BILLING_INFO", promocode)
                    fragment = PromocodeEntryFragment()
                    fragment.arguments = arguments
                }
                else -> {}
            }

            // With no screen to show, the activity finishes right away, and return stops onCreate
            // before any transaction is built.
            if (fragment == null){
                finish()
                return
            }

            supportFragmentManager.beginTransaction().apply {
                replace(
                    2131427686,
                    fragment,
                    "PromocodeActivationFragment"
                )
            }.commit()

        }
    }

    companion object {
    }
}
