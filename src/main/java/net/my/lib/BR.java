/*
 * Binding variable ids 0 and 1, which convertBrIdToString in DataBinderMapperImpl maps back to
 * these names.
 */
package net.my.lib;

public class BR {
  public static final int _all = 0;

  public static final int self = 1;
}
