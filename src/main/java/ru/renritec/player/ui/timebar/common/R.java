package ru.renritec.player.ui.timebar.common;

public final class R {
}
