package com.dormeria.api.service

import javax.inject.Qualifier

/** The service without the decorators of [com.dormeria.api.decorator.IokiServiceDecoratorFactory]. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Undecorated
