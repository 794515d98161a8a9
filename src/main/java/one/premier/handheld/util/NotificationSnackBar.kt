package one.premier.handheld.util

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import gpm.tnt_premier.databinding.LayoutNotificationSnackbarBinding

/**
 * A snackbar on this view drawn with layout_notification_snackbar: the message, an error icon shown
 * when [isError] is set, and a close button that dismisses it.
 */
fun View.notificationSnackBar(@StringRes messageRes: Int, isError: Boolean = false): Snackbar {
    val snackbar = Snackbar.make(this, messageRes, Snackbar.LENGTH_LONG)
    val binding = LayoutNotificationSnackbarBinding.inflate(LayoutInflater.from(context))
    binding.message.setText(messageRes)
    binding.error.isVisible = isError
    binding.close.setOnClickListener { snackbar.dismiss() }
    // The own layout replaces the default content, on a transparent background.
    (snackbar.view as Snackbar.SnackbarLayout).apply {
        setBackgroundColor(Color.TRANSPARENT)
        removeAllViews()
        addView(binding.root)
    }
    return snackbar
}
