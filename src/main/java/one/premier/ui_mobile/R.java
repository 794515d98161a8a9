package one.premier.ui_mobile;

public final class R {
}
