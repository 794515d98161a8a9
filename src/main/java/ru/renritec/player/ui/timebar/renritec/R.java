package ru.renritec.player.ui.timebar.renritec;

public final class R {
}
