package com.jalnovel.utils;

import android.util.Log;

/**
 * All output goes to Logcat under the tag JalnoVel.
 */
public class DebugConfig {

  /** 是否开启日志 */
  private static boolean isLog = false;

  /**
   * Logging stays off until this is called with true; d, i and both e overloads drop messages
   * until then.
   */
  public static void setLog(boolean isLog) {
    DebugConfig.isLog = isLog;
  }

  /**
   * Debug log
   */
  public static void d(String logMsg) {
    if (isLog) {
      if (logMsg == null) {
        logMsg = "null";
      }
      Log.d("JalnoVel", logMsg);
    }
  }

  /**
   * Info log
   */
  public static void i(String logMsg) {
    if (isLog) {
      if (logMsg == null) {
        logMsg = "null";
      }
      Log.i("JalnoVel", logMsg);
    }
  }

  /**
   * error log
   */
  public static void e(String logMsg) {
    if (isLog) {
      if (logMsg == null) {
        logMsg = "null";
      }
      Log.e("JalnoVel", logMsg);
    }
  }

  /**
   * e print to LogCat
   */
  public static void ept(Exception e) {
    // Logs the stack trace even when logging is off.
    Log.d("JalnoVel", Log.getStackTraceString(e));
  }

  /**
   * e print to LogCat
   */
  public static void e(String logMsg, Exception e) {
    if (isLog) {
      if (logMsg == null) {
        logMsg = "null";
      }
      Log.e("JalnoVel", logMsg, e);
    }
  }
}
