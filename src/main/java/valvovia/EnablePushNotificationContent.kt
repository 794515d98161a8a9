/*
 * Lays out a push-notification prompt inside a ColumnScope: first an optional close button, then a
 * centered, size-capped column with an icon, a title, the caller's message and an enable button.
 * The large flag adds the close button and sets the inner side padding to 60 dp instead of 32 dp.
 * The enabled and large flags are passed on to the icon picker, and both click callbacks are
 * forwarded unwrapped. invoke runs the composable lambda as a raw (scope, composer, changed)
 * function.
 */
package valvovia

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.R
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.buttons.AtomPrimaryMediumButton
import one.premier.composeatomic.mobile.texts.AtomTextH1
import one.premier.composeatomic.mobile.texts.AtomTextParagraph
import one.premier.composeatomic.theme.PremierTheme
import one.premier.handheld.presentationlayer.compose.organisms.dialogs.pickEnableNotificationIcon

class EnablePushNotificationContent(
    private val large: Boolean,
    private val onCloseClick: () -> Unit,
    private val enabled: Boolean,
    private val message: String,
    private val onEnableClick: () -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {

    private val content: @Composable ColumnScope.() -> Unit = {
        val iconSize = if (this@EnablePushNotificationContent.large) 60f.dp else 32f.dp
        if (this@EnablePushNotificationContent.large) {
            // The close button is drawn only in large mode, aligned to the outer column's end edge
            // with 32 dp of end padding, and it sits between 25 dp and 8 dp spacers.
            AtomSpace(25.dp)
            IconButton(
                onClick = this@EnablePushNotificationContent.onCloseClick,
                modifier = Modifier.align(Alignment.End).padding(end = 32.dp),
            ) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
            AtomSpace(8.dp)
        }
        Column(
            modifier = Modifier.wrapContentSize().heightIn(max = 380f.dp).widthIn(max = 430f.dp)
                .padding(horizontal = iconSize),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The inner column is capped at 380 dp high and 430 dp wide, and the padding is
            // applied inside that cap, so content gets at most 430 - 2*60 = 310 dp when large and
            // 430 - 2*32 = 366 dp otherwise.
            pickEnableNotificationIcon(this@EnablePushNotificationContent.enabled, this@EnablePushNotificationContent.large)
            AtomSpace(20.dp)
            AtomTextH1(
                stringResource(R.string.enable_push_notification),
                alignment = TextAlign.Center,
            )
            AtomSpace(12.dp)
            // The message is drawn full width, centered and in the secondary text color, while the
            // title above it comes from a string resource.
            AtomTextParagraph(
                this@EnablePushNotificationContent.message,
                Modifier.fillMaxWidth(),
                PremierTheme.colors.colorTextSecondary,
                alignment = TextAlign.Center,
            )
            AtomSpace(24.dp)
            // The enable button is always in the Active state and labelled from
            // enable_push_button, and each click goes straight to onEnableClick.
            AtomPrimaryMediumButton(
                ButtonContentState.MessageValue(
                    stringResource(R.string.enable_push_button),
                ), ButtonState.Active, Modifier.fillMaxWidth(),
                this@EnablePushNotificationContent.onEnableClick,
            )
            // Trailing 24 dp spacer below the button.
            AtomSpace(24.dp)
        }
    }

    // The composable body compiles to a (scope, composer, changed) function; run it directly.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (content as Function3<ColumnScope, Composer, Int, Unit>).invoke(scope, composer, changed)
    }
}
