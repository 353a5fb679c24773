package com.ralbevex.eConnect;

/**
 * Binding variable ids of the app, as the data-binding compiler would generate them: _all is 0 and
 * the names follow in alphabetical order (the same table as DataBinderMapperImpl.InnerBrLookup).
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int mainVM = 2;

  public static final int model = 3;

  public static final int personalChecked = 4;

  public static final int statusModel = 5;

  public static final int uiHandler = 6;

  public static final int viewHolder = 7;

  public static final int viewModel = 8;
}
