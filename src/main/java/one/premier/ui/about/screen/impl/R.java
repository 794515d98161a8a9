package one.premier.ui.about.screen.impl;

public final class R {
}
