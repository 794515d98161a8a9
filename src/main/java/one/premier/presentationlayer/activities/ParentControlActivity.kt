/*
 * Hosts ParentControlFragment, passing on the page title it was started with, and listens for
 * fragment results. If the parent control page reports that pin settings were shown, that result
 * goes back to the caller as RESULT_OK and the activity ends. Results from the create, new and
 * disable pin flows bring back a fresh parent control page instead.
 */
package one.premier.presentationlayer.activities

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import base.BaseActivity
import one.premier.R
import ui.ParentControlFragment

class ParentControlActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_parent_control)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                val pageTitle = intent?.getStringExtra("PAGE_TITLE")
                val fragment: Fragment = ParentControlFragment()
                fragment.arguments = bundleOf("PAGE_TITLE" to pageTitle)
                replace(R.id.fragment_container, fragment, "ParentControlFragment")
            }.commit()
        }

        // Registered on every onCreate, not just the first. Listeners tied to this lifecycle owner
        // are dropped when the activity is destroyed, so they must be set again after recreation.
        supportFragmentManager.setFragmentResultListener(
            "ParentControlFragment", this
        ) { key, bundle ->
            if (key == "ParentControlFragment" && bundle.getBoolean("PinSettingsShowed")){
                setResult(RESULT_OK, Intent().putExtras(bundle))
                finish()
            }
        }
        supportFragmentManager.setFragmentResultListener(
            "CreatePincodeFragment", this
        ) { _, _ ->
            openParentControl()
        }
        supportFragmentManager.setFragmentResultListener(
            "NewPinCodeFragment", this
        ) { _, _ ->
            openParentControl()
        }
        supportFragmentManager.setFragmentResultListener(
            "DisablePinFragment", this
        ) { _, _ ->
            openParentControl()
        }
    }

    // Returns to the parent control page once a pin code flow has finished.
    private fun openParentControl() {
        // Builds a new fragment with the same PAGE_TITLE from the launch intent and replaces
        // whatever is in the container, under the same tag.
        supportFragmentManager.beginTransaction().apply {
            val fragment: Fragment = ParentControlFragment()
            fragment.arguments = bundleOf("PAGE_TITLE" to intent?.getStringExtra("PAGE_TITLE"))
            replace(R.id.fragment_container, fragment, "ParentControlFragment")
        }.commit()
    }

    companion object
}
