package one.premier.shared.nav3router

/**
 * A navigation command on a backstack of screens of type [T]: [Push], [Pop], [PopTo],
 * [ReplaceCurrent] or [ResetToRoot]. Covariant, so the screen-less commands serve every backstack.
 */
public sealed interface Command<out T : Any>
