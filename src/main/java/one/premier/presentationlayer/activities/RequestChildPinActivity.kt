/*
 * Shows the child PIN request screen in a plain container. On first creation it adds
 * RequestChildPinFragment with no arguments and a null tag. After recreation nothing is added and
 * the fragment manager restores the existing fragment.
 */
package one.premier.presentationlayer.activities

import android.os.Bundle
import android.view.LayoutInflater
import gpm.tnt_premier.R
import valvovia.bindingactivity.BaseBindingActivity
import valvovia.bindings.ScreenBinding
import valvovia.screenbindings.ContainerBinding
import valvovia.screens.RequestChildPinFragment

class RequestChildPinActivity : BaseBindingActivity() {

    override fun inflateBinding(inflater: LayoutInflater): ScreenBinding = ContainerBinding.inflate(inflater)

    override fun onContentCreated(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            supportFragmentManager.p().apply {
                m(
                    R.id.container,
                    RequestChildPinFragment(),
                    null)
                i()
            }
        }
    }
}
