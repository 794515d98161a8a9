package one.premier.ui_core;

public final class R {
}
