package com.dormeria.stubserver;

import java.util.List;
import java.util.Map;

/** Distances, the service area and encoded polylines. */
final class Geo {
    /** The service area (lng, lat), a ring around the city centre. */
    static final double[][] AREA = {
        {8.60, 50.10}, {8.64, 50.14}, {8.72, 50.15}, {8.77, 50.11}, {8.73, 50.06}, {8.64, 50.065}, {8.60, 50.10},
    };

    private Geo() {
    }

    /** Ray casting over the area's ring. */
    static boolean inArea(double lat, double lng) {
        boolean inside = false;
        for (int i = 0, j = AREA.length - 1; i < AREA.length; j = i++) {
            double xi = AREA[i][0], yi = AREA[i][1], xj = AREA[j][0], yj = AREA[j][1];
            if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) inside = !inside;
        }
        return inside;
    }

    /** Metres between two points, haversine. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double distance(Map<String, Object> a, Map<String, Object> b) {
        return distance(Json.number(a, "lat"), Json.number(a, "lng"), Json.number(b, "lat"), Json.number(b, "lng"));
    }

    /** Degrees from north of the way from a to b (flat, as over a city). */
    static double bearing(Map<String, Object> a, Map<String, Object> b) {
        double dLat = Json.number(b, "lat") - Json.number(a, "lat");
        double dLng = (Json.number(b, "lng") - Json.number(a, "lng")) * Math.cos(Math.toRadians(Json.number(a, "lat")));
        return (Math.toDegrees(Math.atan2(dLng, dLat)) + 360) % 360;
    }

    /** Google's encoded polyline format, precision 5. */
    static String encode(List<Map<String, Object>> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (Map<String, Object> point : points) {
            long lat = Math.round(Json.number(point, "lat") * 1e5), lng = Math.round(Json.number(point, "lng") * 1e5);
            encode(lat - lastLat, out);
            encode(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encode(long delta, StringBuilder out) {
        long value = delta < 0 ? ~(delta << 1) : delta << 1;
        while (value >= 0x20) {
            out.append((char) ((0x20 | (value & 0x1f)) + 63));
            value >>= 5;
        }
        out.append((char) (value + 63));
    }
}
