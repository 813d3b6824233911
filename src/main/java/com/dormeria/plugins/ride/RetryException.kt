package com.dormeria.plugins.ride

/** Fails a ride load so that it is retried. */
internal class RetryException : Exception()
