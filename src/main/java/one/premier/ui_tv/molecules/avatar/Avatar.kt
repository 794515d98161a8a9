/*
 * Picks an avatar layout from the size variant and forwards the image, state and click handler to
 * it, along with the shared token and color objects.
 */
package one.premier.ui_tv.molecules.avatar

import androidx.compose.runtime.Composable

@Composable
fun Avatar(
    size: AvatarProperties.Size,
    image: AvatarProperties.AvatarImage? = null,
    state: AvatarProperties.State? = AvatarProperties.State.Default,
    onClick: (() -> Unit)? = null,
) {
    // Both branches get these same singleton objects, so every variant reads from one styling
    // source.
    val tokens = AvatarTokens
    val colors = AvatarColors
    // The when covers the two Size subtypes. Only M supplies a title, a caption and a check flag,
    // which comes from isChecked.value.
    return when (size) {
        is AvatarProperties.Size.M -> AvatarM(
            image = image,
            state = state,
            title = size.text,
            subtitle = size.caption,
            showCheck = size.isChecked.value,
            tokens = tokens,
            colors = colors,
            onClick = onClick
        )

        is AvatarProperties.Size.S -> AvatarS(
            image = image,
            state = state,
            tokens = tokens,
            colors = colors,
            onClick = onClick
        )
    }
}
