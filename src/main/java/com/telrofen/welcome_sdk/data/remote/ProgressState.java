/*
 * Holds a current count and a total as public mutable fields.
 */
package com.telrofen.welcome_sdk.data.remote;

public class ProgressState {
  public int current = 0;
  public int total = 0;

  public ProgressState(int current, int total) {
    this.current = current;
    this.total = total;
  }
}
