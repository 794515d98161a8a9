/*
 * Keeps the given b_2 instance, an empty SparseArray, and two drawable resource ids read from
 * styled attributes: the end icon and the password toggle. Each id is 0 when its attribute is
 * absent.
 */
package valvovia;

import android.util.SparseArray;

import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.R;

public final class EndIconHelper {

  public final SparseArray endIconViews = new SparseArray<>();
  public final com.google.android.material.textfield.b_2 textInputLayout;
  public final int endIconDrawableRes;
  public final int passwordToggleDrawableRes;

  public EndIconHelper(com.google.android.material.textfield.b_2 textInputLayout, TintTypedArray a) {
    this.textInputLayout = textInputLayout;
    endIconDrawableRes = a.getResourceId(R.styleable.TextInputLayout_endIconDrawable, 0);
    passwordToggleDrawableRes =
        a.getResourceId(R.styleable.TextInputLayout_passwordToggleDrawable, 0);
  }
}
