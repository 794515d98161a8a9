/*
 * An abstract base for running player requests and playlist requests asynchronously, with each
 * execute returning a Future of the response. Subclasses share a cached thread pool and a segment
 * acceptor, which stays null until it is set.
 */
package com.dorsaren.sdk;

import com.dorsaren.sdk.dto.PlayerRequest;
import com.dorsaren.sdk.dto.PlayerResponse;
import com.dorsaren.sdk.dto.PlaylistPlayerRequest;
import com.dorsaren.sdk.interfaces.BufferSizeGetter;
import com.dorsaren.sdk.interfaces.SegmentAcceptor;
import com.dorsaren.sdk.playlists.PlaylistTracker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public abstract class Dispatcher {

  protected ExecutorService executor = Executors.newCachedThreadPool();
  protected SegmentAcceptor segmentAcceptor = null;

  public abstract Future<PlayerResponse> execute(PlayerRequest request);

  public abstract Future<PlayerResponse> execute(PlaylistPlayerRequest request, PlaylistTracker tracker);

  public void setSegmentAcceptor(SegmentAcceptor segmentAcceptor) {
    this.segmentAcceptor = segmentAcceptor;
  }


  public abstract void setBufferSizeGetter(BufferSizeGetter bufferSizeGetter);
  public abstract void release();
}
