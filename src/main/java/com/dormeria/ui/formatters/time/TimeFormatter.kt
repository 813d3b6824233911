/*
 * Declares how instants and local dates become text in a given zone and style; the Style examples
 * show absolute forms, while DefaultTimeFormatter replaces the day part with relative text near
 * the current time.
 */
package com.dormeria.ui.formatters.time

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

interface TimeFormatter {
    fun format(time: Instant, zoneId: ZoneId, style: Style): CharSequence

    fun format(localDate: LocalDate, zoneId: ZoneId, style: Style): CharSequence

    enum class Style {
        /** e.g. Monday 02.05.2019 */
        DAY,

        /** e.g. 12:35 */
        TIME,

        /** e.g. Monday 02.05.2019 12:35 */
        DAY_TIME,

        /** e.g. Mon 02.05.2019 12:35 */
        DAY_SHORT_TIME,

        /** e.g. 02.05.2019 */
        DATE_MEDIUM,

        /** e.g. 02.05 */
        DATE_SHORT,
    }
}
