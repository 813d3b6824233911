/*
 * Turns an instant, or a local date taken at the start of its day, into display text in a
 * requested zone using one of six styles. Day styles compare with the current time, read once per
 * call, and use Android's relative day text when the moment is within a day of now in the device's
 * zone. Otherwise they show the weekday name plus a medium localized date. Combined styles join
 * day and time with a space.
 */
package com.dormeria.ui.formatters.time

import android.text.format.DateUtils
import com.dormeria.utils.datetime.TimeProvider
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.util.Locale

internal class DefaultTimeFormatter(
    private val timeProvider: TimeProvider,
    private val locale: Locale,
    private val timeFormatter: DateTimeFormatter,
) : TimeFormatter {
    /**
     * The day-month order is fixed for every locale, e.g. 2 May always gives "02.05".
     */
    private val shortDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM", locale)

    override fun format(time: Instant, zoneId: ZoneId, style: TimeFormatter.Style): CharSequence {
        // Read once so the relative check and both parts of a combined style use the same moment,
        // expressed in the requested zone.
        val now = timeProvider.now().atZone(zoneId)

        return when (style) {
            TimeFormatter.Style.DAY -> {
                getDayString(
                    time = time,
                    id = zoneId,
                    now = now,
                    shortStyle = false,
                )
            }
            TimeFormatter.Style.TIME -> {
                getTimeString(time, zoneId)
            }
            TimeFormatter.Style.DAY_TIME -> {
                // In the relative case this gives text such as "Today 12:35".
                val dateTimePart = getDayString(time, zoneId, now, shortStyle = false)
                val timePart = getTimeString(time, zoneId)
                "$dateTimePart $timePart"
            }
            TimeFormatter.Style.DAY_SHORT_TIME -> {
                val dateTimePart = getDayString(time, zoneId, now, shortStyle = true)
                val timePart = getTimeString(time, zoneId)
                "$dateTimePart $timePart"
            }
            TimeFormatter.Style.DATE_MEDIUM -> {
                getDayMonth(
                    time = time,
                    id = zoneId,
                )
            }
            TimeFormatter.Style.DATE_SHORT -> {
                getDateShort(
                    time = time,
                    id = zoneId,
                )
            }
        }
    }

    /**
     * The date becomes the first instant of that day in the zone, usually midnight but later when
     * a clock change skips midnight, so TIME style on a date shows that start time.
     */
    override fun format(localDate: LocalDate, zoneId: ZoneId, style: TimeFormatter.Style): CharSequence {
        return format(
            time = localDate.atStartOfDay(zoneId).toInstant(),
            zoneId = zoneId,
            style = style,
        )
    }

    private fun getDateShort(time: Instant, id: ZoneId): CharSequence {
        return LocalDateTime
            .ofInstant(time, id)
            .format(shortDateFormatter)
    }

    private fun getDayMonth(time: Instant, id: ZoneId): CharSequence {
        return LocalDateTime
            .ofInstant(time, id)
            .format(
                DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale),
            )
    }

    private fun getDayString(
        time: Instant,
        id: ZoneId,
        now: ZonedDateTime,
        shortStyle: Boolean,
    ): CharSequence {
        // The window below spans 24 hours either side of now, not calendar days: with now Tuesday
        // 10:00, Monday 11:00 gets relative text while Monday 09:00 is shown as weekday and date.
        val zonedTime = ZonedDateTime.ofInstant(time, id)
        // Relative day names are only used within one day of now and in the device's own time zone
        return if (timeProvider.deviceTimezone == id &&
            (now.minusDays(1)..now.plusDays(1)).contains(zonedTime)
        ) {
            // With DAY_IN_MILLIS as the minimum resolution, the span is reported in whole days,
            // e.g. Yesterday or Tomorrow.
            DateUtils.getRelativeTimeSpanString(
                time.toEpochMilli(),
                now.toInstant().toEpochMilli(),
                DateUtils.DAY_IN_MILLIS,
            )
        } else {
            // Short style uses the locale's abbreviated weekday, e.g. Mon instead of Monday.
            val dayName = if (shortStyle) {
                zonedTime.dayOfWeek.getDisplayName(TextStyle.SHORT, locale)
            } else {
                zonedTime.dayOfWeek.getDisplayName(TextStyle.FULL, locale)
            }

            "$dayName " +
                zonedTime.format(
                    DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale),
                )
        }
    }

    /**
     * Only the time of day is formatted, so the date is dropped and the result depends on the
     * zone.
     */
    private fun getTimeString(time: Instant, id: ZoneId): CharSequence {
        return timeFormatter.format(
            LocalDateTime.ofInstant(time, id).toLocalTime(),
        )
    }
}
