/*
 * Converts ApiTrack to and from a polyline string. Each coordinate is scaled by 1e5 and rounded,
 * then stored as the change from the previous point, with its sign moved into the lowest bit. The
 * result is written in 5-bit chunks, low chunk first. Moshi uses the Adapter's two annotated
 * methods once an instance is added to its builder.
 */
package com.dormeria.api.models

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** A line on the map; on the wire an encoded polyline (precision 5). */
data class ApiTrack(val points: List<ApiPoint>) {

    class Adapter {
        @FromJson
        fun fromJson(encoded: String): ApiTrack {
            val points = mutableListOf<ApiPoint>()
            var index = 0
            var lat = 0
            var lng = 0
            fun next(): Int {
                var result = 0
                var shift = 0
                var byte: Int
                do {
                    // Subtracting 63 undoes the character offset, and a set 0x20 bit means more
                    // chunks follow. A string that ends in the middle of a value runs past its end
                    // and throws.
                    byte = encoded[index++].code - 63
                    result = result or ((byte and 0x1f) shl shift)
                    shift += 5
                } while (byte >= 0x20)
                return if (result and 1 != 0) (result shr 1).inv() else result shr 1
            }
            while (index < encoded.length) {
                lat += next()
                lng += next()
                points += ApiPoint(lat / 1e5, lng / 1e5)
            }
            return ApiTrack(points)
        }

        @ToJson
        fun toJson(track: ApiTrack): String = buildString {
            var lastLat = 0
            var lastLng = 0
            fun encode(delta: Int) {
                // For example, a delta of 100 becomes 200, written as 'g' then 'E'. A delta of -1
                // becomes 1, written as '@'.
                var value = if (delta < 0) (delta shl 1).inv() else delta shl 1
                while (value >= 0x20) {
                    append(((0x20 or (value and 0x1f)) + 63).toChar())
                    value = value shr 5
                }
                append((value + 63).toChar())
            }
            track.points.forEach {
                val lat = Math.round(it.lat * 1e5).toInt()
                val lng = Math.round(it.lng * 1e5).toInt()
                encode(lat - lastLat)
                encode(lng - lastLng)
                lastLat = lat
                lastLng = lng
            }
        }
    }
}
