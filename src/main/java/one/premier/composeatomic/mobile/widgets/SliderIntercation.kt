/*
 * A custom Compose interaction type whose single Click object marks slider clicks.
 */
package one.premier.composeatomic.mobile.widgets

import androidx.compose.foundation.interaction.Interaction

interface SliderIntercation : Interaction {
    object Click : SliderIntercation
}
