/*
 * Log levels in declaration order, from debug up to error.
 */
package com.dormeria.lib.logger

enum class Severity {
    DEBUG,
    INFO,
    WARN,
    ERROR,
}
