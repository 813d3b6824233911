/*
 * A one-method sink that TosNotAcceptedResultInterceptor calls on unaccepted terms.
 */
package com.dormeria.plugins.tosnotaccepted

interface TosNotAcceptedSignaler {
    fun signalTosNotAccepted()
}
