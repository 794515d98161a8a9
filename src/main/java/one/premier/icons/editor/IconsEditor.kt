package one.premier.icons.editor

/**
 * Holds the editor icons.
 */
public object IconsEditor
