/*
 * Shows ResetPinFragment in the container layout and reads no launch extras.
 */
package one.premier.presentationlayer.activities

import android.os.Bundle
import android.view.LayoutInflater
import gpm.tnt_premier.R
import valvovia.bindingbase.BaseBindingActivity
import valvovia.databinding.ActivityContainerBinding
import valvovia.pin.ResetPinFragment

class ResetPinActivity : BaseBindingActivity<ActivityContainerBinding>() {

    companion object

    override fun createBinding(inflater: LayoutInflater) = ActivityContainerBinding.inflate(inflater)

    override fun setupContent(savedInstanceState: Bundle?) {
        // Adding only when there is no saved state keeps a recreated activity from stacking a
        // second fragment over the one the fragment manager restores.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ResetPinFragment())
                .commit()
        }
    }
}
