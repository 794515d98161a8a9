package com.welvenex.postauthscreen

/**
 * Source of the post-auth screen's Koin scope (see postAuthScreenModule).
 */
class PostModalWindowController
