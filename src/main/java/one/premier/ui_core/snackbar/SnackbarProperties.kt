package one.premier.ui_core.snackbar

/**
 * Properties of a snackbar's look.
 */
object SnackbarProperties {

    /**
     * Kind of message, shown by the snackbar's icon.
     */
    enum class Type {
        Success,
        Error,
        Neutral,
    }
}
