// Stand-in for Kotlin Android Extensions (kotlin-android-extensions plugin, dropped from Kotlin):
// the synthetic view accessors it generated from layout item_tv_guide. Each looks its view up by id.
package kotlinx.android.synthetic.main.item_tv_guide.view

import android.view.View
import android.widget.TextView
import gpm.tnt_premier.featureTvDetail.R

val View.tvTime: TextView
    get() = findViewById<TextView>(R.id.tvTime)!!

val View.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!

val View.tvSubtitle: TextView
    get() = findViewById<TextView>(R.id.tvSubtitle)!!
