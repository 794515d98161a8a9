package com.welvenex.postauthscreen

/**
 * The post-auth screen's state, held per scope by statesOf.
 */
class PostAccountState
