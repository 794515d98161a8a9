/*
 * Empty marker interface that bounds the view type BasePresenter holds.
 */
package gpm.premier.component.deprecated.fragments

interface BaseView {
}
