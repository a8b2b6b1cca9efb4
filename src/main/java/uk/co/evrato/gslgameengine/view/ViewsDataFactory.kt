/*
 * Builds each view data model once as an instance property from R drawable, color and font IDs.
 * The exception is the millionaire question model, which its function builds anew on every call.
 * ViewsDataDelegate reads these to pick one set per display mode.
 */
package uk.co.evrato.gslgameengine.view

import uk.co.evrato.gslgameengine.R

/**
 * Holds the view data models for DisplayModeProjects.MILLIONAIRE
 * and for the default projects.
 */
class ViewsDataFactory {

    /**
     * Arguments map by position to background, isNeedShowLogo and iconId.
     */
    val viewLoadingDataModelMillionaire = ViewLoadingDataModel(
        R.drawable.background_loading_millionaire,
        true,
        R.drawable.ic_millionaire_logo
    )

    val viewLoadingDataModel = ViewLoadingDataModel(
        R.drawable.background_quipp_loading,
        true,
        R.drawable.background_logo
    )

    /**
     * Each vote background reuses the loading background of the same mode.
     */
    val viewVoteDataModel = ViewVoteDataModel(R.drawable.background_quipp_loading)

    val viewVoteDataModelMillionaire = ViewVoteDataModel(R.drawable.background_loading_millionaire)

    /**
     * The default question view uses a color instead of background drawables and sets
     * isNeedShowLifeBtn to false.
     */
    val viewQuestionDataModel = ViewQuestionDataModel(
        null,
        R.color.bg_trivia_quipp,
        null,
        R.font.gilroy_black,
        false
    )

    /**
     * By position: background null, then imageViewerCount, imageLivesUser and btnQuitImage, then
     * isVisibleLivesLabel, viewersLabelFontName and isVisibleVcLabel.
     */
    val viewGameDataModel = ViewGameDataModel(
        null,
        R.drawable.ic_people,
        R.drawable.ic_heart,
        R.drawable.vector_quipp_logo,
        true,
        R.font.gilroy_semibold,
        true
    )

    /**
     * Unlike the default, this leaves imageLivesUser null and turns both label flags off.
     */
    val viewGameDataModelMillionaire = ViewGameDataModel(
        null,
        R.drawable.ic_viewers_counter_millionaire,
        null,
        R.drawable.ic_millionaire_logo,
        false,
        R.font.conduit_itc_medium,
        false
    )

    // background and backgroundQuestion are set only for millionaire
    fun viewQuestionDataModelMillionaire(): ViewQuestionDataModel {
        // Inverts the default: both drawables are set, the color is null and isNeedShowLifeBtn is
        // true.
        return ViewQuestionDataModel(
            R.drawable.background_loading_millionaire,
            null,
            R.drawable.bg_question_millionaire,
            R.font.conduit_itc_light,
            true
        )
    }
}
