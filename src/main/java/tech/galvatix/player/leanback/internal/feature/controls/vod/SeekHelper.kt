/*
 * Tracks one directional seek session driven by remote keys and sizes each seek step.
 * openSeekSession sets the direction flags, the sign and the start time. getSeekTime then grows
 * the step as the session ages, and isCancelSeekSessionEvent spots the key release that ends the
 * session. clear() must run before another session can open. A key release with no session open
 * counts as a quick seek, and the optional animation component shows or hides the repeat icon.
 */
package tech.galvatix.player.leanback.internal.feature.controls.vod

import android.view.KeyEvent

import kotlin.math.max

import tech.galvatix.player.leanback.internal.feature.seek_animation.SeekAnimationComponent

class SeekHelper {
  private var playedBeforeSeek = false
  private var seekAnimationComponent: SeekAnimationComponent? = null
  private var leftSeekActive = false
  private var rightSeekActive = false
  /**
   * Set only by openSeekSession; while it is still 0, getSeekTime sees the whole epoch time as
   * elapsed and takes the largest steps.
   */
  private var seekStartTime: Long = 0
  private var seekDirection: Int = POSITIVE
  /**
   * Resets the direction and both flags so a new session can open; seekStartTime and
   * playedBeforeSeek keep their values.
   */
  fun clear() {
    seekDirection = POSITIVE
    leftSeekActive = false
    rightSeekActive = false
  }

  fun getQuickSeekTime(time: Long, keyCode: Int): Long {
    // Every key other than right or fast forward counts as backward, so time 10000 with
    // KEYCODE_DPAD_LEFT, or with any other key, gives -10000.
    val direction = if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) POSITIVE else NEGATIVE
    return time * direction
  }

  fun getQuickSeekTime(time: Long, isForward: Boolean): Long {
    return time * if (isForward) POSITIVE else NEGATIVE
  }

  fun getSeekTime(duration: Long): Long {
    val seconds = (System.currentTimeMillis() - seekStartTime) / 1000
    // Elapsed time is in whole seconds and when takes the first matching range, so 0..2 covers
    // anything under 3 s, 2..3 only catches 3, 3..4 only catches 4, and 5 or more falls to else.
    val percent = when (seconds) {
      in 0..2 -> .10f // Для первых 3 секунд шаг 0,1%
      in 2..3 -> .13f // Следующие ~1 секунду шаг 0,13%
      in 3..4 -> .16f // Следующие ~1 секунду шаг 0,16%
      else -> .2f // В дальнейшем 0,2%
    }
    // A one hour video (3600000 ms) at 1 s gives 3600 ms; a ten minute one gives 600 ms, which the
    // 1000 ms floor below replaces.
    val seekTime = (duration * percent / 100).toLong()
    val seconds1 = (System.currentTimeMillis() - seekStartTime) / 1000
    val timeStep = when (seconds1) {
      in 0..2 -> 1000L // Для первых 3 секунд шаг 1 секунда
      in 2..3 -> 1000L * 2 // Для следующих ~1 секунды шаг 2 секунды
      in 3..4 -> 1000L * 4 // Для следующих ~1 секунды шаг 4 секунды
      else -> 1000L * 6 // В дальнейшем шаг 6 секунд
    }

    return max(seekTime, timeStep) * seekDirection
  }

  /**
   * Only a key release (ACTION_UP) ends a session: either the key matching the active direction,
   * or up, down and the diagonals in either direction. Releasing DPAD_RIGHT during a left session
   * returns false. The flags are not reset here; clear() does that.
   */
  fun isCancelSeekSessionEvent(keyCode: Int, event: KeyEvent?): Boolean {
    var cancelNeeded = false

    if (leftSeekActive || rightSeekActive) {
      cancelNeeded = cancelNeeded or (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event != null && event.action == KeyEvent.ACTION_UP && rightSeekActive)
      cancelNeeded = cancelNeeded or (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD && event != null && event.action == KeyEvent.ACTION_UP && rightSeekActive)

      cancelNeeded = cancelNeeded or (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event != null && event.action == KeyEvent.ACTION_UP && leftSeekActive)
      cancelNeeded = cancelNeeded or (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND && event != null && event.action == KeyEvent.ACTION_UP && leftSeekActive)

      cancelNeeded = cancelNeeded or (keyCode == KeyEvent.KEYCODE_DPAD_UP && event != null && event.action == KeyEvent.ACTION_UP && (rightSeekActive || leftSeekActive))
      cancelNeeded = cancelNeeded or (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event != null && event.action == KeyEvent.ACTION_UP && (rightSeekActive || leftSeekActive))

      cancelNeeded = cancelNeeded or (keyCode == KeyEvent.KEYCODE_DPAD_UP_LEFT && event != null && event.action == KeyEvent.ACTION_UP && (rightSeekActive || leftSeekActive))
      cancelNeeded = cancelNeeded or (keyCode == KeyEvent.KEYCODE_DPAD_DOWN_LEFT && event != null && event.action == KeyEvent.ACTION_UP && (rightSeekActive || leftSeekActive))
      cancelNeeded = cancelNeeded or (keyCode == KeyEvent.KEYCODE_DPAD_DOWN_RIGHT && event != null && event.action == KeyEvent.ACTION_UP && (rightSeekActive || leftSeekActive))

    }

    if (cancelNeeded) return true

    // Иконка повтора скрывается только при отмене по KEYCODE_DPAD_UP_RIGHT
    val upRightCancelNeeded = keyCode == KeyEvent.KEYCODE_DPAD_UP_RIGHT && event != null && event.action == KeyEvent.ACTION_UP && (rightSeekActive || leftSeekActive)

    if (upRightCancelNeeded) {
      seekAnimationComponent?.hideUmaIcRepeat()
    }

    return upRightCancelNeeded
  }

  fun isPlayedBeforeSeek() = playedBeforeSeek

  fun isQuickSeekEvent(keyCode: Int, isCuepointVisible: Boolean, event: KeyEvent?): Boolean {
    // True only for a key release while no session is open; the arrow keys count only when no cue
    // point is visible.
    val repeatedLongPressEvent = event != null
      && event.action == KeyEvent.ACTION_UP
      && !leftSeekActive
      && !rightSeekActive

    var seekIsDone = false

    if (repeatedLongPressEvent) {
      seekIsDone = seekIsDone or (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && !isCuepointVisible)
      seekIsDone = seekIsDone or (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && !isCuepointVisible)
      seekIsDone = seekIsDone or (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND)
      seekIsDone = seekIsDone or (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD)

    }

    if (seekIsDone) {
      seekAnimationComponent?.showUmaIcRepeat(keyCode)
    }

    return seekIsDone
  }

  /**
   * Checks only the key code and that no session is open, not the event action, so repeated
   * presses after a session opens return false.
   */
  fun isSeekSessionStartEvent(keyCode: Int): Boolean {
    val isSeekEvent = keyCode == KeyEvent.KEYCODE_DPAD_LEFT ||
      keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ||
      keyCode == KeyEvent.KEYCODE_MEDIA_REWIND ||
      keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD

    return isSeekEvent && !leftSeekActive && !rightSeekActive
  }

  /**
   * Returns false and changes nothing while a session is open, so the first direction wins until
   * clear() runs.
   */
  fun openSeekSession(isLeft: Boolean): Boolean {
    // Если сессия перемотки уже открыта - ничего не делать
    if (leftSeekActive || rightSeekActive) return false

    // Установить направление сессии
    leftSeekActive = isLeft
    rightSeekActive = !isLeft

    // Записать время
    seekStartTime = System.currentTimeMillis()

    seekDirection = if (isLeft) NEGATIVE else POSITIVE

    return true
  }

  fun setPlayedBeforeSeek(isPlayed: Boolean) {
    playedBeforeSeek = isPlayed
  }

  internal fun setSeekAnimationComponent(seekComponent: SeekAnimationComponent) {
    seekAnimationComponent = seekComponent
  }

  fun updateDirection(keyCode: Int) {
    // Any key other than left or rewind, DPAD_UP included, sets a forward direction.
    seekDirection = if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) {
      NEGATIVE // Перемотка назад
    } else {
      POSITIVE // Перемотка вперед
    }
  }

  companion object {
    private const val NEGATIVE = -1
    private const val POSITIVE = 1
  }
}
