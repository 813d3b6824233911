/*
 * A stateless factory: create() returns one shared instance, while each get() or newInstance()
 * builds a new NotificationManager with its no-argument constructor.
 */
package com.dormeria.lib.notifications;

import dagger.internal.Factory;

public final class NotificationManager_Factory implements Factory<NotificationManager> {
  @Override
  public NotificationManager get() {
    return newInstance();
  }

  public static NotificationManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationManager newInstance() {
    return new NotificationManager();
  }

  private static final class InstanceHolder {
    private static final NotificationManager_Factory INSTANCE = new NotificationManager_Factory();
  }
}
