package one.premier.ui.top.bar.handheld.impl;

public final class R {
}
