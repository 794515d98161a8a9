package one.premier.ui.unsubscribe.handheld.impl;

public final class R {
}
