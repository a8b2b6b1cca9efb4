/*
 * Nullable background, color and question drawable IDs plus a font ID and a flag.
 */
package uk.co.evrato.gslgameengine.view

data class ViewQuestionDataModel(
    val background: Int?,
    val backgroundColor: Int?,
    val backgroundQuestion: Int?,
    val fontName: Int,
    val isNeedShowLifeBtn: Boolean
)
