/*
 * Identity mapper that returns each String unchanged; AnswerViewModel uses its identity instance
 * to map virtual currency LiveData.
 */
package uk.co.evrato.gslgameengine.viewmodel

import androidx.arch.core.util.Function

internal class VirtualCurrencyMapper : Function<String, String> {
	override fun apply(input: String): String {
		return passThrough(input)
	}

	private fun passThrough(input: String): String {
		return input
	}

	companion object {
		val identity = VirtualCurrencyMapper()
	}
}
