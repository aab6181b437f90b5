/*
 * A Dagger factory that returns a new SSLPinningErrorInterceptor, built with the no-argument
 * constructor, every time get is called. get calls getInstance, which calls newInstance, so each
 * call allocates. create returns a single factory that InstanceHolder creates on first access.
 * Static counters shared by all instances move modulo 128 as methods run.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import dagger.internal.Factory;

public final class SSLPinningErrorInterceptor_Factory implements Factory {
	@Override
	public final Object get() {
		int i = 2 % 2;
		int i2 = secondaryCounter + 95;
		primaryCounter = i2 % 128;
		if (i2 % 2 == 0) {
			getInstance();
			Object[] objArr = null;
			int length = objArr.length;
		}
		// Each get returns a separate interceptor, because newInstance allocates on every call.
		return getInstance();
	}

	public final SSLPinningErrorInterceptor getInstance() {
		int i = 2 % 2;
		int i2 = secondaryCounter + 29;
		primaryCounter = i2 % 128;
		int i3 = i2 % 2;
		SSLPinningErrorInterceptor newInstance2 = newInstance();
		int i4 = secondaryCounter + 99;
		primaryCounter = i4 % 128;
		int i5 = i4 % 2;
		return newInstance2;
	}

	public static SSLPinningErrorInterceptor_Factory create() {
		int i = 2 % 2;
		int i2 = primaryCounter + 115;
		secondaryCounter = i2 % 128;
		int i3 = i2 % 2;
		// The first read of INSTANCE initializes InstanceHolder, which the JVM does once, so every
		// create returns the same factory.
		SSLPinningErrorInterceptor_Factory instance = InstanceHolder.INSTANCE;
		if (i3 != 0) {
			Object[] objArr = null;
			int length = objArr.length;
		}
		return instance;
	}

	public static SSLPinningErrorInterceptor newInstance() {
		int i = 2 % 2;
		// A fresh object on every call, with no arguments and no reuse.
		SSLPinningErrorInterceptor sSLPinningErrorInterceptor = new SSLPinningErrorInterceptor();
		int i2 = secondaryCounter + 11;
		primaryCounter = i2 % 128;
		int i3 = i2 % 2;
		return sSLPinningErrorInterceptor;
	}

	/**
	 * Each counter is rewritten from the other, keeping both in 0..127.
	 */
	private static int primaryCounter = 1;
	private static int secondaryCounter = 0;

	/**
	 * Defers building the shared factory until create first reads INSTANCE.
	 */
	static final class InstanceHolder {
		static final SSLPinningErrorInterceptor_Factory INSTANCE = new SSLPinningErrorInterceptor_Factory();
		private static int holderCounterAlt;
		private static int holderCounter = 1;

		static {
			int i = holderCounter + 7;
			holderCounterAlt = i % 128;
			int i2 = i % 2;
		}

		private InstanceHolder() {}
	}
}
