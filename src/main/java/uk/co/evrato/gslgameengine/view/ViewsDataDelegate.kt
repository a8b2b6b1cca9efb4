/*
 * Chooses one set of four view data models by display mode and caches them in public fields, which
 * the crate getters return. The init block fills the fields at construction, so the getters return
 * non-null models unless a caller later assigns null to a field. Calling loadDataModels again
 * re-reads the factory and overwrites all four fields.
 */
package uk.co.evrato.gslgameengine.view

import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects

/**
 * Picks the view data models for DisplayModeProjects.MILLIONAIRE or,
 * for every other mode, the default ones.
 */

internal class ViewsDataDelegate internal constructor(
    @JvmField val modeProjects: DisplayModeProjects,
    @JvmField val viewsFactory: ViewsDataFactory
) {

    @JvmField var loadingDataModel: ViewLoadingDataModel? = null
    @JvmField var voteDataModel: ViewVoteDataModel? = null
    @JvmField var questionDataModel: ViewQuestionDataModel? = null
    @JvmField var gameDataModel: ViewGameDataModel? = null

    /**
     * Must stay below the field declarations, because property initializers and init blocks run in
     * source order; placed above them, the null initializers would wipe the loaded models.
     */
    init {
        loadDataModels()
    }

    fun loadDataModels() {
        when (modeProjects) {
            DisplayModeProjects.MILLIONAIRE -> {
                loadingDataModel = viewsFactory.viewLoadingDataModelMillionaire
                voteDataModel = viewsFactory.viewVoteDataModelMillionaire
                // The millionaire question model comes from a function, so each load gets a new
                // instance, while the other three are shared factory properties.
                questionDataModel = viewsFactory.viewQuestionDataModelMillionaire()
                gameDataModel = viewsFactory.viewGameDataModelMillionaire
            }
            else -> {
                // Every mode other than MILLIONAIRE falls through to these default models.
                loadingDataModel = viewsFactory.viewLoadingDataModel
                voteDataModel = viewsFactory.viewVoteDataModel
                questionDataModel = viewsFactory.viewQuestionDataModel
                gameDataModel = viewsFactory.viewGameDataModel
            }
        }
    }

    /**
     * Returns the cached field, so no model is built here.
     */
    fun crateViewGameDataModel(): ViewGameDataModel? = gameDataModel


    fun crateViewLoadingDataModel(): ViewLoadingDataModel? = loadingDataModel


    fun crateViewQuestionDataModel(): ViewQuestionDataModel? = questionDataModel


    fun crateViewVoteDataModel(): ViewVoteDataModel? = voteDataModel
}
