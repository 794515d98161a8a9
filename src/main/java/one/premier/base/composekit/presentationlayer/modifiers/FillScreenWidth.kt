package one.premier.base.composekit.presentationlayer.modifiers

import androidx.compose.ui.Modifier

/**
 * Use this modifier if you want to make width of the UI composable as it's full screen width.
 */
fun Modifier.fillScreenWidth(): Modifier = this then ScreenWidthElement
