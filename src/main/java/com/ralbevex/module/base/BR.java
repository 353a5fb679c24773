package com.ralbevex.module.base;

/**
 * Binding variable ids of the base module's layouts. As in an app build, where the library's BR is
 * regenerated with the app-wide ids, each name has the same value as in com.ralbevex.eConnect.BR
 * (DataBinderMapperImpl.BrNames keeps the module's own local numbering).
 */
public class BR {
  public static final int _all = 0;

  public static final int model = 3;

  public static final int statusModel = 5;

  public static final int uiHandler = 6;

  public static final int viewHolder = 7;
}
