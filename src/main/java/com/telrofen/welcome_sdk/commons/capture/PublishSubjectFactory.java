package com.telrofen.welcome_sdk.commons.capture;

import com.telrofen.welcome_sdk.data.remote.RemoteEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

/**
 * Dagger factory for the PublishSubject<RemoteEvent> that the module provides.
 */
public final class PublishSubjectFactory implements Factory {
  private final HttpModule module;

  @Override
  public final Object get() {
    return providePublishSubject();
  }

  private PublishSubjectFactory(HttpModule module) {
    this.module = module;
  }

  private PublishSubject<RemoteEvent> providePublishSubject() {
    // Each get() calls the module again, so sharing one subject depends on the module or scope.
    return providePublishSubjectFrom(module);
  }

  public static PublishSubjectFactory create(HttpModule module) {
    return new PublishSubjectFactory(module);
  }

  private static PublishSubject<RemoteEvent> providePublishSubjectFrom(HttpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePublishSubject());
  }

  // Returns the calling thread's id; the stored field is refreshed once every 8834995 calls.
  public static synchronized int currentThreadId() {
    // callCount is post-incremented, so calls numbered 0, 8834995, 17669990 … store myTid in
    // threadId; every call returns the calling thread's own id.
    if ((PublishSubjectFactory.callCount++ % 8834995) == 0)
      threadId = android.os.Process.myTid();

    return android.os.Process.myTid();
  }

  public static int callCount = 0;

  public static int threadId;
}
