package ru.allevex.composecomponents;

public final class R {

}
