package one.premier.base.redux;

public final class R {
}
