package uk.co.evrato.gslgameengine.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these from the snake_case keys. Equality and hashCode use constructor values only, so
 * votes, percentage and selectedByUser never affect them.
 */
data class OnDemandOption (

        @SerializedName(value = "option_id")
        val id: Int,

        @SerializedName(value = "option_text")
        val text: String,

        @SerializedName(value = "option_order")
        val order: Int,

        @SerializedName(value = "option_number_of_answers")
        val answerCount: Int,

        @SerializedName(value = "option_is_correct")
        val isCorrect: Boolean
 ) {
  /** utility to memorise the number of users who pick this option.
   **/
  var votes: Int = 0
  var percentage: Int = 0
  /** the user picked this option
   **/
  var selectedByUser: Boolean = false

}
