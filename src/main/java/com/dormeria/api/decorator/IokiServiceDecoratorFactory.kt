package com.dormeria.api.decorator

import com.dormeria.api.service.IokiService

/** Wraps the service, e.g. to react to the results of some calls; decorators are applied in turn. */
interface IokiServiceDecoratorFactory {
    fun decorate(service: IokiService): IokiService
}
