/*
 * Previews the medium top navigation bar over a full-screen primary background. A remembered
 * screen configuration is provided first. The preview template then calls its content lambda with
 * an index, which becomes the bar's selectedIndex. The bar gets a caption text, a profile avatar,
 * one share icon button, the shared items and its own remembered state. Every click handler is
 * empty.
 */
package one.premier.preview.v3.widget.topnavigationbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier

import one.premier.ui.core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui.core.localcomposition.rememberScreenConfiguration

@Composable
fun TopNavigationBarMediumPreview() {
    // Any composable below that reads LocalDeviceScreenConfiguration gets this remembered value
    // rather than one supplied from outside the preview.
    CompositionLocalProvider(
        LocalDeviceScreenConfiguration provides rememberScreenConfiguration(),
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = OneColor.Background.Screen.primary.value),
        ) {
            // onSelectedIndexChange ignores its argument, so selectedIndex follows only the index
            // the template passes in. Taps on the bar do not change it here.
            TopNavigationBarPreviewTemplate { index ->
                TopNavigationBarMedium(
                    mainContent = {
                        Text(
                            text = "\uD83D\uDCE2",
                            style = OneTokens.typography.caption.medium,
                            color = OneTokens.color.text.primary,
                        )
                    },
                    avatar = {
                        TopNavigationBarMediumAvatar(
                            imageResId = R.drawable.bg_financial_transition,
                            contentDescription = "Изменить профиль",
                            onClick = {},
                        )
                    },
                    actions = {
                        TopNavigationBarCircleIconButton(
                            icon = R.drawable.ic_share_icon,
                            contentDescription = "Поделиться",
                            onClick = {},
                        )
                    },
                    items = items,
                    state = rememberTopNavigationBarState(),
                    selectedIndex = index,
                    onSelectedIndexChange = {},
                )
            }
        }
    }
}
