/*
 * Identity mapper that returns each lives-count String unchanged, null included, through its
 * shared identity instance.
 */
package uk.co.evrato.gslgameengine.viewmodel

import androidx.arch.core.util.Function

class LivesCountMapper : Function<String, String?> {
	override fun apply(input: String?): String? {
		return passThrough(input)
	}

	private fun passThrough(input: String?): String? {
		return input
	}

	companion object {
        val identity = LivesCountMapper()
    }
}
