/*
 * Looks up bindings by layout id in one map and layout ids by root tag in another. The static
 * block fills both once, through add, so each entry can be reached either way. getDataBinder
 * checks the root view's tag against the entry before it calls that entry's factory. getLayoutId
 * does the reverse lookup, and convertBrIdToString names BR ids through a holder class that is
 * built on first use.
 */
package co.evrato.fancompanion;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's binding layouts to their binding classes. A binding layout's root view carries
 * the tag "layout/<name>_0"; the binding is built only when the tag matches.
 *
 * To map a layout, add one line to the static block, e.g.
 * {@code add(R.layout.fragment_lobby, "fragment_lobby", co.evrato.fancompanion.databinding.FragmentLobbyBindingImpl::new);}
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Takes the same arguments as the constructors of the binding classes, so a constructor
   * reference such as FragmentLobbyBindingImpl::new can be passed to add.
   */
  interface BindingFactory {
    ViewDataBinding create(DataBindingComponent component, View root);
  }

  /**
   * Works out the expected root tag from the layout name when the entry is built: "item_friend"
   * gives "layout/item_friend_0".
   */
  private static final class Entry {
    final String tag;
    final String name;
    final BindingFactory factory;

    Entry(String name, BindingFactory factory) {
      this.tag = "layout/" + name + "_0";
      this.name = name;
      this.factory = factory;
    }
  }

  /**
   * A SparseArray keyed by the int layout id, so ids are not boxed; an id that was never added
   * reads as null.
   */
  private static final SparseArray<Entry> entriesByLayoutId = new SparseArray<Entry>();

  /**
   * The reverse index of the same entries, keyed by the tag that Entry works out, and read by
   * getLayoutId.
   */
  private static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>();

  /**
   * Registers one layout in both maps; adding the same layout id or the same name again replaces
   * the earlier value in that map.
   */
  private static void add(int layoutId, String name, BindingFactory factory) {
    Entry entry = new Entry(name, factory);
    entriesByLayoutId.put(layoutId, entry);
    layoutIdsByTag.put(entry.tag, layoutId);
  }

  static {
    // One line per binding layout of the app whose layout file exists, in alphabetical order.
    add(R.layout.activity_game_on_demand, "activity_game_on_demand", co.evrato.fancompanion.databinding.ActivityGameOnDemandBindingImpl::new);
    add(R.layout.fragment_friends, "fragment_friends", co.evrato.fancompanion.databinding.FragmentFriendsBindingImpl::new);
    add(R.layout.fragment_interstitial, "fragment_interstitial", co.evrato.fancompanion.databinding.FragmentInterstitialBindingImpl::new);
    add(R.layout.fragment_leaderboard, "fragment_leaderboard", co.evrato.fancompanion.databinding.FragmentLeaderboardBindingImpl::new);
    add(R.layout.fragment_lobby, "fragment_lobby", co.evrato.fancompanion.databinding.FragmentLobbyBindingImpl::new);
    add(R.layout.fragment_on_demand_home_page, "fragment_on_demand_home_page", co.evrato.fancompanion.databinding.FragmentOnDemandHomePageBindingImpl::new);
    add(R.layout.item_friend, "item_friend", co.evrato.fancompanion.databinding.ItemFriendBindingImpl::new);
    add(R.layout.item_leaderboard, "item_leaderboard", co.evrato.fancompanion.databinding.ItemLeaderboardBindingImpl::new);
    add(R.layout.item_lobby_info_user, "item_lobby_info_user", co.evrato.fancompanion.databinding.ItemLobbyInfoUserBindingImpl::new);
    add(R.layout.view_confirmation, "view_confirmation", co.evrato.fancompanion.databinding.ViewConfirmationBindingImpl::new);
    add(R.layout.view_loading_progress, "view_loading_progress", co.evrato.fancompanion.databinding.ViewLoadingProgressBindingImpl::new);
  }

  /**
   * Hands the base adapters' mapper to the merging code so it is consulted next to this one; the
   * list holds only that mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A null result means this mapper does not know the layout, which leaves the lookup to the
    // other merged mappers.
    Entry entry = entriesByLayoutId.get(layoutId);
    if (entry == null) {
      return null;
    }
    Object tag = view.getTag();
    // A known layout whose root has no tag cannot be checked, so binding stops with an exception
    // instead of building a binding.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // The tag must match exactly; a root from a different layout passed with this id ends in the
    // IllegalArgumentException below.
    if (entry.tag.equals(tag)) {
      return entry.factory.create(component, view);
    }
    throw new IllegalArgumentException("The tag for " + entry.name + " is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no root to check and yields null.
    if (views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for layouts this mapper knows; in every case
    // no binding is built here.
    if (entriesByLayoutId.get(layoutId) != null && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // No binding layout of the app has a <merge> root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the "not found" answer, for a null tag as well as for a tag not in the map.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = layoutIdsByTag.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Reading InnerBrLookup here runs its static block on the first call; an id that has no entry
    // returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    /**
     * The initial capacity of 14 matches the fourteen BR ids put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.questionTitle, "questionTitle");
      sKeys.put(BR.extraLives, "extraLives");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.counter, "counter");
      sKeys.put(BR.loading, "loading");
      sKeys.put(BR.remaining, "remaining");
      sKeys.put(BR.isLoading, "isLoading");
      sKeys.put(BR.dataItem, "dataItem");
      sKeys.put(BR.profile, "profile");
      sKeys.put(BR.decline, "decline");
      sKeys.put(BR.friend, "friend");
      sKeys.put(BR.accept, "accept");
    }
  }
}
