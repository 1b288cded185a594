/*
 * Linear membership test using each element's equals; null or empty arrays yield false.
 */
package com.jalnovel.utils;

public class Arrays {
  public static boolean contain(Object[] arr, Object obj) {
    if (arr == null || arr.length == 0) {
      return false;
    }
    for (Object object : arr) {
      if (object.equals(obj)) {
        return true;
      }
    }
    return false;
  }
}
