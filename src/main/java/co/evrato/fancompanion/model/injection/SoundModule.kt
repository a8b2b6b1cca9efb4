/*
 * Chooses the game sound resources for the current display project and wraps them in a
 * SoundPoolDelegate. Dagger first resolves SoundPoolParams through the project check, then hands
 * them and the application to the delegate. Both providers are unscoped, so each injection repeats
 * the choice and builds a new delegate.
 */
package co.evrato.fancompanion.model.injection

import co.evrato.fancompanion.R
import co.evrato.fancompanion.RMApplication
import co.evrato.fancompanion.ui.game.viewmodel.SoundPoolDelegate
import co.evrato.fancompanion.ui.game.viewmodel.SoundPoolParams
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate
import dagger.Module
import dagger.Provides
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects

@Module
class SoundModule {

    /**
     * Depends on the SoundPoolParams binding below, so the delegate always receives the sound set
     * for the project active at injection time.
     */
    @Provides
    fun provideSoundPoolModel(
            context: RMApplication,
            poolParams: SoundPoolParams
    ): SoundPoolDelegate = SoundPoolDelegate(context, poolParams)

    /**
     * MILLIONAIRE gets its own countdown, answer and selection sounds. extraLifeConsumed uses the
     * same resource in both branches.
     */
    @Provides
    fun provideSoundPoolParams(
            projectsDelegate: DisplayModeProjectsDelegate
    ): SoundPoolParams =
            if (DisplayModeProjects.MILLIONAIRE == projectsDelegate.getCurrentProject()) SoundPoolParams(
                    countdownQuestion = R.raw.countdown_question_millionaire,
                    answerCorrect = R.raw.answer_correct_millionaire,
                    answerWrong = R.raw.answer_wrong_millionaire,
                    extraLifeConsumed = R.raw.extra_life_consumed,
                    answerSoundSelected = R.raw.answer_selected_millionaire
            ) else {
                // Any other project leaves answerSoundSelected out, so it takes the
                // SoundPoolParams constructor's default for that parameter.
                SoundPoolParams(
                        countdownQuestion = R.raw.countdown_question,
                        answerCorrect = R.raw.answer_correct,
                        answerWrong = R.raw.answer_wrong,
                        extraLifeConsumed = R.raw.extra_life_consumed
                )
            }
}
