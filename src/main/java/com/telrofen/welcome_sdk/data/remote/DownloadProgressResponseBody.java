/*
 * Wraps an OkHttp ResponseBody so that reading it reports download progress. contentType and
 * contentLength pass through to the wrapped body. source builds a buffered reader once over a
 * forwarding source. Every read on that source adds to a running byte total and, when a listener
 * is set, calls it with the body id, the total, the wrapped body's length and whether the end of
 * the stream was hit.
 */
package com.telrofen.welcome_sdk.data.remote;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class DownloadProgressResponseBody extends ResponseBody {
  
  private static int counter = 0;
  private static int state = 1;
  
  /**
   * May be null; in that case reads still count bytes but report nothing.
   */
  DownloadProgressResponseBody.DownloadProgressListener listener;
  /**
   * Built on the first source call and cached. All readers then share one buffer and one running
   * total, and the wrapped source is requested only once.
   */
  private BufferedSource bufferedSource;
  ResponseBody responseBody;
  /**
   * Passed unchanged to every callback, so one listener shared by several downloads can tell them
   * apart.
   */
  int id;

  public DownloadProgressResponseBody(ResponseBody responseBody, int id,
                                      DownloadProgressResponseBody.DownloadProgressListener progressListener) {
    this.responseBody = responseBody;
    this.id = id;
    this.listener = progressListener;
  }

  @Override
  public MediaType contentType() {
    int i = 2 % 2;
    state = (counter + 5) % 128;
    ResponseBody responseBody2 = this.responseBody;
    if (state % 2 == 0) {
      responseBody2.contentType();
      throw null;
    } else {
      return responseBody2.contentType();
    }
  }

  @Override
  public long contentLength() {
    int i = 2 % 2;
    state = (counter + 35) % 128;
    // OkHttp returns -1 here when the length is unknown. That same value also reaches the
    // listener.
    long l = responseBody.contentLength();
    counter = (state + 19) % 128;
    if (counter % 2 != 0) {
      throw null;
    }
    return l;
  }

  @Override
  public BufferedSource source() {
    int i = 2 % 2;
    state = (counter + 113) % 128;
    // Lazy creation keeps a second source call from wrapping the stream again and restarting the
    // count.
    if (bufferedSource == null) {
      bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
      state = (counter + 103) % 128;
    }
    BufferedSource bufferedSource2 = bufferedSource;
    counter = (state + 109) % 128;
    if (counter % 2 != 0) {
      int m = 71 / 0;
    }
    return bufferedSource2;
  }

  private Source wrapSource(Source source) {
    int i = 2 % 2;
    // Counts the bytes read so far and reports them to the listener
    Source source2 = new ForwardingSource(source) {
      private static int counter = 0;
      private static int state = 1;
      // Cumulative across all reads through this wrapper, not per chunk.
      private long totalBytes = 0L;

      @Override
      public long read(Buffer sink, long byteCount) throws IOException {
        int i2 = 2 % 2;
        // Okio returns -1 at end of stream, which is why the lines below test for it.
        long bytesRead = super.read(sink, byteCount);
        if (bytesRead != -1L) {
          counter = (state + 69) % 128;
        }
        // The end-of-stream read adds zero. For example, reads of 8192 and 1808 bytes followed by
        // -1 report totals of 8192, 10000 and 10000.
        totalBytes = totalBytes + (bytesRead != -1L ? bytesRead : 0L);
        DownloadProgressResponseBody body = DownloadProgressResponseBody.this;
        if (body.listener != null) {
          state = (counter + 61) % 128;
          DownloadProgressResponseBody.DownloadProgressListener progressListener = body.listener;
          int bodyId = body.id;
          long total = totalBytes;
          // Read from the wrapped body on each callback rather than cached.
          long contentLength = body.responseBody.contentLength();
          boolean done;
          // done is true only on the -1 read, so the final callback repeats the last total with
          // the flag set.
          if (bytesRead == -1L) {
            state = (counter + 15) % 128;
            done = true;
          } else {
            done = false;
          }
          progressListener.onResponseProgress(bodyId, total, contentLength, done);
        }
        return bytesRead;
      }
    };
    state = (counter + 61) % 128;
    if (state % 2 != 0) {
      return source2;
    } else {
      throw null;
    }
  }

  /**
   * The bytesRead argument is the running total so far, not the size of the latest chunk.
   */
  public interface DownloadProgressListener {
    void onResponseProgress(int id, long bytesRead, long contentLength, boolean done);
  }
}
