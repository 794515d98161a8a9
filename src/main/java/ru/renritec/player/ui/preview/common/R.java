package ru.renritec.player.ui.preview.common;

public final class R {
}
