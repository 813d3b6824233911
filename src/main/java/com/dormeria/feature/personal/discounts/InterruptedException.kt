/*
 * Package-local exception; FetchPersonalDiscountsTransform maps it to an interrupted purchase
 * change.
 */
package com.dormeria.feature.personal.discounts

class InterruptedException : Exception()
