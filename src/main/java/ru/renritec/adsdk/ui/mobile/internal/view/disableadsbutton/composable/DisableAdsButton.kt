/*
 * Deprecated full-width button for turning off ads. DisableAdsButton captures the current Android
 * Context and wraps the view model's click handler in a lambda. DisableAdsButtonInternal renders
 * that lambda as a bold BigButton in the remove-ads color.
 */
package ru.renritec.adsdk.ui.mobile.internal.view.disableadsbutton.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import ru.renritec.adsdk.ui.mobile.internal.uikit.BigButton
import ru.renritec.adsdk.ui.mobile.internal.uikit.common.Colors
import ru.renritec.adsdk.ui.mobile.internal.view.disableadsbutton.viewmodel.DisableAdsButtonViewModel

@Deprecated("Используется внешняя кнопка")
@Composable
public fun DisableAdsButton(
    modifier: Modifier = Modifier,
    viewModel: DisableAdsButtonViewModel,
) {
    // The Context is read here during composition because the click lambda runs outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    DisableAdsButtonInternal(
        modifier = modifier,
        onClickListener = { viewModel.onClick(context) }
    )
}

@Deprecated("Используется внешняя кнопка")
@Composable
internal fun DisableAdsButtonInternal(
    modifier: Modifier = Modifier,
    onClickListener: Function0<Unit> = {},
) {
    // Both counter tags are empty here, unlike the countdown banner. With the default listener, a
    // tap does nothing.
    BigButton(
        modifier = modifier,
        leftCounter = "",
        centerCounter = "",
        label = "Отключить рекламу",
        isBold = true,
        color = Colors.removeAdsButtonColor,
        onClick = onClickListener,
    )
}
