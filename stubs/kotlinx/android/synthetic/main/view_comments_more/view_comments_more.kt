// Stand-in for Kotlin Android Extensions (kotlin-android-extensions plugin, dropped from Kotlin):
// the synthetic view accessors it generated from layout view_comments_more. Each looks its view up by id.
package kotlinx.android.synthetic.main.view_comments_more

import android.view.View
import kotlinx.android.extensions.LayoutContainer
import gpm.tnt_premier.featureComments.R

val LayoutContainer.vAction: View
    get() = containerView!!.findViewById<View>(R.id.vAction)!!
