package com.dormeria.plugins.tosnotaccepted

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Links the side that learns of unaccepted terms to the side that shows them. */
class TosNotAcceptedSubject : TosNotAcceptedSignaler, TosNotAcceptedProvider {

    private val subject = PublishSubject.create<Unit>()

    override val tosNotAccepted: Observable<Unit> = subject.hide()

    override fun signalTosNotAccepted() {
        subject.onNext(Unit)
    }
}
