/*
 * Holds one optional Bitmap in a view model, so it can be stored with saveBitmap and read back
 * through bitmap.
 */
package one.premier.handheld.presentationlayer.models

import android.graphics.Bitmap
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel

@StabilityInferred(parameters = 0)
class ApplyThemeViewModel : ViewModel() {
    private var _bitmap: Bitmap? = null

    val bitmap: Bitmap?
        get() = _bitmap

    fun saveBitmap(bitmap: Bitmap?) {
        _bitmap = bitmap
    }
}
