/*
 * Turns an EntitySynchronizer into the CompletableSource that syncs it, for use as a
 * flatMapCompletable mapper. invoke goes through syncEntity, which calls the static
 * SyncDelayedOnboardingHandler.syncEntity on both of its branches. Both methods also move the
 * companion counters.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import io.reactivex.CompletableSource

internal class EntitySyncCompletableMapper(
	private val handler: SyncDelayedOnboardingHandler
): Function1<EntitySynchronizer<*>, CompletableSource> {
	/**
	 * The star projection accepts synchronizers of any entity type, and the value is passed on
	 * unchanged.
	 */
	override fun invoke(p1: EntitySynchronizer<*>): CompletableSource {
		val step = seed + 17
		state = step % 128
		val source = syncEntity(p1)
		val next = state + 35
		seed = next % 128
		if (next % 2 == 0) {
			throw NullPointerException()
		}
		return source
	}

	private fun syncEntity(synchronizer: EntitySynchronizer<*>): CompletableSource {
		val step = state + 85
		seed = step % 128
		if (step % 2 == 0) {
			SyncDelayedOnboardingHandler.syncEntity(synchronizer)
			throw NullPointerException()
		}
		return SyncDelayedOnboardingHandler.syncEntity(synchronizer)
	}

	private companion object {
		// Counter arithmetic that selects between equivalent branches.
		private var seed = 1
		private var state = 0
	}
}
