package com.dormeria.lib.notifications;

public final class R {
  private R() {
  }
}
