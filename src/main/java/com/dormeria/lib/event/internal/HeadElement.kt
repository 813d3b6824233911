package com.dormeria.lib.event.internal

/**
 * What sits at the head of the queue: an event, or Absent when the queue is empty.
 */
abstract class HeadElement<out T : Any>

object Absent : HeadElement<Nothing>()
