package ru.renritec.player.merging;

public final class R {
}
