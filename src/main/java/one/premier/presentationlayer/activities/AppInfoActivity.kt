/*
 * Screen that hosts AppInfoFragment inside the container layout returned by createBinding.
 */
package one.premier.presentationlayer.activities

import android.os.Bundle
import android.view.LayoutInflater
import bindings.LayoutBinding
import databinding.ContainerBinding
import one.premier.presentationlayer.fragments.AppInfoFragment
import screens.BindingActivity

class AppInfoActivity : BindingActivity() {

    override fun createBinding(inflater: LayoutInflater): LayoutBinding {
        return ContainerBinding.inflate(inflater)
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            // Only runs on first creation, since after recreation the fragment manager restores
            // the fragment itself. commitNow attaches the fragment synchronously, before onCreated
            // returns.
            supportFragmentManager.beginTransaction().apply {
                replace(
                    2131427686,
                    AppInfoFragment()
                )
            }.commitNow()
        }
    }
}
