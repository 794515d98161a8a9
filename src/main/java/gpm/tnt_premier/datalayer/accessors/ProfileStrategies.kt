package gpm.tnt_premier.datalayer.accessors

/**
 * Chooses which profiles are left out of the user's subscription information.
 */
enum class ProfileStrategies {

    EXCLUDE_ALL, // текущий профиль исключить из информации о подписках пользователя
    EXCLUDE_MAIN, // главный профиль исключить из информации о подписках пользователя
    INCLUDE_ALL, // не исключать ничего подписках пользователя
    ;
}
