// Stand-in for Kotlin Android Extensions (kotlin-android-extensions plugin, dropped from Kotlin):
// the synthetic view accessors it generated from layout activity_comment_input. Each looks its view up by id.
package kotlinx.android.synthetic.main.activity_comment_input

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import gpm.tnt_premier.featureComments.R

val Activity.vArea: View
    get() = findViewById<View>(R.id.vArea)!!

val Activity.vInputContainer: View
    get() = findViewById<View>(R.id.vInputContainer)!!

val Activity.vInputAvatar: ImageView
    get() = findViewById<ImageView>(R.id.vInputAvatar)!!

val Activity.vInputField: EditText
    get() = findViewById<EditText>(R.id.vInputField)!!

val Activity.vInputSendAction: ImageView
    get() = findViewById<ImageView>(R.id.vInputSendAction)!!

val Activity.vInputSendProgress: ProgressBar
    get() = findViewById<ProgressBar>(R.id.vInputSendProgress)!!
