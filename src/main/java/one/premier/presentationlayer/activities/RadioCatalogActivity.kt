/*
 * Opens the radio catalog and can preselect a tab from the "SELECTED_TAB" extra. Back presses go
 * through RadioCatalogActivityBackListener. That callback is registered on every creation and tied
 * to this activity's lifecycle, while the fragment is created only the first time.
 */
package one.premier.presentationlayer.activities

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import gpm.tnt_premier.R
import valvovia.activitylisteners.RadioCatalogActivityBackListener
import valvovia.bindingactivity.BaseBindingActivity
import valvovia.bindings.ScreenBinding
import valvovia.screenbindings.ContainerBinding
import one.premier.presentationlayer.fragments.RadioCatalogFragmentCompose

class RadioCatalogActivity : BaseBindingActivity() {
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, onBackPressed = RadioCatalogActivityBackListener(this))
        if (savedInstanceState == null) {
            // A tab value of 0 means no tab was requested
            val selectedTabToOpen = intent?.extras?.getInt("SELECTED_TAB")
                .takeIf { it != 0 }

            supportFragmentManager.p().apply {
                m(
                    R.id.container,
                    RadioCatalogFragmentCompose().apply {
                        // A null tab is still stored under "SELECTED_TAB" as a null value, so the
                        // key is always present in the fragment's arguments.
                        arguments = bundleOf("SELECTED_TAB" to selectedTabToOpen)
                    },
                    "RadioCatalogFragmentCompose",
                )

                g(null)
                h()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ScreenBinding = ContainerBinding.inflate(inflater)
}
