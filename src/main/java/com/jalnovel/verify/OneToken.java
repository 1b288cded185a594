/*
 * Holds a login answer: a success flag and the user's id, name and extension.
 */
package com.jalnovel.verify;

/**
 * The game server's answer to a login: the user it knows, or a failed, empty token.
 */
public class OneToken {

  private boolean suc;
  private String userID;
  private String username;
  private String extension;

  /**
   * Failure form: all strings stay null.
   */
  public OneToken() {
    this.suc = false;
  }

  /**
   * Any use of this constructor counts as success, whatever the values passed.
   */
  public OneToken(String userID, String username, String extension) {
    this.suc = true;
    this.userID = userID;
    this.username = username;
    this.extension = extension;
  }

  public boolean isSuc() {
    return suc;
  }

  public String getUserID() {
    return userID;
  }

  public String getUsername() {
    return username;
  }

  public String getExtension() {
    return extension;
  }
}
