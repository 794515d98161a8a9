package gpm.tnt_premier.navigation.models.email

/**
 * Unlike the other params classes, this one is not Serializable.
 */
data class EmailParams(
    val emailTo: String, //Адрес почты получателя
    val subject: String, //Заголовок сообщения
    val body: String, //Текст сообщения
    val attachmentPaths: List<String> //Список путей до файлов вложения
)
