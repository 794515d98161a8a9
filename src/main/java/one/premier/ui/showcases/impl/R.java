package one.premier.ui.showcases.impl;

public final class R {
}
