package com.dormeria.feature.payment.logpay.account

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.LocalDate
import java.time.ZoneOffset

/** The date the picker opens on: the birth date of someone turning 18 today, at midnight UTC as the picker counts. */
internal fun defaultBirthDate(): Long =
    LocalDate.now(ZoneOffset.UTC).minusYears(18).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

/** A birth date lies in the past. */
internal fun createBirthdayCalendarConstraints(): CalendarConstraints = CalendarConstraints.Builder()
    .setEnd(MaterialDatePicker.todayInUtcMilliseconds())
    .setValidator(DateValidatorPointBackward.now())
    .build()
