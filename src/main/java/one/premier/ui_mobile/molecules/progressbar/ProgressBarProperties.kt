package one.premier.ui_mobile.molecules.progressbar

import androidx.compose.runtime.State as ComposeState

object ProgressBarProperties {

    sealed interface Type {
        /**
         * Viewing progress: an optional text above an optional line; progress is read while
         * drawing, as a share from 0 to 1.
         */
        data class Viewing(
            val text: ComposeState<String>? = null,
            val progress: (() -> Float)? = null,
        ) : Type

        /**
         * Device memory: a text, an optional indicator text, and the shares (0 to 1) of memory in
         * use and of memory used by the application.
         */
        data class Memory(
            val text: ComposeState<String>,
            val indicatorText: ComposeState<String>? = null,
            val usedMemoryPercent: () -> Float,
            val applicationMemoryPercent: () -> Float,
        ) : Type
    }

    enum class State {
        Default,
        Skeleton,
    }
}
