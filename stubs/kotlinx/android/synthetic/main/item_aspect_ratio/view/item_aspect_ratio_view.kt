// Stand-in for Kotlin Android Extensions (kotlin-android-extensions plugin, dropped from Kotlin):
// the synthetic view accessors it generated from layout item_aspect_ratio. Each looks its view up by id.
package kotlinx.android.synthetic.main.item_aspect_ratio.view

import android.view.View
import android.widget.ImageView
import gpm.tnt_premier.featurePlayback.R

val View.ivRatioIc: ImageView
    get() = findViewById<ImageView>(R.id.ivRatioIc)!!
