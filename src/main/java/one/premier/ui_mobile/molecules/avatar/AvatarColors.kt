/*
 * Maps each avatar role (background, text, border, icons, skeleton) to a color from the active
 * PremierTheme color scheme, read during composition. Several roles share one theme color: avatar
 * text, caption text and the plus icon all use textSecondary.
 */
package one.premier.ui_mobile.molecules.avatar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import one.premier.ui_mobile.theme.PremierTheme

/**
 * Marking the object immutable lets Compose treat it as stable when it is passed as a parameter,
 * as ImageAvatar does.
 */
@Immutable
object AvatarColors {
    @Composable
    @ReadOnlyComposable
    fun background() = PremierTheme.colorScheme.stateActive

    @Composable
    @ReadOnlyComposable
    fun avatarText() = PremierTheme.colorScheme.textSecondary

    @Composable
    @ReadOnlyComposable
    fun bodyText() = PremierTheme.colorScheme.text

    @Composable
    @ReadOnlyComposable
    fun border() = PremierTheme.colorScheme.iconPrimary

    @Composable
    @ReadOnlyComposable
    fun captionText() = PremierTheme.colorScheme.textSecondary

    @Composable
    @ReadOnlyComposable
    fun userAvatarColor() = PremierTheme.colorScheme.iconContrast

    @Composable
    @ReadOnlyComposable
    fun plusAvatarColor() = PremierTheme.colorScheme.textSecondary

    @Composable
    @ReadOnlyComposable
    fun skeleton() = PremierTheme.colorScheme.bgSecondary
}
