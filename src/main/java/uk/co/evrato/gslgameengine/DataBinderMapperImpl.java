/*
 * Turns Android layout resource IDs and root-view tag strings into the data-binding classes for
 * this module's 30 layouts. A layout ID goes through layoutIds to a local constant from 1 to 30.
 * The switch in getDataBinder then checks the root view's tag against the expected string and
 * constructs the matching binding; an unknown layout yields null. getLayoutId runs the reverse
 * path from tag string to resource ID through InnerLayoutIdLookup, and convertBrIdToString names
 * binding variable IDs through BrIdNames. The three tables are filled in static initializers and
 * only read afterwards in this file, so they must list the same layouts in step.
 */
package uk.co.evrato.gslgameengine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.evrato.gslgameengine.databinding.FragmentEliminatedBindingImpl;
import uk.co.evrato.gslgameengine.databinding.FragmentExtraLifePopupBindingImpl;
import uk.co.evrato.gslgameengine.databinding.FragmentExtraLivesBindingImpl;
import uk.co.evrato.gslgameengine.databinding.FragmentGameBindingImpl;
import uk.co.evrato.gslgameengine.databinding.FragmentGameOdBindingImpl;
import uk.co.evrato.gslgameengine.databinding.FragmentGameOdResultBindingImpl;
import uk.co.evrato.gslgameengine.databinding.FragmentPlayForfunBindingImpl;
import uk.co.evrato.gslgameengine.databinding.FragmentQuestionBindingImpl;
import uk.co.evrato.gslgameengine.databinding.FragmentQuestionOdBindingImpl;
import uk.co.evrato.gslgameengine.databinding.FragmentQuitConfirmBindingImpl;
import uk.co.evrato.gslgameengine.databinding.FragmentQuitOdConfirmBindingImpl;
import uk.co.evrato.gslgameengine.databinding.FragmentSpectatorBindingImpl;
import uk.co.evrato.gslgameengine.databinding.FragmentVoteBindingImpl;
import uk.co.evrato.gslgameengine.databinding.FragmentWinnersBindingImpl;
import uk.co.evrato.gslgameengine.databinding.ViewAnswerBindingImpl;
import uk.co.evrato.gslgameengine.databinding.ViewAnswerMillionaireBindingImpl;
import uk.co.evrato.gslgameengine.databinding.ViewBtnLifeLinesMillionaireBindingImpl;
import uk.co.evrato.gslgameengine.databinding.ViewButtonProgressQuippBindingImpl;
import uk.co.evrato.gslgameengine.databinding.ViewButtonQuippBindingImpl;
import uk.co.evrato.gslgameengine.databinding.ViewButtonQuippInvertedBindingImpl;
import uk.co.evrato.gslgameengine.databinding.ViewButtonQuippOdStartBindingImpl;
import uk.co.evrato.gslgameengine.databinding.ViewButtonQuippOdTransparentBindingImpl;
import uk.co.evrato.gslgameengine.databinding.ViewButtonThemedBindingImpl;
import uk.co.evrato.gslgameengine.databinding.ViewItemWinnerBindingImpl;
import uk.co.evrato.gslgameengine.databinding.ViewItemWinnerMillionaireBindingImpl;
import uk.co.evrato.gslgameengine.databinding.ViewLoadingBindingImpl;
import uk.co.evrato.gslgameengine.databinding.ViewOptionOnDemandBindingImpl;
import uk.co.evrato.gslgameengine.databinding.ViewVotingOptionBindingImpl;
import uk.co.evrato.gslgameengine.databinding.ViewWinnersScreenDefaultBindingImpl;
import uk.co.evrato.gslgameengine.databinding.ViewWinnersScreenMillionaireBindingImpl;

/**
 * Plugs into the data-binding library as a DataBinderMapper, and names the library's base adapters
 * mapper as its single dependency in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as "not a layout of this module". A constant of 0 would make its layout
   * unreachable. Values only need to be distinct and positive, since they are used both as map
   * values and as switch case labels.
   */
  private static final int LAYOUT_FRAGMENTELIMINATED = 1;

  private static final int LAYOUT_FRAGMENTEXTRALIFEPOPUP = 2;

  private static final int LAYOUT_FRAGMENTEXTRALIVES = 3;

  private static final int LAYOUT_FRAGMENTGAME = 4;

  private static final int LAYOUT_FRAGMENTGAMEOD = 5;

  private static final int LAYOUT_FRAGMENTGAMEODRESULT = 6;

  private static final int LAYOUT_FRAGMENTPLAYFORFUN = 7;

  private static final int LAYOUT_FRAGMENTQUESTION = 8;

  private static final int LAYOUT_FRAGMENTQUESTIONOD = 9;

  private static final int LAYOUT_FRAGMENTQUITCONFIRM = 10;

  private static final int LAYOUT_FRAGMENTQUITODCONFIRM = 11;

  private static final int LAYOUT_FRAGMENTSPECTATOR = 12;

  private static final int LAYOUT_FRAGMENTVOTE = 13;

  private static final int LAYOUT_FRAGMENTWINNERS = 14;

  private static final int LAYOUT_VIEWANSWER = 15;

  private static final int LAYOUT_VIEWANSWERMILLIONAIRE = 16;

  private static final int LAYOUT_VIEWBTNLIFELINESMILLIONAIRE = 17;

  private static final int LAYOUT_VIEWBUTTONPROGRESSQUIPP = 18;

  private static final int LAYOUT_VIEWBUTTONQUIPP = 19;

  private static final int LAYOUT_VIEWBUTTONQUIPPINVERTED = 20;

  private static final int LAYOUT_VIEWBUTTONQUIPPODSTART = 21;

  private static final int LAYOUT_VIEWBUTTONQUIPPODTRANSPARENT = 22;

  private static final int LAYOUT_VIEWBUTTONTHEMED = 23;

  private static final int LAYOUT_VIEWITEMWINNER = 24;

  private static final int LAYOUT_VIEWITEMWINNERMILLIONAIRE = 25;

  private static final int LAYOUT_VIEWLOADING = 26;

  private static final int LAYOUT_VIEWOPTIONONDEMAND = 27;

  private static final int LAYOUT_VIEWVOTINGOPTION = 28;

  private static final int LAYOUT_VIEWWINNERSSCREENDEFAULT = 29;

  private static final int LAYOUT_VIEWWINNERSSCREENMILLIONAIRE = 30;

  /**
   * Keys are R.layout resource IDs and values are the local constants above. Both getDataBinder
   * overloads read it. The initial capacity of 30 equals the number of entries put below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(30);

  static {
    // Each put pairs one layout resource with its constant. A layout added here also needs a
    // switch case in getDataBinder and an entry in InnerLayoutIdLookup. Without the case,
    // getDataBinder falls out of the switch to return null; without the lookup entry, getLayoutId
    // returns 0 for its tag.
    layoutIds.put(uk.co.evrato.gslgameengine.R.layout.fragment_eliminated, LAYOUT_FRAGMENTELIMINATED);
    layoutIds.put(uk.co.evrato.gslgameengine.R.layout.fragment_extra_life_popup, LAYOUT_FRAGMENTEXTRALIFEPOPUP);
    layoutIds.put(uk.co.evrato.gslgameengine.R.layout.fragment_extra_lives, LAYOUT_FRAGMENTEXTRALIVES);
    layoutIds.put(uk.co.evrato.gslgameengine.R.layout.fragment_game, LAYOUT_FRAGMENTGAME);
    layoutIds.put(uk.co.evrato.gslgameengine.R.layout.fragment_game_od, LAYOUT_FRAGMENTGAMEOD);
    layoutIds.put(uk.co.evrato.gslgameengine.R.layout.fragment_game_od_result, LAYOUT_FRAGMENTGAMEODRESULT);
    layoutIds.put(uk.co.evrato.gslgameengine.R.layout.fragment_play_forfun, LAYOUT_FRAGMENTPLAYFORFUN);
    layoutIds.put(uk.co.evrato.gslgameengine.R.layout.fragment_question, LAYOUT_FRAGMENTQUESTION);
    layoutIds.put(uk.co.evrato.gslgameengine.R.layout.fragment_question_od, LAYOUT_FRAGMENTQUESTIONOD);
    layoutIds.put(uk.co.evrato.gslgameengine.R.layout.fragment_quit_confirm, LAYOUT_FRAGMENTQUITCONFIRM);
    layoutIds.put(uk.co.evrato.gslgameengine.R.layout.fragment_quit_od_confirm, LAYOUT_FRAGMENTQUITODCONFIRM);
    layoutIds.put(uk.co.evrato.gslgameengine.R.layout.fragment_spectator, LAYOUT_FRAGMENTSPECTATOR);
    layoutIds.put(uk.co.evrato.gslgameengine.R.layout.fragment_vote, LAYOUT_FRAGMENTVOTE);
    layoutIds.put(uk.co.evrato.gslgameengine.R.layout.fragment_winners, LAYOUT_FRAGMENTWINNERS);
    layoutIds.put(uk.co.evrato.gslgameengine.R.layout.view_answer, LAYOUT_VIEWANSWER);
    layoutIds.put(uk.co.evrato.gslgameengine.R.layout.view_answer_millionaire, LAYOUT_VIEWANSWERMILLIONAIRE);
    layoutIds.put(uk.co.evrato.gslgameengine.R.layout.view_btn_life_lines_millionaire, LAYOUT_VIEWBTNLIFELINESMILLIONAIRE);
    layoutIds.put(uk.co.evrato.gslgameengine.R.layout.view_button_progress_quipp, LAYOUT_VIEWBUTTONPROGRESSQUIPP);
    layoutIds.put(uk.co.evrato.gslgameengine.R.layout.view_button_quipp, LAYOUT_VIEWBUTTONQUIPP);
    layoutIds.put(uk.co.evrato.gslgameengine.R.layout.view_button_quipp_inverted, LAYOUT_VIEWBUTTONQUIPPINVERTED);
    layoutIds.put(uk.co.evrato.gslgameengine.R.layout.view_button_quipp_od_start, LAYOUT_VIEWBUTTONQUIPPODSTART);
    layoutIds.put(uk.co.evrato.gslgameengine.R.layout.view_button_quipp_od_transparent, LAYOUT_VIEWBUTTONQUIPPODTRANSPARENT);
    layoutIds.put(uk.co.evrato.gslgameengine.R.layout.view_button_themed, LAYOUT_VIEWBUTTONTHEMED);
    layoutIds.put(uk.co.evrato.gslgameengine.R.layout.view_item_winner, LAYOUT_VIEWITEMWINNER);
    layoutIds.put(uk.co.evrato.gslgameengine.R.layout.view_item_winner_millionaire, LAYOUT_VIEWITEMWINNERMILLIONAIRE);
    layoutIds.put(uk.co.evrato.gslgameengine.R.layout.view_loading, LAYOUT_VIEWLOADING);
    layoutIds.put(uk.co.evrato.gslgameengine.R.layout.view_option_on_demand, LAYOUT_VIEWOPTIONONDEMAND);
    layoutIds.put(uk.co.evrato.gslgameengine.R.layout.view_voting_option, LAYOUT_VIEWVOTINGOPTION);
    layoutIds.put(uk.co.evrato.gslgameengine.R.layout.view_winners_screen_default, LAYOUT_VIEWWINNERSSCREENDEFAULT);
    layoutIds.put(uk.co.evrato.gslgameengine.R.layout.view_winners_screen_millionaire, LAYOUT_VIEWWINNERSSCREENMILLIONAIRE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.namesByBrId.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId = R.layout.view_loading maps to 26, so control reaches case
    // LAYOUT_VIEWLOADING, which expects the tag "layout/view_loading_0".
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view of a known layout without a tag is an error rather than a null result, so it
      // throws RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case calls literal.equals(tag). A tag that is not a String holding exactly that
      // text, including the tag of a different layout, throws IllegalArgumentException, and the
      // message names the layout and shows the tag received. The switch has no default, so a
      // constant without a case falls through to return null.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTELIMINATED: {
          // The tag is checked before construction, so FragmentEliminatedBindingImpl is only ever
          // created for a view whose tag is "layout/fragment_eliminated_0". The same rule holds in
          // each case below.
          if ("layout/fragment_eliminated_0".equals(tag)) {
            return new FragmentEliminatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eliminated is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXTRALIFEPOPUP: {
          if ("layout/fragment_extra_life_popup_0".equals(tag)) {
            return new FragmentExtraLifePopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extra_life_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXTRALIVES: {
          if ("layout/fragment_extra_lives_0".equals(tag)) {
            return new FragmentExtraLivesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extra_lives is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAME: {
          if ("layout/fragment_game_0".equals(tag)) {
            return new FragmentGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEOD: {
          if ("layout/fragment_game_od_0".equals(tag)) {
            return new FragmentGameOdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_od is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEODRESULT: {
          if ("layout/fragment_game_od_result_0".equals(tag)) {
            return new FragmentGameOdResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_od_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYFORFUN: {
          if ("layout/fragment_play_forfun_0".equals(tag)) {
            return new FragmentPlayForfunBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_forfun is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTION: {
          if ("layout/fragment_question_0".equals(tag)) {
            return new FragmentQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONOD: {
          if ("layout/fragment_question_od_0".equals(tag)) {
            return new FragmentQuestionOdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question_od is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUITCONFIRM: {
          if ("layout/fragment_quit_confirm_0".equals(tag)) {
            return new FragmentQuitConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quit_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUITODCONFIRM: {
          if ("layout/fragment_quit_od_confirm_0".equals(tag)) {
            return new FragmentQuitOdConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quit_od_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPECTATOR: {
          if ("layout/fragment_spectator_0".equals(tag)) {
            return new FragmentSpectatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_spectator is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOTE: {
          if ("layout/fragment_vote_0".equals(tag)) {
            return new FragmentVoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vote is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWINNERS: {
          if ("layout/fragment_winners_0".equals(tag)) {
            return new FragmentWinnersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_winners is invalid. Received: " + tag);
        }
        // The cases from here to the end cover the view_ layouts, constants 15 to 30. They follow
        // the same tag rule as the fragment_ cases above.
        case  LAYOUT_VIEWANSWER: {
          if ("layout/view_answer_0".equals(tag)) {
            return new ViewAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWANSWERMILLIONAIRE: {
          if ("layout/view_answer_millionaire_0".equals(tag)) {
            return new ViewAnswerMillionaireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_answer_millionaire is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBTNLIFELINESMILLIONAIRE: {
          if ("layout/view_btn_life_lines_millionaire_0".equals(tag)) {
            return new ViewBtnLifeLinesMillionaireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_btn_life_lines_millionaire is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBUTTONPROGRESSQUIPP: {
          if ("layout/view_button_progress_quipp_0".equals(tag)) {
            return new ViewButtonProgressQuippBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_button_progress_quipp is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBUTTONQUIPP: {
          if ("layout/view_button_quipp_0".equals(tag)) {
            return new ViewButtonQuippBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_button_quipp is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBUTTONQUIPPINVERTED: {
          if ("layout/view_button_quipp_inverted_0".equals(tag)) {
            return new ViewButtonQuippInvertedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_button_quipp_inverted is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBUTTONQUIPPODSTART: {
          if ("layout/view_button_quipp_od_start_0".equals(tag)) {
            return new ViewButtonQuippOdStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_button_quipp_od_start is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBUTTONQUIPPODTRANSPARENT: {
          if ("layout/view_button_quipp_od_transparent_0".equals(tag)) {
            return new ViewButtonQuippOdTransparentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_button_quipp_od_transparent is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBUTTONTHEMED: {
          if ("layout/view_button_themed_0".equals(tag)) {
            return new ViewButtonThemedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_button_themed is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMWINNER: {
          if ("layout/view_item_winner_0".equals(tag)) {
            return new ViewItemWinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_winner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMWINNERMILLIONAIRE: {
          if ("layout/view_item_winner_millionaire_0".equals(tag)) {
            return new ViewItemWinnerMillionaireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_winner_millionaire is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOADING: {
          if ("layout/view_loading_0".equals(tag)) {
            return new ViewLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWOPTIONONDEMAND: {
          if ("layout/view_option_on_demand_0".equals(tag)) {
            return new ViewOptionOnDemandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_option_on_demand is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVOTINGOPTION: {
          if ("layout/view_voting_option_0".equals(tag)) {
            return new ViewVotingOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_voting_option is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWINNERSSCREENDEFAULT: {
          if ("layout/view_winners_screen_default_0".equals(tag)) {
            return new ViewWinnersScreenDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_winners_screen_default is invalid. Received: " + tag);
        }
        // This is the last case, for constant 30. A layout added to layoutIds with constant 31
        // would need a new case after it.
        case  LAYOUT_VIEWWINNERSSCREENMILLIONAIRE: {
          if ("layout/view_winners_screen_millionaire_0".equals(tag)) {
            return new ViewWinnersScreenMillionaireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_winners_screen_millionaire is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is absent from layoutIds, or when its constant has no case in the
    // switch.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The map is not consulted for null; a null tag returns 0 directly.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps auto-unboxing of a missing entry from throwing NullPointerException and
    // turns it into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    if(layoutIds.get(layoutId) > 0) {
      // Only the first view's tag is inspected, and it is not compared against any expected
      // string. The other array elements are not read.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps tag strings to R.layout resource IDs for getLayoutId. Each key must match, character for
   * character, the literal that getDataBinder's switch expects for the same layout. Otherwise a
   * tag accepted by one path would be rejected or unknown on the other.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 30 equals the number of entries put below, one per layout in
     * layoutIds.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Every key has the form "layout/" plus the layout name plus "_0", the same pattern as the
      // literals in getDataBinder.
      sKeys.put("layout/fragment_eliminated_0", uk.co.evrato.gslgameengine.R.layout.fragment_eliminated);
      sKeys.put("layout/fragment_extra_life_popup_0", uk.co.evrato.gslgameengine.R.layout.fragment_extra_life_popup);
      sKeys.put("layout/fragment_extra_lives_0", uk.co.evrato.gslgameengine.R.layout.fragment_extra_lives);
      sKeys.put("layout/fragment_game_0", uk.co.evrato.gslgameengine.R.layout.fragment_game);
      sKeys.put("layout/fragment_game_od_0", uk.co.evrato.gslgameengine.R.layout.fragment_game_od);
      sKeys.put("layout/fragment_game_od_result_0", uk.co.evrato.gslgameengine.R.layout.fragment_game_od_result);
      sKeys.put("layout/fragment_play_forfun_0", uk.co.evrato.gslgameengine.R.layout.fragment_play_forfun);
      sKeys.put("layout/fragment_question_0", uk.co.evrato.gslgameengine.R.layout.fragment_question);
      sKeys.put("layout/fragment_question_od_0", uk.co.evrato.gslgameengine.R.layout.fragment_question_od);
      sKeys.put("layout/fragment_quit_confirm_0", uk.co.evrato.gslgameengine.R.layout.fragment_quit_confirm);
      sKeys.put("layout/fragment_quit_od_confirm_0", uk.co.evrato.gslgameengine.R.layout.fragment_quit_od_confirm);
      sKeys.put("layout/fragment_spectator_0", uk.co.evrato.gslgameengine.R.layout.fragment_spectator);
      sKeys.put("layout/fragment_vote_0", uk.co.evrato.gslgameengine.R.layout.fragment_vote);
      sKeys.put("layout/fragment_winners_0", uk.co.evrato.gslgameengine.R.layout.fragment_winners);
      sKeys.put("layout/view_answer_0", uk.co.evrato.gslgameengine.R.layout.view_answer);
      sKeys.put("layout/view_answer_millionaire_0", uk.co.evrato.gslgameengine.R.layout.view_answer_millionaire);
      sKeys.put("layout/view_btn_life_lines_millionaire_0", uk.co.evrato.gslgameengine.R.layout.view_btn_life_lines_millionaire);
      sKeys.put("layout/view_button_progress_quipp_0", uk.co.evrato.gslgameengine.R.layout.view_button_progress_quipp);
      sKeys.put("layout/view_button_quipp_0", uk.co.evrato.gslgameengine.R.layout.view_button_quipp);
      sKeys.put("layout/view_button_quipp_inverted_0", uk.co.evrato.gslgameengine.R.layout.view_button_quipp_inverted);
      sKeys.put("layout/view_button_quipp_od_start_0", uk.co.evrato.gslgameengine.R.layout.view_button_quipp_od_start);
      sKeys.put("layout/view_button_quipp_od_transparent_0", uk.co.evrato.gslgameengine.R.layout.view_button_quipp_od_transparent);
      sKeys.put("layout/view_button_themed_0", uk.co.evrato.gslgameengine.R.layout.view_button_themed);
      sKeys.put("layout/view_item_winner_0", uk.co.evrato.gslgameengine.R.layout.view_item_winner);
      sKeys.put("layout/view_item_winner_millionaire_0", uk.co.evrato.gslgameengine.R.layout.view_item_winner_millionaire);
      sKeys.put("layout/view_loading_0", uk.co.evrato.gslgameengine.R.layout.view_loading);
      sKeys.put("layout/view_option_on_demand_0", uk.co.evrato.gslgameengine.R.layout.view_option_on_demand);
      sKeys.put("layout/view_voting_option_0", uk.co.evrato.gslgameengine.R.layout.view_voting_option);
      sKeys.put("layout/view_winners_screen_default_0", uk.co.evrato.gslgameengine.R.layout.view_winners_screen_default);
      sKeys.put("layout/view_winners_screen_millionaire_0", uk.co.evrato.gslgameengine.R.layout.view_winners_screen_millionaire);
    }
  }

  /**
   * Holds the table that convertBrIdToString reads to turn a binding variable ID into its name. It
   * is filled once in the static block below.
   */
  public static class BrIdNames {
    /**
     * It is a SparseArray, so a lookup of an ID with no entry returns null instead of throwing.
     * The 9 passed to the constructor only sets the initial capacity.
     */
    public static final SparseArray<String> namesByBrId = new SparseArray<String>(9);

    static {
      // The IDs run contiguously from 0 to 7, one name each, with "_all" at 0. convertBrIdToString
      // returns exactly these strings.
      namesByBrId.put(0, "_all");
      namesByBrId.put(1, "item");
      namesByBrId.put(2, "questionTitle");
      namesByBrId.put(3, "extraLives");
      namesByBrId.put(4, "viewModel");
      namesByBrId.put(5, "counter");
      namesByBrId.put(6, "loading");
      namesByBrId.put(7, "remaining");
    }
  }
}
