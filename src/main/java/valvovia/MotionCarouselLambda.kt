/*
 * Holds every argument of one MotionCarousel call, so that the call can be replayed later with a
 * Composer. invoke ignores its flags argument. It passes the stored changed mask with its lowest
 * bit set through updateChangedFlags, and passes dirtyFlags unchanged.
 */
@file:OptIn(androidx.constraintlayout.compose.ExperimentalMotionApi::class)

package valvovia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.constraintlayout.compose.MotionCarousel
import androidx.constraintlayout.compose.MotionScene

import kotlin.jvm.internal.Lambda

class MotionCarouselLambda(val scene: MotionScene,
			val startState: Int, val endState: Int, val startSetName: String,
			val endSetName: String, val motionTag: String, val isEnabled: Boolean,
			val onProgress: Function1<Any?, Unit>, val changed: Int, val dirtyFlags: Int) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
	
	override fun invoke(composer: Composer, flags: Int): Unit {
		MotionCarousel(
			scene,
			startState,
			endState,
			startSetName,
			endSetName,
			motionTag,
			isEnabled,
			onProgress,
			composer,
			updateChangedFlags(changed or 1),
			dirtyFlags,
		)
	}
	
}
