/*
 * Turns one MutableState into a single-argument callback whose behaviour is chosen by kind. Most
 * kinds cast the argument to the type they expect and write it, or a value derived from it, into
 * state: layout positions, sizes, bounds, text layouts, toggled flags or a running float sum.
 * Kinds 12, 13, 20 and 21–26 pass state to functions declared elsewhere. Kinds 19 and 21–26 return
 * what the called function returns, and every other kind returns Unit. Passing an argument of the
 * wrong type for the chosen kind throws ClassCastException.
 */
package valvovia

import android.graphics.Bitmap
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.material3.TimePickerKt
import androidx.compose.material3.WideNavigationRailKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlin.math.roundToInt
import one.premier.features.shorts.businesslayer.player.Media3Player
import one.premier.handheld.presentationlayer.compose.organisms.showcases.blur.ViewingProgressPopupBlurBehindDisposable
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.email.confirm.presentation.`EmailConfirmControllerKt$a`
import ru.evtatia.sdk.auth.email.enter.presentation.`EmailEnterControllerKt$a`
import ru.evtatia.sdk.auth.login.presentation.LoginEnterControllerKt
import ru.evtatia.sdk.auth.phone.confirm.presentation.`PhoneConfirmControllerKt$a`
import ru.evtatia.sdk.auth.phone.countries.presentation.`PhoneCountriesBottomSheetPreviewKt$a`
import ru.evtatia.sdk.auth.phone.enter.presentation.`PhoneEnterControllerKt$a`

class PositionCaptureLambda(@JvmField val state: MutableState<Any?>, @JvmField val kind: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      // The text is ignored; state is always set to false.
      0 -> {
        val text = p1 as String
        state.value = false
        Unit
      }
      // Kinds 1, 10 and 11 ignore the argument and flip the stored flag, so state must already
      // hold a non-null Boolean or the cast throws.
      1 -> {
        val it = p1 as Boolean
        state.value = !(state.value as Boolean)
        Unit
      }
      // Stores the measured width in pixels as an Int.
      2 -> {
        val it = p1 as LayoutCoordinates
        state.value = it.size.width
        Unit
      }
      // Rounds the root-relative y to the nearest Int, e.g. 12.5f becomes 13.
      3 -> {
        val it = p1 as LayoutCoordinates
        state.value = it.positionInRoot().y.roundToInt()
        Unit
      }
      4 -> {
        val it = p1 as Selection?
        state.value = it
        Unit
      }
      // Adds each delta to the stored number, e.g. 10f plus -3f stores 7f; state must already hold
      // a Number.
      5 -> {
        val delta = p1 as Float
        state.value = (state.value as Number).toFloat() + delta
        Unit
      }
      // A null state counts as not paused, so the first call pauses the player and stores true,
      // and the next call plays it and stores false.
      6 -> {
        val mediaPlayer = p1 as Media3Player
        val value = state.value as Boolean?
        val isPaused = value ?: false
        if (isPaused) {
          mediaPlayer.player.play()
        } else {
          mediaPlayer.player.pause()
        }
        state.value = !isPaused
        Unit
      }
      // The origin comes from boundsInRoot, which may be clipped, but the width and height come
      // from the full measured size.
      7 -> {
        val it = p1 as LayoutCoordinates
        val bounds = it.boundsInRoot()
        state.value = Rect(Offset(bounds.left, bounds.top), it.size.toSize())
        Unit
      }
      // Kinds 8 and 9 behave the same: they store the size as it is.
      8 -> {
        val it = p1 as IntSize
        state.value = it
        Unit
      }
      9 -> {
        val it = p1 as IntSize
        state.value = it
        Unit
      }
      10 -> {
        val it = p1 as Boolean
        state.value = !(state.value as Boolean)
        Unit
      }
      11 -> {
        val it = p1 as Boolean
        state.value = !(state.value as Boolean)
        Unit
      }
      // Kinds 12 and 13 pass state and the nullable value to two different TimePickerKt helpers.
      12 -> {
        val it = p1 as TextFieldValue?
        TimePickerKt.`_access$TimeInputImpl$lambda$19`(state, it)
        Unit
      }
      13 -> {
        val it = p1 as TextFieldValue?
        TimePickerKt.`_access$TimeInputImpl$lambda$23`(state, it)
        Unit
      }
      // Stores the unrounded root-relative Offset.
      14 -> {
        val it = p1 as LayoutCoordinates
        state.value = it.positionInRoot()
        Unit
      }
      // toInt truncates toward zero, e.g. 12.9f gives 12, unlike kinds 3 and 18, which round.
      15 -> {
        val coordinates = p1 as LayoutCoordinates
        val offset = coordinates.positionInRoot().x.toInt()
        state.value = offset
        Unit
      }
      16 -> {
        // Null is accepted and clears the stored coordinates.
        val it = p1 as LayoutCoordinates?
        state.value = it
        Unit
      }
      // State is written only when the window-relative rect differs from the stored value.
      17 -> {
        val coordinates = p1 as LayoutCoordinates
        val bounds = coordinates.boundsInWindow()
        val newBounds = Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)
        if (newBounds != state.value) {
          state.value = newBounds
        }
        Unit
      }
      18 -> {
        val layoutCoordinates = p1 as LayoutCoordinates
        val y = layoutCoordinates.positionInRoot().y
        state.value = y.roundToInt()
        Unit
      }
      // Reads the bitmap when the effect runs and returns the effect result built from it, not
      // Unit.
      19 -> {
        p1 as DisposableEffectScope
        val bitmap = state.value as Bitmap?
        ViewingProgressPopupBlurBehindDisposable(bitmap)
      }
      // The offset is ignored and true is always passed.
      20 -> {
        val offset = p1 as Offset?
        WideNavigationRailKt.`_access$Scrim_3J_VO9M$lambda$29`(state, true)
        Unit
      }
      // Kinds 21–26 pass state and the cast argument to helpers and return their result unchanged.
      21 -> {
        `EmailConfirmControllerKt$a`.a(state, p1 as OffsetDateTime?)
      }
      22 -> {
        `EmailEnterControllerKt$a`.a(state, p1 as OffsetDateTime?)
      }
      23 -> {
        LoginEnterControllerKt.c(state, p1 as OffsetDateTime?)
      }
      24 -> {
        `PhoneConfirmControllerKt$a`.a(state, p1 as OffsetDateTime?)
      }
      25 -> {
        `PhoneCountriesBottomSheetPreviewKt$a`.a(state, p1 as CountryCallingCode?)
      }
      26 -> {
        `PhoneEnterControllerKt$a`.a(state, p1 as OffsetDateTime?)
      }
      // Kinds 27 and 28 and the else branch all store the text layout result.
      27 -> {
        val it = p1 as TextLayoutResult
        state.value = it
        Unit
      }
      28 -> {
        val it = p1 as TextLayoutResult
        state.value = it
        Unit
      }
      else -> {
        // Any kind other than 0–28, including a negative one, falls through to here.
        val textLayoutResult = p1 as TextLayoutResult
        state.value = textLayoutResult
        Unit
      }
    }
  }

}
