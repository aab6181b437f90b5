/*
 * Wraps an OkHttp RequestBody to report upload progress. Each writeTo call counts itself, wraps
 * the target sink in a CountingSink, writes the wrapped body through a buffer and flushes.
 * CountingSink forwards every chunk. Once writeTo has run more times than flag allows, it also
 * adds the chunk to a per-pass total and sends that total and the content length to the listener.
 */
package com.telrofen.welcome_sdk.data.remote;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class UploadProgressRequestBody extends RequestBody {
  
  private static int counter = 0;
  private static int seed = 1;

  /**
   * Holds 1 when constructed with true, otherwise 0. It is the number of leading writeTo passes
   * that send no progress.
   */
  int flag;
  UploadProgressRequestBody.UploadProgressListener listener;
  private RequestBody body;

  /**
   * Never reset, so once it exceeds flag every later pass reports.
   */
  int writeCount = 0;

  public UploadProgressRequestBody(RequestBody body, UploadProgressRequestBody.UploadProgressListener fileUploadObserver, boolean b) {
      // true maps to 1 and false to 0. With true the first write pass is silent; with false every
      // pass reports.
      init(body, fileUploadObserver, b == true ? 1: 0);
  }

  private void init(RequestBody body, UploadProgressRequestBody.UploadProgressListener fileUploadObserver, int b) {
    int i2 = 2 % 2;
    counter = (seed + 57) % 128;
    this.body = body;
    this.listener = fileUploadObserver;
    this.flag = b;
      seed = (counter + 69) % 128;
  }

  @Override
  public MediaType contentType() {
    int i5 = 2 % 2;
    counter = (seed + 85) % 128;
    MediaType type = body.contentType();
    seed = (counter + 71) % 128;
    if (seed % 2 == 0) {
      int i7 = 46 / 0;
    }
    return type;
  }

  /**
   * If the wrapped body throws IOException, the trace is printed and -1 is returned, the value
   * OkHttp uses for an unknown length.
   */
  @Override
  public long contentLength() {
    int i5 = 2 % 2;
      seed = (counter + 105) % 128;
      try {
          if (seed % 2 != 0) {
              return body.contentLength();
          }
          long val = body.contentLength();
          int i7 = 90 / 0;
          return val;
      } catch (IOException e) {
          e.printStackTrace();
      }
      return -1;
  }

  @Override
  public void writeTo(BufferedSink sink) throws IOException {
    int i2 = 2 % 2;
    // Incremented before writing so the CountingSink check sees the current pass number.
    writeCount++;
    // A fresh CountingSink per call makes bytesWritten start at zero on each pass.
    BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));
    body.writeTo(bufferedSink);
    // The Okio buffer holds bytes until flushed. Without this the tail would reach neither the
    // sink nor the listener.
    bufferedSink.flush();
    seed = (counter + 111) % 128;
    if (seed % 2 == 0) {
      int i = 38 / 0;
    }
  }

  final class CountingSink extends ForwardingSink {

    private static int counter = 0;
    private static int seed = 1;

    private long bytesWritten = 0;
    /**
     * Kept so write can read writeCount, flag and listener from the enclosing body.
     */
    private UploadProgressRequestBody outer;

    CountingSink(Sink sink) {
      super(sink);
      outer = UploadProgressRequestBody.this;
    }

    @Override
    public final void write(Buffer source, long byteCount) throws IOException {
      int lPad = 2 % 2;
      seed = (counter + 47) % 128;
      // The bytes are forwarded before they are counted, so progress never runs ahead of what was
      // written.
      super.write(source, byteCount);
      // progress is reported only once writeTo has run more times than flag
      if (outer.writeCount > outer.flag) {
        counter = (seed + 11) % 128;
        // Example: with flag 1, the first pass reports nothing. In the second pass, writes of 8192
        // and 1808 bytes report 8192 and then 10000.
        bytesWritten += byteCount;
        if (outer.listener != null) {
          seed = (counter + 43) % 128;
          // The length goes through the outer contentLength, so it can be -1 when unknown or when
          // the wrapped body throws.
          outer.listener.onRequestProgress(bytesWritten, outer.contentLength());
          seed = (counter + 63) % 128;
        }
      }
    }
  }

  @FunctionalInterface
  public interface UploadProgressListener {
    /**
     * bytesWritten is cumulative within the current write pass.
     */
    void onRequestProgress(long bytesWritten, long contentLength);
  }
}
