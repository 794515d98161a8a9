/*
 * Lazy list item content that ignores its Int index and draws a ShimmerSavedMethod placeholder for
 * each item.
 */
package one.premier.handheld.presentationlayer.compose.organisms.payment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val PaymentChooserItemLambda: @Composable LazyItemScope.(Int) -> Unit = { ShimmerSavedMethod() }
