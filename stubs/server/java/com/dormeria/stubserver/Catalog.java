package com.dormeria.stubserver;

import static com.dormeria.stubserver.Json.list;
import static com.dormeria.stubserver.Json.money;
import static com.dormeria.stubserver.Json.obj;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** What the operator offers: provider, products with their area and stations, prices, passes, codes. */
final class Catalog {
    static final int MAX_PASSENGERS = 6;
    static final int MINIMUM_AGE = 16;
    static final int MAX_STORAGE_SPACES = 2;
    static final int PREBOOKING_DAYS = 14;
    static final int AD_HOC_MINUTES = 8;
    static final double VEHICLE_METERS_PER_SECOND = 8;
    static final long BASE_PRICE = 200;
    static final long PRICE_PER_KM = 120;
    static final long LATE_CANCELLATION_FEE = 300;
    static final long MINIMUM_TIP = 50;
    static final int PASS_PERCENT = 50;
    static final double STATION_RADIUS_METERS = 400;
    static final double WALKING_METERS_PER_SECOND = 1.3;
    static final double TRAIN_METERS_PER_SECOND = 10;
    /** Products whose fleet can be all taken: the Night Shuttle is one vehicle. The others always have one free. */
    static final Map<String, Integer> FLEETS = Map.of("product_night", 1);
    /** Products whose rides are also offered as the shuttle to a station and a line on from there, and as public transport alone. */
    static final Set<String> CONNECTIONS = Set.of("product_connect");
    /** Where the vehicles start from. */
    static final Map<String, Object> DEPOT = obj("lat", 50.0990, "lng", 8.6800);
    static final String SUPPORT_EMAIL = "support@dormeria.localhost";
    static final String LEGAL_TEXT = "Dormeria on-demand rides, operated on this machine for development.";
    static final Map<String, String> STATEMENTS = new LinkedHashMap<>();
    /** Code: title, description, percent off, number of rides. */
    static final Map<String, Object[]> PROMO_CODES = Map.of(
            "WELCOME", new Object[] {"Welcome", "10% off your first five rides", 10, 5},
            "HALFPRICE", new Object[] {"Half price", "50% off one ride", 50, 1});
    /** Service credit codes (as the app's mask groups them): value in cents, valid until. */
    static final Map<String, Object[]> CREDIT_CODES = Map.of(
            "1000-2000-3000-4000", new Object[] {1000L, Instant.parse("2099-12-31T23:59:59Z")},
            "2500-2500-2500-2500", new Object[] {2500L, Instant.parse("2099-12-31T23:59:59Z")},
            "2020-0101-0000-0000", new Object[] {500L, Instant.parse("2020-01-01T00:00:00Z")});

    /** The products' logo, light and dark alike: one pixel. */
    static final byte[] LOGO = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private final String baseUrl;

    Catalog(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    static {
        STATEMENTS.put("plans_changed", "My plans have changed");
        STATEMENTS.put("waiting_too_long", "The waiting time is too long");
        STATEMENTS.put("found_alternative", "I found another way to travel");
    }

    /** Station: id, name, lat, lng, and its lines (name, type, direction, headway and offset in minutes, platform). */
    private static final Object[][] STATIONS = {
        {"station_central", "Hauptbahnhof", 50.1071, 8.6638, new Object[][] {
            {"S1", "TRAIN_SUBURBAN_TRAIN", "Wiesbaden", 15, 2, "101"}, {"U4", "UNDERGROUND", "Enkheim", 10, 5, "U2"},
            {"11", "TRAM", "Fechenheim", 10, 1, "A"}, {"RE30", "TRAIN_REGIONAL", "Kassel", 60, 17, "9"}}},
        {"station_konstablerwache", "Konstablerwache", 50.1146, 8.6869, new Object[][] {
            {"S6", "TRAIN_SUBURBAN_TRAIN", "Friedberg", 15, 7, "1"}, {"U7", "UNDERGROUND", "Hausen", 10, 3, "U1"},
            {"30", "BUS", "Bad Vilbel", 20, 11, "B"}}},
    };

    /** Venue: id, name, street, number, postal code, lat, lng, type. */
    private static final Object[][] VENUES = {
        {"venue_zoo", "Zoo", "Bernhard-Grzimek-Allee", "1", "60316", 50.1166, 8.6990, "OTHER"},
        {"venue_hospital", "City Hospital", "Gotenstraße", "6", "65929", 50.0980, 8.6510, "HOSPITAL"},
        {"venue_hotel", "Hotel am Main", "Untermainkai", "20", "60329", 50.1060, 8.6700, "HOTEL"},
        {"venue_market", "Kleinmarkthalle", "Hasengasse", "5", "60311", 50.1127, 8.6835, "GROCERYSTORE"},
        {"venue_cafe", "Café Hauptwache", "An der Hauptwache", "15", "60313", 50.1138, 8.6786, "COFFEE"},
    };

    /** Whether the provider requires every user to have an e-mail address. */
    boolean userEmailRequired;

    Map<String, Object> provider(String clientIdentifier) {
        boolean logPay = "local-client-staging".equals(clientIdentifier);
        return obj("id", "provider_dormeria", "name", "Dormeria",
                "features", obj("concessionary_fares_enabled", true, "supports_apply_for_concessionary_fare", true,
                        "personal_discounts_enabled", true, "service_credits_enabled", true, "user_email_required", userEmailRequired,
                        "permission_center", true, "referrals", obj("description", "Invite friends: you both get 20% off a ride."),
                        "marketing_enabled", true, "newsletter", true, "receipts", true),
                "payment_service_provider", logPay ? "LOGPAY" : "STRIPE",
                "payment_method_types", list("CASH", "SERVICE_CREDITS", "PSP_PROVIDED"),
                "logpay_types", logPay ? list("CARD", "SEPA_DEBIT", "PAYPAL") : null,
                "stripe_types", logPay ? null : list("CARD", "SEPA_DEBIT"),
                "credit_options", obj("packages", list(obj("cost", money(2000), "value", money(2200)), obj("cost", money(5000), "value", money(5750)))),
                "minimum_age", MINIMUM_AGE);
    }

    static boolean offersCreditPackage(Integer cost, Integer value) {
        return cost != null && value != null && (cost == 2000 && value == 2200 || cost == 5000 && value == 5750);
    }

    Map<String, Object> client() {
        return obj("support_email", SUPPORT_EMAIL, "support_phone_number", "+4969123456", "support_website_url", baseUrl + "legal/support",
                "sms_phone_number", "+4969123400", "help_url", baseUrl + "legal/help", "privacy_policy_url", baseUrl + "legal/privacy",
                "terms_of_service_url", baseUrl + "legal/terms", "imprint_url", baseUrl + "legal/imprint", "distribution_url", baseUrl + "legal/app");
    }

    List<Object> products() {
        return list(product("product_shuttle", "Dormeria Shuttle", "Shared rides to anywhere in the city.", true),
                product("product_night", "Night Shuttle", "Rides right now, all night long.", false),
                product("product_connect", "Dormeria Connect", "The shuttle, or the shuttle to the train, or the train alone.", true));
    }

    Map<String, Object> product(String id) {
        for (Object product : products()) if (Objects.equals(((Map<?, ?>) product).get("id"), id)) return Json.map(product);
        return null;
    }

    private Map<String, Object> product(String id, String name, String description, boolean prebookable) {
        List<Object> ring = new ArrayList<>();
        for (double[] point : Geo.AREA) ring.add(list(point[0], point[1]));
        List<Object> stations = new ArrayList<>();
        for (Object[] station : STATIONS) stations.add(station((String) station[0]));
        List<Object> statements = new ArrayList<>();
        STATEMENTS.forEach((key, text) -> statements.add(obj("id", key, "text", text)));
        return obj("id", id, "version", 1, "name", name, "description", description, "timezone", obj("identifier", "Europe/Berlin"),
                "area", obj("type", "MultiPolygon", "coordinates", list(list(ring)), "address", "Service area " + name),
                "bounding_box", obj("min", obj("lat", 50.06, "lng", 8.60), "max", obj("lat", 50.15, "lng", 8.77)),
                "ride_options", obj("passengers", obj("passenger_types", list(obj("type", "ADULT"), obj("type", "CHILD"), obj("type", "INFANT")),
                                "bahncard", true, "bluebadge", true, "public_transport_ticket", true, "name_required_if_no_public_transport_ticket", false),
                        "max_wheelchairs", 1, "max_walkers", 2, "destination_time_based_matching", prebookable,
                        "pre_booking_threshold", prebookable ? obj("min_seconds", AD_HOC_MINUTES * 60 * 2, "max_seconds", PREBOOKING_DAYS * 86400) : null),
                "prebookable", prebookable, "ad_hoc_bookable", true, "supports_prebooking_ui_assistance", prebookable,
                "requires_fixed_station", !prebookable, "fixed_stations", stations,
                "announcement", prebookable ? obj("id", "announcement_" + id, "severity", "INFO", "title", "New stations",
                        "text", "Konstablerwache is now served.", "show_on_every_app_start", false,
                        "additional_information_url", baseUrl + "legal/stations") : null,
                "tipping", obj("custom_minimum_amount", money(MINIMUM_TIP), "first_fixed_amount", money(100), "second_fixed_amount", money(200), "third_fixed_amount", money(300)),
                "supports_updating_passengers_on_ride", true, "supports_multiple_booking_solutions", CONNECTIONS.contains(id),
                "cancellation_statements", statements, "supports_passenger_cancellation_reason", true,
                "ride_rating_criteria", list("RIDE_RATING", "DRIVER_RATING", "PUNCTUALITY_RATING", "VEHICLE_CLEANLINESS_RATING"),
                "help_url", baseUrl + "legal/help", "support_email", SUPPORT_EMAIL, "support_phone_number", "+4969123457",
                "avatar", obj("versions", obj("medium", obj("url", baseUrl + "logos/" + id + ".png"))),
                "avatar_darkmode", obj("versions", obj("medium", obj("url", baseUrl + "logos/" + id + "-dark.png"))));
    }

    Map<String, Object> station(String id) {
        for (Object[] station : STATIONS) {
            if (!station[0].equals(id)) continue;
            List<Object> types = new ArrayList<>();
            for (Object[] line : (Object[][]) station[4]) if (!types.contains(line[1])) types.add(line[1]);
            return obj("id", id, "lat", station[2], "lng", station[3], "location_name", station[1], "city", "Frankfurt am Main",
                    "country", "Germany", "description", "Stop of the shuttle at " + station[1] + ".",
                    "public_transport_schedule_url", baseUrl + "api/passenger/stations/" + id + "/schedules", "public_transport_types", types);
        }
        return null;
    }

    /** The next departures of every line after [time]; delays and platform changes follow from line and slot. */
    List<Object> departures(String stationId, Instant time) {
        List<Map<String, Object>> departures = new ArrayList<>();
        for (Object[] station : STATIONS) {
            if (!station[0].equals(stationId)) continue;
            Instant hour = time.truncatedTo(ChronoUnit.HOURS);
            for (Object[] line : (Object[][]) station[4]) {
                int headway = (Integer) line[3];
                int found = 0;
                for (int slot = 0; found < 3; slot++) {
                    Instant scheduled = hour.plus(Duration.ofMinutes((Integer) line[4] + (long) slot * headway));
                    if (scheduled.isBefore(time)) continue;
                    found++;
                    int hash = Math.abs(Objects.hash(line[0], scheduled.getEpochSecond()));
                    int delay = hash % 5;
                    departures.add(obj("name", line[0], "direction", line[2], "transport_type", line[1], "scheduled_departure", scheduled.toString(),
                            "current_departure", scheduled.plus(Duration.ofMinutes(delay)).toString(), "scheduled_platform", line[5],
                            "current_platform", hash % 7 == 0 ? line[5] + "a" : line[5]));
                }
            }
        }
        departures.sort(Comparator.comparing(d -> (String) d.get("scheduled_departure")));
        return new ArrayList<>(departures.subList(0, Math.min(10, departures.size())));
    }

    /** The stations of a public transport leg between two places: to the one nearest [to], from the one nearest [from] of the others. */
    List<Map<String, Object>> connectingStations(Map<String, Object> from, Map<String, Object> to) {
        Object[] last = nearestStation(to, null);
        return List.of(station((String) nearestStation(from, last)[0]), station((String) last[0]));
    }

    private static Object[] nearestStation(Map<String, Object> place, Object[] except) {
        return java.util.Arrays.stream(STATIONS).filter(s -> s != except)
                .min(Comparator.comparingDouble(s -> Geo.distance(Json.number(place, "lat"), Json.number(place, "lng"), (Double) s[2], (Double) s[3]))).orElseThrow();
    }

    /** Where the vehicle meets the passenger: a station within walking distance, else the place itself. */
    Map<String, Object> meetingPoint(Map<String, Object> place) {
        for (Object[] station : STATIONS) {
            double meters = Geo.distance(Json.number(place, "lat"), Json.number(place, "lng"), (Double) station[2], (Double) station[3]);
            if (meters > STATION_RADIUS_METERS) continue;
            Map<String, Object> point = station((String) station[0]);
            return obj("lat", station[2], "lng", station[3], "location_name", station[1], "city", point.get("city"), "country", point.get("country"),
                    "station_id", station[0], "station", point, "walking_duration", Math.round(meters / WALKING_METERS_PER_SECOND),
                    "walking_distance", Math.round(meters), "walking_track", Geo.encode(List.of(place, point)));
        }
        Map<String, Object> point = new LinkedHashMap<>(place);
        point.remove("time");
        // The street address of a known place right there, as the service's own geocoding gives it.
        Map<String, Object> known = nearestPlace(Json.number(place, "lat"), Json.number(place, "lng"));
        if (known != null && Geo.distance(place, known) < 50) {
            for (String key : List.of("street_name", "street_number", "postal_code")) point.putIfAbsent(key, known.get(key));
        }
        point.put("walking_duration", 0);
        point.put("walking_distance", 0);
        return point;
    }

    /** Addresses the places search knows besides venues and stations: street, number, postal code, lat, lng. */
    private static final Object[][] ADDRESSES = {
        {"Römerberg", "27", "60311", 50.1106, 8.6821}, {"Zeil", "106", "60313", 50.1145, 8.6840},
        {"Schillerstraße", "4", "60313", 50.1160, 8.6780}, {"Schweizer Straße", "50", "60594", 50.1010, 8.6830},
        {"Berger Straße", "200", "60385", 50.1260, 8.7100},
    };

    /** The places of the service area as the places search gives them: id, name, street, number, postal code, lat, lng, type. */
    private static List<Object[]> places() {
        List<Object[]> places = new ArrayList<>();
        for (Object[] a : ADDRESSES) places.add(new Object[] {"place_" + places.size(), a[0] + " " + a[1], a[0], a[1], a[2], a[3], a[4], "STREET_ADDRESS"});
        for (Object[] v : VENUES) places.add(new Object[] {"place_" + v[0], v[1], v[2], v[3], v[4], v[5], v[6], "POINT_OF_INTEREST"});
        for (Object[] s : STATIONS) places.add(new Object[] {"place_" + s[0], s[1], null, null, null, s[2], s[3], "TRANSIT_STATION"});
        return places;
    }

    /** Places whose name or address holds every word of [query]; those inside [bounds] (min lat, min lng, max lat, max lng) first. */
    static List<Object> findPlaces(String query, double[] bounds) {
        List<Map<String, Object>> found = new ArrayList<>();
        String[] words = query.toLowerCase().trim().split("\\s+");
        for (Object[] p : places()) {
            String text = (p[1] + " " + p[2] + " " + p[3] + " " + p[4]).toLowerCase();
            if (query.isBlank() || !java.util.Arrays.stream(words).allMatch(text::contains)) continue;
            Map<String, Object> place = place(p);
            place.put("in_bounds", bounds != null && (Double) p[5] >= bounds[0] && (Double) p[6] >= bounds[1] && (Double) p[5] <= bounds[2] && (Double) p[6] <= bounds[3]);
            found.add(place);
        }
        found.sort(Comparator.comparing(p -> !(Boolean) p.get("in_bounds")));
        return new ArrayList<>(found);
    }

    static Map<String, Object> place(String id) {
        for (Object[] p : places()) if (p[0].equals(id)) return place(p);
        return null;
    }

    /** The place closest to the point, within 2 km; null when there is none. */
    static Map<String, Object> nearestPlace(double lat, double lng) {
        Object[] nearest = null;
        double best = 2000;
        for (Object[] p : places()) {
            double meters = Geo.distance(lat, lng, (Double) p[5], (Double) p[6]);
            if (p[2] != null && meters < best) {
                best = meters;
                nearest = p;
            }
        }
        return nearest == null ? null : place(nearest);
    }

    private static Map<String, Object> place(Object[] p) {
        String street = p[2] == null ? null : p[2] + " " + p[3];
        return obj("id", p[0], "name", p[1], "street_name", p[2], "street_number", p[3], "postal_code", p[4], "city", "Frankfurt am Main",
                "state", "Hessen", "country", "Germany", "lat", p[5], "lng", p[6], "type", p[7],
                "address", (street == null ? "" : street + ", " + p[4] + " ") + "Frankfurt am Main, Germany");
    }

    List<Object> venues() {
        List<Object> venues = new ArrayList<>();
        for (String product : List.of("product_shuttle", "product_night")) {
            for (Object[] v : VENUES) {
                venues.add(obj("id", v[0] + "_" + product, "city", "Frankfurt am Main", "county", "Hessen", "country", "Germany",
                        "formatted_street", v[2] + " " + v[3], "lat", v[5], "lng", v[6], "location_name", v[1], "postal_code", v[4],
                        "product_id", product, "street_name", v[2], "street_number", v[3], "venue_type", v[7]));
            }
        }
        return venues;
    }

    List<Object> discountTypes() {
        return list(
                obj("id", "pass_week", "title", "Week pass", "description", PASS_PERCENT + "% off every ride for 7 days", "price", money(990),
                        "time_validity_mode", "RELATIVE_TO_CREATION", "default_duration", 7 * 86400),
                obj("id", "pass_month", "title", "Month pass", "description", PASS_PERCENT + "% off every ride for 30 days", "price", money(2900),
                        "time_validity_mode", "RELATIVE_TO_CREATION", "default_duration", 30 * 86400));
    }

    Map<String, Object> discountType(String id) {
        for (Object type : discountTypes()) if (Objects.equals(((Map<?, ?>) type).get("id"), id)) return Json.map(type);
        return null;
    }

    static Map<String, Object> vehicle(String rideId) {
        int n = Math.abs(rideId.hashCode()) % 20 + 1;
        return obj("id", "vehicle_" + n, "nickname", "Shuttle " + n, "license_plate", "F-DR " + (100 + n), "manufacturer", "Volkswagen",
                "model", "Crafter", "seats", MAX_PASSENGERS, "storage_spaces", MAX_STORAGE_SPACES, "fuel_type", "Electric",
                "operator_name", "Dormeria Mobility");
    }

    /** The driver of the vehicle assigned to the ride. */
    static Map<String, Object> driver(String rideId) {
        return obj("first_name", List.of("Anna", "Mehmet", "Jonas", "Sofia", "Lukas").get(Math.abs(rideId.hashCode()) % 5));
    }

    /** Stripe's test payment methods stand for known cards; pm_card_chargeDeclined is declined when charged. */
    static StubServer.PaymentMethod stripeMethod(String stripeId, String type) {
        StubServer.PaymentMethod method = new StubServer.PaymentMethod(stripeId, type);
        switch (stripeId) {
            case "pm_card_visa" -> set(method, "visa", "4242");
            case "pm_card_mastercard" -> set(method, "mastercard", "4444");
            case "pm_card_amex" -> set(method, "amex", "8431");
            case "pm_card_chargeDeclined" -> {
                set(method, "visa", "0002");
                method.declines = true;
            }
            default -> {
                // A reference made from the entered data: pm_card_<brand>_<last 4> or pm_sepa_debit_<last 4>.
                java.util.regex.Matcher card = java.util.regex.Pattern.compile("pm_card_([a-z_]+)_(\\w{4})").matcher(stripeId);
                if (card.matches()) set(method, card.group(1), card.group(2));
                if (stripeId.startsWith("pm_sepa_debit_")) method.last4 = stripeId.substring(stripeId.length() - 4);
            }
        }
        return method;
    }

    private static void set(StubServer.PaymentMethod method, String brand, String last4) {
        method.brand = brand;
        method.last4 = last4;
        method.expiration = "12/34";
    }
}
