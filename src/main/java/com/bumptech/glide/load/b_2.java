/*
 * A cache key updater that writes nothing, so this option's value leaves the digest unchanged.
 */
package com.bumptech.glide.load;

import java.security.MessageDigest;

public final class b_2 implements Option.CacheKeyUpdater {
   
   @Override
   public final void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
   }
}
