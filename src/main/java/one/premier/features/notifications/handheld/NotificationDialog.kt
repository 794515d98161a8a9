/*
 * Builds the handheld, non-TV form of the notification dialog by giving the base dialog its views
 * and button layouts. The factory stores the dialog type in the arguments under "TYPE".
 * onCreateContent inflates the layout and keeps its binding. The lazy view properties read that
 * binding, so they must first be read after inflation.
 */
package one.premier.features.notifications.handheld

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf

import one.premier.features.notifications.R
import one.premier.features.notifications.businesslayer.ActionType
import one.premier.features.notifications.businesslayer.NotificationDialogType
import one.premier.features.notifications.handheld.databinding.NotificationDialogBinding
import one.premier.features.notifications.presentationlayer.BaseNotificationDialog

class NotificationDialog : BaseNotificationDialog() {

    companion object {
        /**
         * The type goes into the arguments bundle, so it must be a kind of value that bundleOf
         * accepts.
         */
        fun newInstance(type: NotificationDialogType): NotificationDialog = NotificationDialog().apply {
            arguments = bundleOf(
                "TYPE" to type
            )
        }
    }

    private var binding: NotificationDialogBinding? = null

    /**
     * Each lazy view is computed once; if it is read while binding is still null, it stays null
     * from then on.
     */
    override val title: TextView? by lazy { binding?.title }
    override val description: TextView? by lazy { binding?.description }
    override val icon: ImageView? by lazy { binding?.icon }
    override val buttons: LinearLayoutCompat? by lazy { binding?.buttons }
    override val close: ImageView? by lazy { binding?.close }
    override val isTv: Boolean = false

    override fun onCreateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored before the root is returned, so the lazy views can resolve against
        // it.
        return NotificationDialogBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    /**
     * Endpoint actions get the filled button; every other type, null included, gets the outlined
     * one.
     */
    override fun getButtonLayout(type: ActionType?): Int = if (type == ActionType.Endpoint) {
        R.layout.component_button_premier_filled
    } else {
        R.layout.component_button_premier_outlined
    }
}
