/*
 * Turns an Int resource id into its color, dimension or string by calling the matching Compose
 * resource function during composition.
 */
package ru.allevex.core.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

/*
 * ResourceExt
 * dimens / colors / strings by id
 */

@get:Composable
@get:ReadOnlyComposable
inline val Int.colorRes get() = colorResource(id = this)

/**
 * The dimension comes back as Dp.
 */
@get:Composable
@get:ReadOnlyComposable
inline val Int.dimenRes get() = dimensionResource(id = this)

@get:Composable
@get:ReadOnlyComposable
inline val Int.stringRes get() = stringResource(id = this)
