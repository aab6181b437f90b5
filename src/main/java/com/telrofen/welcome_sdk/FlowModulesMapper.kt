/*
 * Turns a FlowModulesEntity into a Completable that syncs what the handler finds for it.
 * getModulesCompletable looks the entity up with findModulesMaybe and passes each found
 * EntitySynchronizer to an EntitySyncCompletableMapper built on the same handler. invoke returns
 * that chain and advances the companion counters.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import io.reactivex.CompletableSource

internal class FlowModulesMapper(
	private val handler: SyncDelayedOnboardingHandler
): Function1<FlowModulesEntity, CompletableSource> {
	override fun invoke(p1: FlowModulesEntity): CompletableSource {
		val step = seed + 57
		state = step % 128
		val source = getModulesCompletable(p1)
		val next = state + 105
		seed = next % 128
		if (next % 2 == 0) {
			73 / 0
		}
		return source
	}

	private fun getModulesCompletable(entity: FlowModulesEntity): CompletableSource {
		val function = EntitySyncCompletableMapper(handler)
		// The lambda runs only after subscription, once the lookup emits a synchronizer. A lookup
		// error fails the returned Completable without calling the mapper.
		val source = handler.findModulesMaybe(entity)
			.flatMapCompletable { synchronizer ->
				val step = seed + 117
				state = step % 128
				if (step % 2 != 0) {
					function.invoke(synchronizer)
					throw NullPointerException()
				}
				function.invoke(synchronizer)
			}
		val next = seed + 109
		state = next % 128
		if (next % 2 != 0) {
			84 / 0
		}
		return source
	}

	private companion object {
		// Counter arithmetic that selects between equivalent branches.
		private var seed = 1
		private var state = 0
	}
}
