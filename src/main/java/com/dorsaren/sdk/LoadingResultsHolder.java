/*
 * Lets requests with the same tag share a single pending response Future. Each put or get adds a
 * reference, each remove drops one, and the entry is discarded at zero, telling the caller to free
 * the response.
 */
package com.dorsaren.sdk;

import com.dorsaren.sdk.dto.PlayerRequest;
import com.dorsaren.sdk.dto.PlayerResponse;

import java.util.HashMap;
import java.util.concurrent.Future;

public class LoadingResultsHolder {

  private final HashMap<Object, FutureEntry> entries = new HashMap<>();

  public synchronized Future<PlayerResponse> getResult(PlayerRequest request) {
    FutureEntry entry = entries.get(request.getTag());
    if (entry == null) {
      return null;
    }
    entry.acquire();
    entries.put(request.getTag(), entry);
    return entry.future;
  }

  public synchronized void putResult(PlayerRequest request, Future<PlayerResponse> future) {
    FutureEntry entry = entries.get(request.getTag());
    // For a tag that is already held, the existing Future is kept and the passed Future is not
    // stored; only the count rises.
    if (entry != null) {
      entry.acquire();
      entries.put(request.getTag(), entry);
    } else {
      entry = new FutureEntry(future);
      entry.acquire();
      entries.put(request.getTag(), entry);
    }
  }

  public synchronized boolean remove(PlayerRequest request) {
    FutureEntry entry = entries.get(request.getTag());
    if (entry != null) {
      entry.release();
      // A result of true means no request with this tag still holds the entry; for example, two
      // puts followed by two removes return false and then true.
      if (entry.refCount <= 0) {
        entries.remove(request.getTag());
        return true;
      }
    }
    return false;
  }

  // Reference-counted pending response shared by requests with the same tag.
  static final class FutureEntry {
    private int refCount = 0;
    final Future<PlayerResponse> future;
    FutureEntry(Future<PlayerResponse> future) {
      this.future = future;
    }
    final void release() {
      refCount--;
    }
    final void acquire() {
      refCount++;
    }
  }
}
