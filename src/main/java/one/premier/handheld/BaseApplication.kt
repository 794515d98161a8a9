package one.premier.handheld

/**
 *
 *  Базовый класс приложения
 *
 */
internal abstract class BaseApplication : AbstractApplication()
