package one.premier.ui.about.handheld;

public final class R {
}
