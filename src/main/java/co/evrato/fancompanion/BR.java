package co.evrato.fancompanion;

/**
 * Ids of all bindable variables of the app and the engine. The app's binding classes use these
 * values as literals, the engine's through uk.co.evrato.gslgameengine.BR (ids 0 to 7).
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int questionTitle = 2;

  public static final int extraLives = 3;

  public static final int viewModel = 4;

  public static final int counter = 5;

  public static final int loading = 6;

  public static final int remaining = 7;

  public static final int isLoading = 8;

  public static final int dataItem = 9;

  public static final int profile = 10;

  public static final int decline = 11;

  public static final int friend = 12;

  public static final int accept = 13;
}
