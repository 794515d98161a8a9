/*
 * Single-fragment screen that inflates ActivitySingleFragmentBinding and places a HelpFragment in
 * it.
 */
package one.premier.presentationlayer.activities

import android.os.Bundle
import android.view.LayoutInflater
import gpm.premier.component.deprecated.fragments.BaseViewBindingActivity
import gpm.tnt_premier.featureBase.databinding.ActivitySingleFragmentBinding
import gpm.tnt_premier.featureSettings.help.ui.HelpFragment

class HelpActivity : BaseViewBindingActivity<ActivitySingleFragmentBinding>() {
    override fun createViewBinder(inflater: LayoutInflater): ActivitySingleFragmentBinding = ActivitySingleFragmentBinding.inflate(inflater)

    override fun initUi(savedInstanceState: Bundle?) {
        // Runs only on first creation, while recreation restores the fragment instead. commitNow
        // adds the fragment synchronously, so it is attached by the time initUi returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                replace(
                    2131427686,
                    HelpFragment()
                )
            }.commitNow()
        }
    }
}
