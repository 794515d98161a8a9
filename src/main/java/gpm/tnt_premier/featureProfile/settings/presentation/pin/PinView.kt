/*
 * A horizontal row of single-digit EditText boxes for entering a PIN, with the box count taken
 * from the pinLength attribute (default 4). Typing a digit moves focus forward through a 1 ms
 * post, DEL moves it back through the key listener, and onFocusChange otherwise sends focus to the
 * first empty box. isDeleteMode and isLastDigit carry state between the text, key and focus
 * callbacks, while currentFocus marks the active box. After each text change, enteredListener
 * reports whether every box holds a digit.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.pin

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

import gpm.tnt_premier.featureProfile.R
import gpm.tnt_premier.featureProfile.settings.utils.DigitFilter

class PinView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), TextWatcher, View.OnFocusChangeListener, View.OnKeyListener {
  private val params: LinearLayout.LayoutParams
  private val textSize: Int
  private val pinBackground: Int = R.drawable.pin_background

  /**
   * Set while a deletion is in progress, so the next focus gain is accepted as-is instead of being
   * redirected to the first empty box.
   */
  private var isDeleteMode = false
  /**
   * Set when the last box receives a digit, so the next DEL clears that box in place rather than
   * stepping back.
   */
  private var isLastDigit = false

  private var currentFocus: View? = null
  private val inputManager by lazy {
    context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
  }
  internal var enteredListener: ((isEntered: Boolean) -> Unit)? = null
  private val entries: List<EditText>

  private var pinLength = 4

  // Index of the focused entry, 0 when none of the entries has focus
  val currentTag
    get() = maxOf(0, entries.indexOf(currentFocus))

  /**
   * Empty boxes add nothing, so a partly entered PIN yields a shorter string, e.g. "12" with four
   * boxes.
   */
  val value get() = entries.fold(StringBuilder()) { acc, edit -> acc.append(edit.text.toString()) }.toString()

  var enterListener: (() -> Unit)? = null

  init {
    val width = context.resources.getDimensionPixelSize(R.dimen.pin_width)
    val height = context.resources.getDimensionPixelSize(R.dimen.pin_height)
    val padding = context.resources.getDimensionPixelSize(R.dimen.pin_split_width) / 2
    textSize = context.resources.getDimensionPixelSize(R.dimen.pin_text_size)
    params = LayoutParams(
      width,
      height
    ).apply {
      setMargins(padding, padding, padding, padding)
    }
    gravity = Gravity.CENTER
    removeAllViews()
    setWillNotDraw(false)
    if (attrs != null) {
      val array = context.obtainStyledAttributes(
        attrs,
        R.styleable.PinView,
        defStyleAttr,
        0
      )
      // Must be read before entries is built below, because the box count is fixed once.
      pinLength = array.getInt(R.styleable.PinView_pinLength, pinLength)
      array.recycle()
    }
    orientation = HORIZONTAL
    entries = (0 until pinLength).toList().map {
      EditText(context).also { editText ->
        addView(editText)
        with(editText) {
          tag = it.toString()
          textSize = this@PinView.textSize.toFloat()
          layoutParams = params
          gravity = Gravity.CENTER
          isCursorVisible = false
          hint = ""
          // Returning false lets the EditText still handle the touch, while PinView.requestFocus
          // routes focus to the current box.
          setOnTouchListener { _, _ ->
            this@PinView.requestFocus()
            false
          }
          setTextColor(Color.WHITE)
          setBackgroundResource(pinBackground)
          setPadding(0, 0, 0, 0)
          setRawInputType(InputType.TYPE_CLASS_PHONE)
          // LengthFilter(1) caps each box at one character.
          filters = arrayOf(DigitFilter(), InputFilter.LengthFilter(1))
          addTextChangedListener(this@PinView)
          onFocusChangeListener = this@PinView
          setOnKeyListener(this@PinView)
        }
      }
    }
  }

  override fun afterTextChanged(s: Editable) = Unit

  override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

  override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    // Empty text means a box was cleared, either by the user or by the setText("") calls in onKey.
    if (s.length == 0) {
      isDeleteMode = true

      if (entries[currentTag].text.isNotEmpty())
        entries[currentTag].setText("")
    }
    else {
      if (currentFocus == null) return

      if (currentTag == pinLength - 1)
        isLastDigit = true
      else
        // Move focus to the next entry once the digit has been applied
        postDelayed({ entries.getOrNull(currentTag + 1)?.apply { isEnabled = true }?.requestFocus() }, 1L)
    }

    // Only the current box and earlier ones stay enabled. With currentTag 1 of 4, boxes 0 and 1
    // are enabled and 2 and 3 are disabled, and the posted runnable above re-enables the next box.
    entries.onEachIndexed { index, edit ->
      edit.isEnabled = index <= currentTag
    }
    enteredListener?.invoke(
      entries.all { it.text.toString().isNotEmpty() && regex.matches(it.text.toString()) }
    )
  }

  override fun onFocusChange(v: View, hasFocus: Boolean) {
    if (!hasFocus) return
    if (isDeleteMode) {
      currentFocus = v
      isDeleteMode = false
      return
    }

    // With boxes "1", "", "", focus landing on box 2 is moved to box 1. If every box is filled,
    // the last box is the target.
    val nextEmpty = entries.firstOrNull { it.length() == 0 } ?: entries.last()
    if (nextEmpty == v) {
      currentFocus = v
      inputManager?.showSoftInput(v, 0)
    }
    else {
      nextEmpty.requestFocus()
    }
  }

  override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
    // Key-down events return false and pass through, so each key is handled once.
    if (event.action != KeyEvent.ACTION_UP) return false

    when (keyCode) {
      KeyEvent.KEYCODE_ENTER -> {
        enterListener?.invoke()
        return true
      }
      KeyEvent.KEYCODE_DEL -> {
        val current = entries[currentTag]

        if (currentTag == pinLength - 1 && isLastDigit) {
          current.setText("")
          isLastDigit = false
        }
        else if (currentTag > 0) {
          isDeleteMode = true
          // If the current box is already empty, focus steps back first, and isDeleteMode makes
          // onFocusChange accept the previous box as current.
          if (current.length() == 0)
            entries[currentTag - 1].requestFocus()
          current.setText("")
        }
        else {
          current.setText("")
        }
        return true
      }
    }
    return false
  }

  override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
    // Focus goes to the box at currentTag, and the soft keyboard is requested against the first
    // box.
    val result = entries[currentTag].requestFocus()
    inputManager?.showSoftInput(entries[0], 0)
    return result
  }

  companion object {
    val regex = "[0-9]*".toRegex()
  }

}
