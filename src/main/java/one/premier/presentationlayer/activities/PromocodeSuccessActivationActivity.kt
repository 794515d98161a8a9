/*
 * Shows the promo code success screen for a PromocodeEntity passed as a parcelable extra. The
 * fragment is created only when the intent has extras, the entity is present and this is the first
 * creation. The entity reaches the fragment under the key "PROMOCODE".
 */
package one.premier.presentationlayer.activities

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import gpm.tnt_premier.R
import gpm.tnt_premier.features.promocodes.domainlayer.entity.PromocodeEntity
import valvovia.bindingactivity.BaseBindingActivity
import valvovia.bindings.ScreenBinding
import valvovia.screenbindings.FragmentContainerBinding
import valvovia.screens.PromocodeSuccessActivationFragmentCompose

/**
 * Activity экрана успешной активации промокода
 *
 */
class PromocodeSuccessActivationActivity : BaseBindingActivity() {

    companion object {}

    override fun inflateBinding(inflater: LayoutInflater): ScreenBinding = FragmentContainerBinding.inflate(inflater)

    override fun onContentCreated(savedInstanceState: Bundle?) {
        val extras = intent.extras
        if (extras != null) {
            // A missing key returns null, in which case no fragment is added and the container
            // stays empty.
            val promocodeEntity = extras.getParcelable<PromocodeEntity>("EXTRAS_PROMOCODE_DATA")
            if (promocodeEntity != null) {
                // Checked after the entity lookup, so on recreation the entity is read but nothing
                // is added.
                if (savedInstanceState == null) {
                    supportFragmentManager.p().apply {
                        m(
                            R.id.fragmentContainer,
                            PromocodeSuccessActivationFragmentCompose().apply {
                                arguments = bundleOf("PROMOCODE" to promocodeEntity)
                            },
                            "PromocodeSuccessActivationFragmentCompose",
                        )
                        g(null)
                        h()
                    }
                }
            }
        }
    }
}
