/*
 * Holds an age threshold with the title, text, confirm and decline strings for an age prompt.
 */
package gpm.tnt_premier.objects.account

@Deprecated("Убрать этот маппинг, когда AppConfig переедет в objects")
data class AgeConfirmModel(
    val age: Int,

    val title: String,
    val text: String,

    val confirm: String,
    val decline: String,
)
