package com.dormeria.plugins.tosnotaccepted

import io.reactivex.Observable

interface TosNotAcceptedProvider {
    /** Emits each time the backend refused a call because the current terms are not accepted. */
    val tosNotAccepted: Observable<Unit>
}
