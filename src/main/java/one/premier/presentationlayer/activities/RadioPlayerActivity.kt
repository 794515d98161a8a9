/*
 * Opens the radio player for the station named in the "station_id" extra, creating the fragment
 * only on first creation. The id is passed to the fragment unchanged, under the same key.
 */
package one.premier.presentationlayer.activities

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import gpm.tnt_premier.R
import valvovia.bindingactivity.BaseBindingActivity
import valvovia.bindings.ScreenBinding
import valvovia.screenbindings.ContainerBinding
import one.premier.presentationlayer.fragments.RadioPlayerFragmentCompose

class RadioPlayerActivity : BaseBindingActivity() {
    companion object {}

    override fun inflateBinding(inflater: LayoutInflater): ScreenBinding = ContainerBinding.inflate(inflater)

    override fun onContentCreated(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            // A missing extra gives 0, which is passed to the fragment like any other id; the
            // value is not checked here.
            val stationId = intent.getIntExtra("station_id", 0)
            supportFragmentManager.p().apply {
                m(
                    R.id.container,
                    RadioPlayerFragmentCompose().apply {
                        arguments = bundleOf("station_id" to stationId)
                    },
                    "RadioPlayerFragmentCompose"
                )
                g(null)
                h()
            }
        }
    }
}
