/*
 * Converts a server notification config result into the business-layer NotificationData by copying
 * text fields as they are and turning the string codes for notification type, action type and
 * request method into enums. Matching is exact and case-sensitive, and any string not listed,
 * including "post", falls to the Unknown or UNKNOWN value instead of failing.
 */
package one.premier.features.notifications.datalayer

import gpm.tnt_premier.objects.NotificationConfig
import one.premier.features.notifications.businesslayer.Action
import one.premier.features.notifications.businesslayer.ActionMethod
import one.premier.features.notifications.businesslayer.ActionType
import one.premier.features.notifications.businesslayer.NotificationData
import one.premier.features.notifications.businesslayer.NotificationType

class NotificationDataMapper {

	companion object

	fun map(item: NotificationConfig.NotificationConfigResult) = NotificationData(
		name = item.name,
		type = when (item.type) {
			"simple" -> NotificationType.Simple
			else -> NotificationType.Unknown
		},
		imageUri = item.image,
		title = item.title,
		description = item.description,
		isCancelable = item.isCancelable,
		actions = item.actions.map { action ->
			Action(
				when (action.type) {
					"externalLink" -> ActionType.ExternalLink
					"internalLink" -> ActionType.InternalLink
					"popup" -> ActionType.Popup
					"endpoint" -> ActionType.Endpoint
					"cancelButton" -> ActionType.CancelButton
					else -> ActionType.Unknown
				},
				action.goToSiteButtonURL,
				action.buttonTitle,
				when (action.method) {
					"POST" -> ActionMethod.POST
					else -> ActionMethod.UNKNOWN
				},
				action.resourcePath
			)
		}
	)

}
