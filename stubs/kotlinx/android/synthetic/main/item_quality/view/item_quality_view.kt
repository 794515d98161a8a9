// Stand-in for Kotlin Android Extensions (kotlin-android-extensions plugin, dropped from Kotlin):
// the synthetic view accessors it generated from layout item_quality. Each looks its view up by id.
package kotlinx.android.synthetic.main.item_quality.view

import android.view.View
import android.widget.TextView
import gpm.tnt_premier.featurePlayback.R

val View.tvQualityTitle: TextView
    get() = findViewById<TextView>(R.id.tvQualityTitle)!!
