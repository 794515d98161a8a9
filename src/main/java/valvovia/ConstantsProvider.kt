/*
 * Works as a no-argument factory that returns a fixed value chosen by the id given at
 * construction. Ids 0, 14, 18, 27 and 28 evaluate their expression again on every call, while the
 * other ids return existing objects, strings, Unit or null.
 */
package valvovia

import androidx.compose.animation.core.tween
import androidx.compose.material3.DefaultNavigationBarOverride
import androidx.compose.material3.DefaultNavigationRailOverride
import androidx.compose.ui.graphics.Color
import coil3.network.CacheStrategy
import gpm.tnt_premier.features.account.businesslayer.flags.CancelSubscriptionFeatureFlag
import one.premier.features.onboardings.impl.data.network.entity.OnboardingsCountElementDto
import one.premier.features.onboardings.impl.data.network.entity.OnboardingsCountRequestDto
import one.premier.shared.nav3router.Router
import one.premier.ui_core.shimmer.ShimmerEffect

class ConstantsProvider(private val id: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (id) {
            // A two-color shimmer (Yellow, DarkGray) animated by a 500 ms tween with no delay;
            // 100f and 45f are passed positionally.
            0 -> ShimmerEffect(
                100f,
                listOf(Color.Yellow, Color.DarkGray),
                45f,
                tween(500, 0)
            )
            1 -> "Failed to load MSS data"
            2 -> "Failed to load MssData"
            3 -> DefaultNavigationBarOverride
            // Ids 4–13, 17, 19–23, 26 and any id outside 0–28 yield Unit, while id 15 alone yields
            // null, so callers can tell those cases apart.
            4 -> Unit
            5 -> Unit
            6 -> Unit
            7 -> Unit
            8 -> Unit
            9 -> Unit
            10 -> Unit
            11 -> Unit
            12 -> Unit
            13 -> Unit
            14 -> Router()
            15 -> null
            16 -> DefaultNavigationRailOverride
            17 -> Unit
            18 -> CancelSubscriptionFeatureFlag()
            19 -> Unit
            20 -> Unit
            21 -> Unit
            22 -> Unit
            23 -> Unit
            // Ids 24 and 25 both return the same CacheStrategy.DEFAULT.
            24 -> CacheStrategy.DEFAULT
            25 -> CacheStrategy.DEFAULT
            26 -> Unit
            27 -> OnboardingsCountElementDto.actionsSerializer()
            28 -> OnboardingsCountRequestDto.createElementsSerializer()
            else -> Unit
        }
    }
}
