/*
 * Wires the unaccepted-terms flow for Dagger. One singleton TosNotAcceptedSubject serves as both
 * the signaler and the provider. The interceptor this module adds to the ApiErrorInterceptor set
 * signals through that subject. Because both interface bindings return the same object, a signal
 * sent by the interceptor reaches everyone subscribed to the provider's stream.
 */
package com.dormeria.plugins.tosnotaccepted

import com.dormeria.api.ApiErrorInterceptor
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
class TosNotAcceptedModule {

    @Provides
    @Singleton
    @JvmName("provideTosNotAcceptedSubject\$libraries_release")
    internal fun provideTosNotAcceptedSubject(): TosNotAcceptedSubject = TosNotAcceptedSubject()

    @Provides
    @Singleton
    @JvmName("provideTosNotAcceptedSignaler\$libraries_release")
    internal fun provideTosNotAcceptedSignaler(subject: TosNotAcceptedSubject): TosNotAcceptedSignaler = subject

    @Provides
    @Singleton
    @JvmName("provideTosNotAcceptedProvider\$libraries_release")
    internal fun provideTosNotAcceptedProvider(subject: TosNotAcceptedSubject): TosNotAcceptedProvider = subject

    @Provides
    @Singleton
    @IntoSet
    @JvmName("tosNotAcceptedResultInterceptor\$libraries_release")
    internal fun tosNotAcceptedResultInterceptor(signaler: TosNotAcceptedSignaler): ApiErrorInterceptor =
        TosNotAcceptedResultInterceptor(signaler)
}
