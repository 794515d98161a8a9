package one.premier.ui.showcases;

public final class R {
}
