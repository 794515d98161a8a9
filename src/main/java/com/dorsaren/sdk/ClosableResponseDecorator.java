/*
 * Streams a player response through NanoHTTPD and closes the underlying response only once the
 * shared results holder reports that the last request holding that tag has released it.
 */
package com.dorsaren.sdk;

import com.dorsaren.sdk.dto.PlayerRequest;
import com.dorsaren.sdk.dto.PlayerResponse;
import com.dorsaren.sdk.utils.HttpUtils;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;

public class ClosableResponseDecorator extends NanoHTTPD.Response {

  private final LoadingResultsHolder resultsHolder;
  private final PlayerRequest request;


  public ClosableResponseDecorator(PlayerRequest request, PlayerResponse response, LoadingResultsHolder resultsHolder) {
    super(HttpUtils.getNanoHttpStatus(response.getCode()), response.getMimeType(), response.getInputStream(), response.getSize());
    this.resultsHolder = resultsHolder;
    this.request = request;
  }

  @Override
  public void close() throws IOException {
    // remove returns true only when this was the last reference, so a response shared by several
    // requests stays open for the others.
    boolean closed = resultsHolder.remove(request);
    if (closed) {
      super.close();
    }
  }
}
