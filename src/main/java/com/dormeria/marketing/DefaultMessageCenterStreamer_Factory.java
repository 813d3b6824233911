/*
 * Has no dependencies, so create returns one factory held lazily by InstanceHolder. get() still
 * builds a new DefaultMessageCenterStreamer on every call.
 */
package com.dormeria.marketing;

import dagger.internal.Factory;

public final class DefaultMessageCenterStreamer_Factory implements Factory<DefaultMessageCenterStreamer> {
  @Override
  public DefaultMessageCenterStreamer get() {
    return newInstance();
  }

  public static DefaultMessageCenterStreamer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultMessageCenterStreamer newInstance() {
    return new DefaultMessageCenterStreamer();
  }

  private static final class InstanceHolder {
    private static final DefaultMessageCenterStreamer_Factory INSTANCE = new DefaultMessageCenterStreamer_Factory();
  }
}
