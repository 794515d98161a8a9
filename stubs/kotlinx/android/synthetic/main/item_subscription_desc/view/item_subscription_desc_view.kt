// Stand-in for Kotlin Android Extensions (kotlin-android-extensions plugin, dropped from Kotlin):
// the synthetic view accessors it generated from layout item_subscription_desc. Each looks its view up by id.
package kotlinx.android.synthetic.main.item_subscription_desc.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import gpm.tnt_premier.featureSingleSubscription.R

val View.vDescription: TextView
    get() = findViewById<TextView>(R.id.vDescription)!!

val View.descrImg: ImageView
    get() = findViewById<ImageView>(R.id.descrImg)!!
