/*
 * Deprecated sealed root of Success, Fail and Pending, which points callers to LoadState instead.
 */
package gpm.premier.component.presentationlayer

@Deprecated(
    message = "Для лучшей производительности приложения лучше использовать более продуманный LoadState",
    replaceWith = ReplaceWith("LoadState", "gpm.premier.component.presentationlayer.LoadState"),
    level = DeprecationLevel.WARNING
)
sealed class States<TYPE>
