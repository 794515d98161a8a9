package one.premier.presentationlayer.activities

import android.os.Bundle
import android.view.LayoutInflater
import bindings.LayoutBinding
import databinding.ContainerBinding
import screens.BindingActivity
import ui.HelpFragment

class HelpActivity : BindingActivity() {
    override fun createBinding(inflater: LayoutInflater): LayoutBinding = ContainerBinding.inflate(inflater)

    override fun onCreated(savedInstanceState: Bundle?) {
        // Adds the fragment only on first creation. commitNow makes it present as soon as this
        // returns.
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
