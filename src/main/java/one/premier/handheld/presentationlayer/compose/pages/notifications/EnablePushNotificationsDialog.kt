/*
 * Shows the push opt-in dialog body on a full-width surface. The surface has Rounding.s corners
 * and the theme's secondary background. Its content comes entirely from EnablePushDialogContent,
 * which receives the current Android Context.
 */
package one.premier.handheld.presentationlayer.compose.pages.notifications

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import valvovia.EnablePushDialogContent

import one.premier.ui_core.atoms.Rounding
import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun EnablePushNotificationsDialog() {
    // Read once from the composition local and passed to the content as an argument.
    val context = LocalContext.current

    // Padding comes after fillMaxWidth, so the card is inset 16dp on each side; in a 360dp-wide
    // parent it is 328dp wide.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        shape = RoundedCornerShape(Rounding.s),
        color = PremierTheme.colorScheme.bgSecondary,
        content = { EnablePushDialogContent(context) },
    )
}
