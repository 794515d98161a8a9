package one.premier.features.showcases.core.presentationlayer.sections.sportbanner

import androidx.compose.runtime.Stable

/**
 * Состояние кнопки баннера
 */
@Stable
data class ButtonState(
    val buttonText: String = "",
    val hasIcon: Boolean = true
)
