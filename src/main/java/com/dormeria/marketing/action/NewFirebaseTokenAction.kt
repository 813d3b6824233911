/*
 * Fun interface handed a new Firebase messaging token; a lambda can implement it.
 */
package com.dormeria.marketing.action

fun interface NewFirebaseTokenAction {
    operator fun invoke(token: String)
}
