/*
 * Wraps a root view; findViewById throws when the id isn't found beneath it.
 */
package gpm.tnt_premier.presentationlayer.fragments

import android.view.View

abstract class AbstractHolder(val view: View) {

    fun <V : View> findViewById(id: Int): V {
        return view.findViewById<V>(id)!!
    }

    open fun destroy(): Unit {}
}
