/*
 * Runs the effect once when the composition remembers this object; forgetting or abandoning it
 * does nothing.
 */
package valvovia

import androidx.compose.runtime.RememberObserver

class RememberedEffect(val effect: Function0<Unit>) : RememberObserver {
	override fun onRemembered() {
		effect()
	}
	
	override fun onForgotten() {
	}
	
	override fun onAbandoned() {
	}
}
