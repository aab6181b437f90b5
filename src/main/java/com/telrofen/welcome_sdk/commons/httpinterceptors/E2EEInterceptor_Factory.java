/*
 * A Dagger factory that returns a new E2EEInterceptor, built with the no-argument constructor, on
 * every call. get delegates to getInstance, and getInstance delegates to newInstance, so each call
 * allocates. create instead returns one shared factory held in InstanceHolder. The static counters
 * are advanced modulo 128 along the way and are shared by all factory instances.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import dagger.internal.Factory;

public final class E2EEInterceptor_Factory implements Factory {
	@Override
	public final Object get() {
		int i = 2 % 2;
		// Counters move by fixed steps modulo 128 and stay in 0..127; their parity is what gets
		// tested.
		int i2 = primaryCounter + 95;
		secondaryCounter = i2 % 128;
		int i3 = i2 % 2;
		E2EEInterceptor instance2 = getInstance();
		int i4 = primaryCounter + 113;
		secondaryCounter = i4 % 128;
		if (i4 % 2 != 0) {
			Object[] objArr = null;
			int length = objArr.length;
		}
		return instance2;
	}

	public final E2EEInterceptor getInstance() {
		int i = 2 % 2;
		int i2 = secondaryCounter + 47;
		primaryCounter = i2 % 128;
		if (i2 % 2 == 0) {
			newInstance();
			Object[] objArr = null;
			int length = objArr.length;
		}
		return newInstance();
	}

	public static E2EEInterceptor_Factory create() {
		int i = 2 % 2;
		int i2 = primaryCounter + 95;
		secondaryCounter = i2 % 128;
		int i3 = i2 % 2;
		// Reading INSTANCE triggers InstanceHolder's class initialization, which the JVM runs
		// once, so every create returns the same factory.
		E2EEInterceptor_Factory instance = InstanceHolder.INSTANCE;
		int i4 = secondaryCounter + 55;
		primaryCounter = i4 % 128;
		if (i4 % 2 == 0) {
			Object[] objArr = null;
			int length = objArr.length;
		}
		return instance;
	}

	public static E2EEInterceptor newInstance() {
		int i = 2 % 2;
		// There is no caching here, so each call returns a distinct interceptor.
		E2EEInterceptor e2EEInterceptor = new E2EEInterceptor();
		int i2 = primaryCounter + 9;
		secondaryCounter = i2 % 128;
		if (i2 % 2 != 0) {
			Object[] objArr = null;
			int length = objArr.length;
		}
		return e2EEInterceptor;
	}

	/**
	 * Each method writes one counter from the other, so the values depend on the order of calls
	 * across the class.
	 */
	private static int primaryCounter = 1;
	private static int secondaryCounter = 0;

	/**
	 * Holder class, so the factory is built lazily on first access and only once.
	 */
	static final class InstanceHolder {
		static final E2EEInterceptor_Factory INSTANCE = new E2EEInterceptor_Factory();
		private static int holderCounterAlt;
		private static int holderCounter = 1;

		static {
			int i = holderCounter + 91;
			holderCounterAlt = i % 128;
			if (i % 2 != 0) {
				Object[] objArr = null;
				int length = objArr.length;
			}
		}

		private InstanceHolder() {}
	}
}
