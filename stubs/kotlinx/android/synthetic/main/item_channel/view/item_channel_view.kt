// Stand-in for Kotlin Android Extensions (kotlin-android-extensions plugin, dropped from Kotlin):
// the synthetic view accessors it generated from layout item_channel. Each looks its view up by id.
package kotlinx.android.synthetic.main.item_channel.view

import android.view.View
import android.widget.ImageView
import gpm.tnt_premier.featurePlayback.R

val View.ivChannelIc: ImageView
    get() = findViewById<ImageView>(R.id.ivChannelIc)!!

val View.container: View
    get() = findViewById<View>(R.id.container)!!
