// Stand-in for Kotlin Android Extensions (kotlin-android-extensions plugin, dropped from Kotlin):
// the synthetic view accessors it generated from layout fragment_nickname_setup. Each looks its view up by id.
package kotlinx.android.synthetic.main.fragment_nickname_setup

import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import gpm.tnt_premier.featureComments.R

val Fragment.vToolbar: Toolbar
    get() = view!!.findViewById<Toolbar>(R.id.vToolbar)!!

val Fragment.vInputField: EditText
    get() = view!!.findViewById<EditText>(R.id.vInputField)!!

val Fragment.vError: TextView
    get() = view!!.findViewById<TextView>(R.id.vError)!!

val Fragment.vActionButton: Button
    get() = view!!.findViewById<Button>(R.id.vActionButton)!!

val Fragment.vActionProgress: ProgressBar
    get() = view!!.findViewById<ProgressBar>(R.id.vActionProgress)!!
