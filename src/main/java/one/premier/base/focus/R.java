package one.premier.base.focus;

public final class R {
}
