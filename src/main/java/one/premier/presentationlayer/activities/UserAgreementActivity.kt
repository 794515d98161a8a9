/*
 * Shows UserAgreementFragment in its own layout's fragmentContainer and reads no launch extras.
 */
package one.premier.presentationlayer.activities

import android.os.Bundle
import android.view.LayoutInflater
import gpm.tnt_premier.R
import valvovia.bindingbase.BaseBindingActivity
import valvovia.databinding.ActivityUserAgreementBinding
import valvovia.screens.UserAgreementFragment

class UserAgreementActivity : BaseBindingActivity<ActivityUserAgreementBinding>() {

    companion object

    override fun createBinding(inflater: LayoutInflater) = ActivityUserAgreementBinding.inflate(inflater)

    override fun setupContent(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the fragment, so it is added only when there
        // is no saved state, avoiding a duplicate.
        if (savedInstanceState == null) {

            val fragment = UserAgreementFragment()

            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .commit()
        }
    }
}
