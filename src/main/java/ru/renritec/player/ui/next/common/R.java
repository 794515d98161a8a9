package ru.renritec.player.ui.next.common;

public final class R {
}
