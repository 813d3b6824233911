/*
 * Sends one debug record and exposes the outcome as a single-value source of Result<Unit>, taking
 * the API client from inlineService but the access token from service.
 */
package com.dormeria.api.service

import com.dormeria.api.models.ApiBody
import com.dormeria.api.models.ApiFirebaseDebugRecord
import io.reactivex.SingleSource
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class FirebaseDebugRecordCallable<in V>(private val inlineService: DefaultIokiService,
                                        private val service: DefaultIokiService,
                                        private val debugId: String,
                                        private val firebaseDebugRecord: ApiFirebaseDebugRecord) : Callable<SingleSource<out Result<Unit>>> {
    override fun call(): SingleSource<out Result<Unit>> {
        // Exceptions thrown inside the mapper, such as its conversion failure, travel down the
        // stream as errors, so onErrorReturn turns them into a Result as well.
        return inlineService.iokiApi.sendFirebaseDebugRecord(service.accessToken, debugId, ApiBody(data = firebaseDebugRecord))
            .map(FirebaseDebugRecordResponseMapper<Unit, Result<Unit>>(inlineService))
            .onErrorReturn(ErrorResultMapper.INSTANCE)
    }
}
