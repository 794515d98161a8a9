package one.premier.base.composekit;

public final class R {
}
