/*
 * Fun interface handed each received Firebase RemoteMessage; a lambda can implement it.
 */
package com.dormeria.marketing.action

import com.google.firebase.messaging.RemoteMessage

fun interface FirebaseMessageReceivedAction {
    operator fun invoke(message: RemoteMessage)
}
