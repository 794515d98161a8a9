package one.premier.icons;

public final class R {
}
