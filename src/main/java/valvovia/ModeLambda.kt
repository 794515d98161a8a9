/*
 * One class serves two unrelated roles, chosen by how it is invoked. As a Koin factory it builds
 * an error handler, and as a composable it draws one of two icons chosen by mode. flag means
 * something different in each role.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package valvovia

import androidx.compose.material.Icon
import androidx.compose.material.internal.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import one.premier.base.errors.mapper.ErrorHandlerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ModeLambda(@JvmField val flag: Boolean, @JvmField val mode: Int) {

    // Koin factory for the error handler.
    operator fun invoke(scope: Scope, parameters: ParametersHolder): ErrorHandlerImpl {
        // The handler receives the inverse of flag, so true passes false.
        return ErrorHandlerImpl(!flag)
    }

    @Composable
    operator fun invoke() {
        // Mode 1 rotates the arrow 180 degrees when flag is true and 360 degrees otherwise, which
        // looks the same as no rotation. Any other mode, including 0, draws the volume icon: the
        // off icon when flag is true and the on icon when it is false, tinted with the contrast
        // color.
        when (mode) {
            // Trailing icon of an exposed dropdown menu, turned over while expanded.
            1 -> Icon(
                Icons.Filled.ArrowDropDown,
                "Trailing icon for exposed dropdown menu",
                Modifier.rotate(if (flag) 180.0f else 360.0f)
            )
            // Volume button of the shorts screen.
            else -> Icon(
                painterResource(
                    if (flag) one.premier.features.shorts.R.drawable.ic_volume_off
                    else one.premier.features.shorts.R.drawable.ic_volume_on
                ),
                null,
                tint = colorResource(gpm.tnt_premier.uikit.R.color.color_icon_contrast)
            )
        }
    }
}
