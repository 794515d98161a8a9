package valvovia

import android.view.WindowInsetsAnimationController
import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.CoroutineScope

/**
 * Анимирует отступ от [mCurrentBottom] до [endValue], после чего завершает работу [controller]
 * и освобождает ссылку на него в [insetsAnimationScrollConnection].
 */
fun InsetsAnimationSuspendLambda(
    mCurrentBottom: Int,
    initialVelocity: Float,
    endValue: Int,
    controller: WindowInsetsAnimationController,
    isShown: Boolean,
    insetsAnimationScrollConnection: InsetsAnimationScrollConnection
): suspend CoroutineScope.() -> Unit = {
    // Анимация
    val mBottomAnimation = Animatable(mCurrentBottom.toFloat())
    mBottomAnimation.animateTo(
        endValue.toFloat(),
        initialVelocity = initialVelocity,
        block = InsetsAnimationValueLambda(insetsAnimationScrollConnection, 1),
    )
    controller.finish(isShown)
    insetsAnimationScrollConnection.controller = null
}
