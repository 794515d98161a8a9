package gpm.tnt_premier.handheld.presentationlayer.objects

/**
 * Способ решения проблемы
 */
sealed class RecoveryType {
    /** Сменить профиль */
    object ChangeProfile : RecoveryType()

    /** Перейти в настройки */
    object GoToSettings : RecoveryType()

    /** Выйти */
    object Logout : RecoveryType()
}
