/*
 * Holds the ISO date formatter, with no time or offset, used for LocalDate conversion.
 */
@file:JvmName("MoshiLocalDateAdapterKt")

package com.dormeria.utils.datetime

import java.time.format.DateTimeFormatter

internal val FORMATTER = DateTimeFormatter.ISO_LOCAL_DATE
