package one.premier.altcraft.fms;

public final class R {
}
