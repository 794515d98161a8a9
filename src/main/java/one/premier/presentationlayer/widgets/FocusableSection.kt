/*
 * Adds no behavior to LinearLayoutCompat; its only constructor requires a non-null AttributeSet,
 * as supplied by layout inflation.
 */
package one.premier.presentationlayer.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat

class FocusableSection(context: Context, attributeSet: AttributeSet) :
    LinearLayoutCompat(context, attributeSet)
