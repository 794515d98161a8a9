package one.premier.handheld.presentationlayer.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import gpm.premier.component.presentationlayer.dialogs.AbstractTransformerDialog
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.DialogNotificationPermissionBinding
import valvovia.NotificationPermissionClickListener

/**
 * Tells that the system keeps the app's notifications off: the settings button opens the app's
 * notification settings, the close button only dismisses.
 */
class NotificationPermissionDialogFragment : AbstractTransformerDialog() {

    override fun onCreateContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogNotificationPermissionBinding.inflate(inflater, container, false)
        binding.title.setText(R.string.notification_permission_title)
        binding.description.setText(R.string.notification_permission_message)
        binding.settings.setOnClickListener(NotificationPermissionClickListener(this, 0))
        binding.close.setOnClickListener(NotificationPermissionClickListener(this, 1))
        return binding.root
    }

    companion object
}
