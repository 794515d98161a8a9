package one.premier.ui.top.bar.handheld;

public final class R {
}
