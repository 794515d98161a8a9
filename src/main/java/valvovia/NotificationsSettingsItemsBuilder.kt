/*
 * A function value that fills a lazy list with the notification settings. Each invoke adds exactly
 * one item, and that item renders NotificationSettingsItemContent with every constructor value
 * passed through in declared order.
 */
package valvovia

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Dp

import kotlin.Unit
import kotlin.jvm.functions.Function1

import one.premier.features.notifications.presentation.stores.NotificationsSettingsStore
import one.premier.handheld.presentationlayer.compose.templates.notifications.NotificationsSettingsTemplate

class NotificationsSettingsItemsBuilder(
    val paddingStart: Dp,
    val paddingEnd: Dp,
    val settings: NotificationsSettingsStore.Data,
    val template: NotificationsSettingsTemplate,
    val enabled: Boolean,
    val spacing: Dp,
    val compact: Boolean,
    val itemHeight: Dp,
    val context: Context
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyColumnScope: LazyListScope) {
        // The item lambda captures the values and uses them when the item is composed, not when
        // invoke runs, so invoking twice on one scope adds two items.
        lazyColumnScope.item {
            NotificationSettingsItemContent(
                paddingStart,
                paddingEnd,
                settings,
                template,
                enabled,
                spacing,
                compact,
                itemHeight,
                context
            )
        }
    }
}
