/*
 * Draws the help menu in one of two roles chosen by kind. Kind 0 takes a collapsing toolbar
 * scaffold state as receiver and lays out a full-width lazy column, whose content is a remembered
 * HelpMenuItems built with 1 and the same state and callbacks. Any other kind takes a lazy item
 * scope and emits the settings rows. Each row's click handler is a HelpMenuItemClick built from
 * the callbacks with a fixed index from 0 to 5, and is remembered so recomposition reuses it until
 * the callbacks change.
 */
package valvovia

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import one.premier.ui.profile.help.handheld.impl.ui.menu.view.HelpMenuViewCallbacks
import one.premier.ui.profile.help.handheld.impl.ui.menu.view.HelpMenuViewState
import one.premier.ui.profile.help.handheld.impl.ui.menu.view.organism.SettingsItemTarget

// kind 0 renders the menu list body, any other kind renders the menu items
class HelpMenuContent(
    private val state: HelpMenuViewState,
    private val callbacks: HelpMenuViewCallbacks,
    private val kind: Int,
) {

    @Composable
    operator fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                // The cast only checks the receiver type; the scaffold state itself is not used
                // below.
                receiver as CollapsingToolbarScaffoldState
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    content = remember(state, callbacks) { HelpMenuItems(1, state, callbacks) },
                )
            }
            else -> {
                receiver as LazyItemScope
                SettingsItemTarget(
                    state.aboutTitle,
                    onClick = remember(callbacks) { HelpMenuItemClick(callbacks, 0) },
                )
                SettingsItemTarget(
                    state.agreementTitle,
                    onClick = remember(callbacks) { HelpMenuItemClick(callbacks, 1) },
                )
                SettingsItemTarget(
                    state.privacyTitle,
                    onClick = remember(callbacks) { HelpMenuItemClick(callbacks, 2) },
                )
                SettingsItemTarget(
                    state.feedbackTitle,
                    onClick = remember(callbacks) { HelpMenuItemClick(callbacks, 3) },
                )
                SettingsItemTarget(
                    state.faqTitle,
                    onClick = remember(callbacks) { HelpMenuItemClick(callbacks, 4) },
                )
                // Copied to a local so the null check smart-casts it for the call below; the
                // design system row appears only when a title exists.
                val designSystemTitle = state.designSystemTitle
                if (designSystemTitle != null) {
                    SettingsItemTarget(
                        designSystemTitle,
                        onClick = remember(callbacks) { HelpMenuItemClick(callbacks, 5) },
                    )
                }
            }
        }
    }
}
