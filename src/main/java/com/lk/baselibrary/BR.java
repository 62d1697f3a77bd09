/*
 * Integer IDs for data-binding variables, used to select which bound variable changes.
 */
package com.lk.baselibrary;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int viewmodel = 2;
}
