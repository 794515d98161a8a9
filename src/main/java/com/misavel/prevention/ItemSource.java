/*
 * A contract for an item that has a name and an AdIdProvider source.
 */
package com.misavel.prevention;

public interface ItemSource
{
    String getName();

    AdIdProvider getSource();
}
