// Stand-in for Kotlin Android Extensions (kotlin-android-extensions plugin, dropped from Kotlin):
// the synthetic view accessors it generated from layout activity_splash. Each looks its view up by id.
package kotlinx.android.synthetic.main.activity_splash

import android.app.Activity
import gpm.tnt_premier.featureBase.ui.view.processingView.ProcessingLargeView
import gpm.tnt_premier.featureSplash.R

val Activity.processingView: ProcessingLargeView
    get() = findViewById<ProcessingLargeView>(R.id.processingView)!!
