/*
 * Sends one JSON POST over HttpURLConnection and reads the whole response as UTF-8.
 */
package com.jalnovel.utils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
  /**
   * Used for both the connect timeout and the read timeout.
   */
  private static final int TIMEOUT_MS = 10000;

  /**
   * Posts the JSON body and gives back the response text.
   */
  public static String httpPost(String url, JSONObject body) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    try {
      connection.setRequestMethod("POST");
      connection.setConnectTimeout(TIMEOUT_MS);
      connection.setReadTimeout(TIMEOUT_MS);
      // Needed before getOutputStream; it is what lets the request carry a body.
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
      OutputStream out = connection.getOutputStream();
      out.write(body.toString().getBytes("UTF-8"));
      out.close();

      // For status 400 and above, HttpURLConnection throws IOException here instead of returning
      // the error body.
      InputStream in = connection.getInputStream();
      ByteArrayOutputStream response = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      int n;
      // Reads until the stream signals its end, collecting bytes before decoding, so multi-byte
      // characters split across buffers decode whole.
      while ((n = in.read(buffer)) > 0) {
        response.write(buffer, 0, n);
      }
      in.close();
      return response.toString("UTF-8");
    } finally {
      // Runs on both success and exception, so the connection is always released.
      connection.disconnect();
    }
  }
}
