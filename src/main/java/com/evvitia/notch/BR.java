/*
 * Holds twenty-one named int constants with values from 0 to 20 and no repeats, so each name maps
 * to its own integer key.
 */
package com.evvitia.notch;

public class BR {
  /**
   * Zero is taken by this entry; every other constant starts at 1 and rises by one per field down
   * the class.
   */
  public static final int _all = 0;

  public static final int mob = 1;

  public static final int country = 2;

  public static final int selectedNotch = 3;

  public static final int adapter = 4;

  public static final int exploration = 5;

  public static final int commentModel = 6;

  public static final int author = 7;

  public static final int listener = 8;

  public static final int showHeart = 9;

  public static final int picture = 10;

  public static final int content = 11;

  public static final int feedback = 12;

  public static final int feed = 13;

  public static final int picUrl = 14;

  public static final int post = 15;

  public static final int viewModel = 16;

  public static final int topic = 17;

  public static final int notch = 18;

  public static final int tag = 19;

  public static final int option = 20;
}
