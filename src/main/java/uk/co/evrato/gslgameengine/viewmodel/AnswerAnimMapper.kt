/*
 * Identity mapper that returns each String unchanged; its shared identity instance serves as a
 * LiveData map function.
 */
package uk.co.evrato.gslgameengine.viewmodel

import androidx.arch.core.util.Function

internal class AnswerAnimMapper : Function<String, String> {
	override fun apply(input: String): String {
		return passThrough(input)
	}

	private fun passThrough(input: String): String {
		return input
	}

	companion object {
		val identity = AnswerAnimMapper()
	}
}
