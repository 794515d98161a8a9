// Stand-in for Kotlin Android Extensions (kotlin-android-extensions plugin, dropped from Kotlin):
// the synthetic view accessors it generated from layout view_comment_item. Each looks its view up by id.
package kotlinx.android.synthetic.main.view_comment_item

import android.widget.ImageView
import android.widget.TextView
import kotlinx.android.extensions.LayoutContainer
import gpm.tnt_premier.featureComments.R

val LayoutContainer.vCommentPersonName: TextView
    get() = containerView!!.findViewById<TextView>(R.id.vCommentPersonName)!!

val LayoutContainer.vCommentDate: TextView
    get() = containerView!!.findViewById<TextView>(R.id.vCommentDate)!!

val LayoutContainer.vCommentText: TextView
    get() = containerView!!.findViewById<TextView>(R.id.vCommentText)!!

val LayoutContainer.vCommentAction: TextView
    get() = containerView!!.findViewById<TextView>(R.id.vCommentAction)!!

val LayoutContainer.vCommentItemAvatar: ImageView
    get() = containerView!!.findViewById<ImageView>(R.id.vCommentItemAvatar)!!
