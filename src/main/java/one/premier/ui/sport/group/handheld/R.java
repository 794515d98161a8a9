package one.premier.ui.sport.group.handheld;

public final class R {
}
