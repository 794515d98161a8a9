/*
 * A contract for anything that can hand out a HeldItem.
 */
package com.misavel.prevention;

public interface ItemHolder
{
    HeldItem getItem();
}
