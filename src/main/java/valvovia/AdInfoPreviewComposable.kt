/*
 * Renders AdInfoViewInternal with fixed sample title and expanded-info values, called with a
 * modifier, a Composer and change flags. It skips the body when the modifier is unchanged and the
 * composer allows skipping, and wraps the body in trace events while tracing is active.
 */
package valvovia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import ru.renritec.adsdk.ui.mobile.internal.view.adinfoview.composable.AdInfoViewInternal
import ru.renritec.adsdk.ui.mobile.internal.view.adinfoview.viewmodel.AdInfoViewModel

/** Composable content showing the ad info view with sample title data. */
object AdInfoPreviewComposable : Function3<Any?, Any?, Any?, Any?> {
	override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
		val modifier = p1 as Modifier
		val composer = p2 as Composer
		var changed = (p3 as Number).toInt()
		// When bits 1 to 2 carry no modifier state yet, they are set to 4 if the composer sees a
		// changed modifier, or to 2 if it is the same.
		if ((changed and 6) == 0) {
			changed = changed or (if (composer.changed(modifier)) 4 else 2)
		}
		// The masked value is 18 only with bit 0 clear, bit 16 set and modifier state 2
		// (unchanged).
		if ((changed and 0x13) == 18 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			if (isTraceInProgress()) {
				traceEventStart(-1892283636, changed, -1,
					"ru.renritec.adsdk.ui.mobile.internal.adlayout.ComposableSingletons\$LandscapeAdLayoutKt.lambda-8.<anonymous> (LandscapeAdLayout.kt:129)")
			}
			// Only the modifier's change bits (changed and 0xe) are forwarded, combined with the
			// fixed flag 0x30.
			AdInfoViewInternal(modifier, true,
				AdInfoViewModel.AdTitleInfo("\u0421\u043e\u0446\u0438\u0430\u043b\u044c\u043d\u0430\u044f \u0440\u0435\u043a\u043b\u0430\u043c\u0430",
					AdInfoViewModel.AdTitleInfo.ExpandedInfo("\u041e\u041e\u041e \u0420\u043e\u0433\u0430 \u0438 \u041a\u043e\u043f\u044b\u0442\u0430, \u0418\u041d\u041d 123123123123",
						"asd123sad")), null, composer, (changed and 0xe) or 0x30, 8)
			if (isTraceInProgress()) {
				traceEventEnd()
			}
		}
		return Unit
	}
}
