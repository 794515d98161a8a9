package one.premier.base.navigation;

public final class R {
}
