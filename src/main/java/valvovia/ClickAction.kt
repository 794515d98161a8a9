package valvovia

/**
 * A button's click callback that forwards to [onClick] only when the button's state lets it
 * act; [kind] tells which state [flag] holds: 1 loading (BaseButton), 2 selected (ButtonWithIcon),
 * 3 in progress (OutlinedProgressButton), 4 enabled (ProgressButton).
 */
class ClickAction(
    private val flag: Boolean,
    private val kind: Int,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val canClick = when (kind) {
            // The enabled flag is the only one that allows the click when set.
            4 -> flag
            // Loading, in progress or already selected: the click is dropped.
            else -> !flag
        }
        if (canClick) onClick()
    }
}
