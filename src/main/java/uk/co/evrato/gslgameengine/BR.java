package uk.co.evrato.gslgameengine;

/**
 * Ids of the engine's bindable variables, as the data-binding compiler numbers them for the app
 * (the same ids as co.evrato.fancompanion.BR).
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
}
