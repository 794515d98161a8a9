/*
 * Runs one of two settings-page tasks picked by kind: 0 calls the controller's loadSettings, and
 * any other value calls onNotMainAccount only when the account is not the main one.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import one.premier.handheld.presentationlayer.compose.pages.notifications.NotificationsSettingsPage

class NotificationsSettingsCoroutine(
    val page: NotificationsSettingsPage,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> page.controller.loadSettings()
            else -> if (!page.account.isMainAccount) {
                page.onNotMainAccount()
            }
        }
    }
}
