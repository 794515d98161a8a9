/*
 * Lists the two layout slots of a collapsing toolbar scaffold.
 */
package me.onebone.toolbar;

public enum CollapsingToolbarScaffoldContent{
    Toolbar,
    Body,
}
