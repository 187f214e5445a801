/*
 * Property ids for data binding; _all, zero, stands for every property.
 */
package com.fenmenix;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;
}
