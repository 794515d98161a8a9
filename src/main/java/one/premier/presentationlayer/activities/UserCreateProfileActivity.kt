/*
 * Shows UserCreateProfileFragment in the container layout.
 */
package one.premier.presentationlayer.activities

import android.os.Bundle
import android.view.LayoutInflater
import gpm.tnt_premier.R
import valvovia.bindingbase.BaseBindingActivity
import valvovia.databinding.ActivityContainerBinding
import valvovia.screens.UserCreateProfileFragment

class UserCreateProfileActivity : BaseBindingActivity<ActivityContainerBinding>() {

    override fun createBinding(inflater: LayoutInflater) = ActivityContainerBinding.inflate(inflater)


    override fun setupContent(savedInstanceState: Bundle?) {
        // The fragment is added only on first creation. commitAllowingStateLoss commits even after
        // state was saved, in which case the addition may not survive a restore.
        if (savedInstanceState == null) {

            supportFragmentManager.beginTransaction()
                .replace(R.id.container, UserCreateProfileFragment())
                .commitAllowingStateLoss()
        }
    }
}
