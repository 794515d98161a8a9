@file:JvmName("GoogleReviewComponentKt")

package one.premier.feature.in_app_review.ui.impl.sdk

import android.content.Context
import android.content.ContextWrapper

import androidx.activity.ComponentActivity

/**
 * Get Activity from Context
 *
 * @return [ComponentActivity] or null if the context wraps none
 */
fun Context.getActivity(): ComponentActivity? {
    var context = this
    // Follows baseContext links until a ComponentActivity appears. It stops with null at the first
    // context that is not a wrapper.
    while (context is ContextWrapper) {
        if (context is ComponentActivity) return context
        context = context.baseContext
    }
    return null
}
