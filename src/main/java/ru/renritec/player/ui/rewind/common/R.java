package ru.renritec.player.ui.rewind.common;

public final class R {
}
