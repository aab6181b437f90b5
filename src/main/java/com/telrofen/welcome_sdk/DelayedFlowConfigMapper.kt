/*
 * Maps a pair of flow-config and session-config relations to a Maybe of FlowConfigEntity, for use
 * as an RxJava mapping function. invoke passes the pair to getFlowConfigMaybe, which asks the
 * handler for a Single and adapts it to a Maybe. Both methods also advance the shared companion
 * counters on every call.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding
import io.reactivex.MaybeSource
import io.reactivex.schedulers.Schedulers

internal class DelayedFlowConfigMapper(
	private val handler: SyncDelayedOnboardingHandler
): Function1<Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>, MaybeSource<out FlowConfigEntity>> {
	override fun invoke(p1: Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>): MaybeSource<out FlowConfigEntity> {
		val step = seed + 43
		state = step % 128
		val source = getFlowConfigMaybe(p1)
		if (step % 2 == 0) {
			86 / 0
		}
		return source
	}

	private fun getFlowConfigMaybe(pair: Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>): MaybeSource<out FlowConfigEntity> {
		val step = seed + 121
		state = step % 128
		// toMaybe carries the handler's success or error through unchanged. The observeOn after it
		// moves downstream signals onto the IO scheduler. Nothing runs until something subscribes.
		val source = handler.createFlowConfigSingle(pair)
			.toMaybe()
			.observeOn(Schedulers.io())
		val next = seed + 51
		state = next % 128
		if (next % 2 == 0) {
			throw NullPointerException()
		}
		return source
	}

	private companion object {
		// Counter arithmetic that selects between equivalent branches.
		private var seed = 0
		private var state = 1
	}
}
