package one.premier.ui.mobile.widgets.tabitem

/**
 * The states and types a tab item is drawn in; TabItemColors and TabItemTokens pick colours and
 * sizes per entry.
 */
object TabItemProperties {

    enum class State {
        Active,
        Focus,
        Skeleton,
    }

    enum class Type {
        Primary,
        Secondary,
        GhostL,
        GhostS,
        Round,
        SwipeTabL,
        SwipeTabS,
    }

    fun isSwipeType(type: Type): Boolean = type == Type.SwipeTabL || type == Type.SwipeTabS
}
