package one.premier.base.player.misc;

public final class R {
}
