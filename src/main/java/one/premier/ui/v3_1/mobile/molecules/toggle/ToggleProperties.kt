package one.premier.ui.v3_1.mobile.molecules.toggle

/**
 * The states a toggle is drawn in: only Default is interactive, Disabled is dimmed, Skeleton
 * shows a shimmer placeholder.
 */
object ToggleProperties {

    enum class State {
        Default,
        Disabled,
        Skeleton,
    }
}
