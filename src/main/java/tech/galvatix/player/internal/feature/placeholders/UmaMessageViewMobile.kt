/*
 * Shows the player's message view on mobile, with an optional back button in its top panel. The
 * button is added only when the constructor allows it and the latest fetched error asks for one.
 * That request is kept in backButtonEnabled, so a configuration change can rebuild the button with
 * margins and visibility for the new screen state. Each path removes any button with the same id
 * before adding a new one, so repeated calls do not stack buttons. Event code 28 removes the
 * button, and a click on it sends event code 47 through the event manager.
 */
package tech.galvatix.player.internal.feature.placeholders

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.screenstate.ScreenState
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.internal.core.utils.getDimen
import tech.galvatix.player.internal.core.widget.UmaBackImageView
import tech.galvatix.player.internal.feature.content.uma.domain.model.error.UserError
import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.statistic.EventBundle

internal class UmaMessageViewMobile @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        displayLoader: Boolean,
        private val showBackButton: Boolean,
        private val eventManager: EventManager,
    ) : UmaMessageView(context, attrs, defStyleAttr, displayLoader) {
        // Set only by the last handled error and false until one arrives, so a configuration
        // change before any error adds no button.
        private var backButtonEnabled: Boolean = false

        override val playerEvents: IntArray
            get() = super.playerEvents + 28

        override fun onConfigurationChanged(newConfig: Configuration?) {
            // The button is rebuilt rather than reused because its margins and visibility are
            // computed from the screen state when it is created.
            binder.umaTopPanel.removeView(findViewById(R.id.uma_back_button))
            if (showBackButton && backButtonEnabled) {
                binder.umaTopPanel.addView(createBackButton())
            }
            super.onConfigurationChanged(newConfig)
        }

        override fun onErrorFetched(data: Any?) {
            // Data of any other type returns early, leaving the button, the flag and the parent's
            // handling untouched.
            val userError =
                when (data) {
                    is UmaErrorType -> data.toUserError()
                    is UserError -> data
                    else -> return
                }
            binder.umaTopPanel.removeView(findViewById(R.id.uma_back_button))

            // A null backButton value counts as false.
            backButtonEnabled = userError.backButton ?: false
            if (showBackButton && backButtonEnabled) {
                binder.umaTopPanel.addView(createBackButton())
            }
            super.onErrorFetched(data)
        }

        override fun onEvent(
            event: Int,
            data: EventBundle?,
        ) {
            when (event) {
                // Code 28 only removes the button and is not passed to the parent;
                // backButtonEnabled is kept, so the next configuration change adds the button back
                // if it is still enabled.
                28 -> {
                    binder.umaTopPanel.removeView(findViewById(R.id.uma_back_button))
                }

                else -> {
                    super.onEvent(event, data)
                }
            }
        }

        private fun createBackButton(): UmaBackImageView {
            return UmaBackImageView(context).apply {
                id = R.id.uma_back_button
                layoutParams =
                    LinearLayout.LayoutParams(
                        resources.getDimensionPixelSize(R.dimen.uma_back_image_width_outer),
                        resources.getDimensionPixelSize(R.dimen.uma_bottom_image_height_outer),
                    )
                // LinearLayout.LayoutParams extends MarginLayoutParams, so this cast succeeds on
                // the params set just above.
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Both margins pick a landscape-fullscreen, portrait-fullscreen or default
                    // dimension; in FULLSCREEN_PORTRAIT, for example, both use the portrait
                    // values.
                    topMargin =
                        getDimen(
                            when (ScreenStateResolver.screenState) {
                                ScreenState.FULLSCREEN_LANDSCAPE -> R.dimen.uma_top_container_vertical_padding_fullscreen_mode
                                ScreenState.FULLSCREEN_PORTRAIT -> R.dimen.uma_top_container_vertical_padding_fullscreen_portrait
                                else -> R.dimen.uma_top_container_vertical_padding
                            },
                        )
                    marginStart =
                        getDimen(
                            when (ScreenStateResolver.screenState) {
                                ScreenState.FULLSCREEN_LANDSCAPE -> R.dimen.uma_control_panel_front_guide_margin_fullscreen
                                ScreenState.FULLSCREEN_PORTRAIT -> R.dimen.uma_control_panel_front_guide_margin_fullscreen_portrait
                                else -> R.dimen.uma_control_panel_front_guide_margin
                            },
                        )
                }
                // Only shown in fullscreen (landscape or portrait)
                visibility =
                    when (ScreenStateResolver.screenState) {
                        // Outside fullscreen the button stays attached but GONE, so it takes no
                        // space in the panel.
                        ScreenState.FULLSCREEN_LANDSCAPE, ScreenState.FULLSCREEN_PORTRAIT -> VISIBLE
                        else -> GONE
                    }
                isClickable = true
                // A click only sends code 47; the button itself is not removed here.
                setOnClickListener { eventManager.notify(47) }
            }
        }
    }
