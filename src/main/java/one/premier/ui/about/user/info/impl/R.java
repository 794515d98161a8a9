package one.premier.ui.about.user.info.impl;

public final class R {
}
