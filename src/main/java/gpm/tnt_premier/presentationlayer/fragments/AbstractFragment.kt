/*
 * Base fragment that owns a typed holder for the view and ties its life to the fragment's view.
 */
package gpm.tnt_premier.presentationlayer.fragments

import android.os.Bundle
import android.view.View
import gpm.tnt_premier.featureBase.ui.BaseFragment

abstract class AbstractFragment<H: AbstractHolder>: BaseFragment() {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null outside that window.
     */
    var holder: AbstractHolder? = null

    /**
     * Callers get a usable holder only while the view exists.
     */
    @Suppress("UNCHECKED_CAST")
    fun holder(): H = holder as H

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing drops the references to the destroyed view.
        holder = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The holder is assigned before a subclass's onViewCreated continues past its super call.
        holder = createHolder(view)
    }

    abstract fun createHolder(view: View): H

}
