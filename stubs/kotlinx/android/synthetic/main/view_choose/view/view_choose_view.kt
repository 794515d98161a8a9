// Stand-in for Kotlin Android Extensions (kotlin-android-extensions plugin, dropped from Kotlin):
// the synthetic view accessors it generated from layout view_choose. Each looks its view up by id.
package kotlinx.android.synthetic.main.view_choose.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.featurePlayback.R

val View.recyclerView: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recyclerView)!!

val View.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!
