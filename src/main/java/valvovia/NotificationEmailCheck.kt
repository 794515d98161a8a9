/*
 * Saves a list of content notification settings for the current account, first refusing when no
 * email is on file. The email check runs only when isAdded is false, and only the first setting's
 * subscribed flag is looked at. Success always returns true, and failures surface as exceptions.
 */
package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.providers.AbstractAccountProvider
import gpm.tnt_premier.objects.NotificationAddRequest
import gpm.tnt_premier.objects.NotificationSetting
import gpm.tnt_premier.objects.exceptions.EmailNotExistException

class NotificationEmailCheck(private val isAdded: Boolean, private val accounting: AbstractAccountProvider, private val notifications: List<NotificationSetting>) {
    suspend fun run(): Boolean {
        if(!isAdded) {
            val emailResult = accounting.api.mailingSettings().result
            val email = emailResult?.email
            // An empty list never throws here, since firstOrNull gives null and null == true is
            // false.
            if (email.isNullOrEmpty() && notifications.firstOrNull()?.subscribed == true) throw EmailNotExistException()
        }
        accounting.api.addContentNotification(accounting.networkData.passMediaId(), NotificationAddRequest(notifications)).result
        return true
    }
}
