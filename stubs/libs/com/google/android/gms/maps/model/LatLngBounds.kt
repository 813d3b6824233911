// Stand-in for the Google Maps SDK (com.google.android.gms.maps.model): a latitude/longitude rectangle.
package com.google.android.gms.maps.model

/**
 * Nothing checks that southwest lies south of northeast, which the SDK's constructor enforces by
 * throwing.
 */
class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng) {
    val center: LatLng
        get() = LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2)

    override fun equals(other: Any?) = other is LatLngBounds && other.southwest == southwest && other.northeast == northeast

    override fun hashCode() = 31 * southwest.hashCode() + northeast.hashCode()

    override fun toString() = "LatLngBounds{southwest=$southwest, northeast=$northeast}"

    /** Collects points; [build] gives the smallest bounds holding all of them. */
    class Builder {
        private val points = mutableListOf<LatLng>()

        fun include(point: LatLng): Builder = apply { points += point }

        fun build(): LatLngBounds {
            check(points.isNotEmpty()) { "no included points" }
            return LatLngBounds(
                LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
                LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude }),
            )
        }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
