/*
 * Reacts to profile-creation store events by showing an error. Only ShowNotificationError is
 * handled, and the template turns its error into notification data. Resource-based data becomes an
 * error snackbar posted to the bus, and anything else goes through the template's error handler
 * and is shown as a short toast.
 */
package valvovia

import android.content.Context
import android.widget.Toast
import one.premier.base.common.IEvent
import one.premier.base.composekit.presentationlayer.snackbar.ISnackbarBus
import one.premier.base.composekit.presentationlayer.snackbar.SnackbarParams
import one.premier.features.profilecreate.presentation.stores.ProfileCreateStore
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileCreateTemplate
import one.premier.ui_core.snackbar.SnackbarProperties

internal class ProfileCreateErrorLambda(
    private val template: ProfileCreateTemplate,
    private val snackbarBus: ISnackbarBus,
    private val context: Context
) : suspend (IEvent) -> Unit {
    override suspend fun invoke(event: IEvent) {
        if (event is ProfileCreateStore.Events.ShowNotificationError) {
            val errorData = event.error
            val notification = template.toNotificationData(errorData)
            if (notification is ResourceNotificationData) {
                val title = context.getString(notification.titleResId)
                // The subtitle resource id is nullable, and a null value throws
                // NullPointerException here, so resource data that reaches this branch must carry
                // one.
                val subtitle = context.getString(notification.subtitleResId!!)
                val params = SnackbarParams(
                    title,
                    subtitle,
                    SnackbarProperties.Type.Error
                )
                snackbarBus.showSnackbar(params)
            } else {
                val message = template.errorHandler.handleWithMessage(
                    errorData.cause,
                    "ProfileCreateTemplate"
                )
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
