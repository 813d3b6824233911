package com.dormeria.stubserver;

import static com.dormeria.stubserver.Json.array;
import static com.dormeria.stubserver.Json.bool;
import static com.dormeria.stubserver.Json.integer;
import static com.dormeria.stubserver.Json.list;
import static com.dormeria.stubserver.Json.map;
import static com.dormeria.stubserver.Json.money;
import static com.dormeria.stubserver.Json.number;
import static com.dormeria.stubserver.Json.obj;
import static com.dormeria.stubserver.Json.string;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the ride platform's passenger backend (the HTTP API behind
 * com.dormeria.api.IokiApi), which can't be had here. It listens on loopback only and keeps
 * everything in memory: phone verification with SMS PINs (printed, not sent), users and their
 * tokens, products with a service area, ride inquiries, rides whose offers, booking and status
 * advance with the clock, cancellation, rating, tipping, payment methods, service credits,
 * personal discounts, promo and referral codes; also the receipts and LogPay pages it links to,
 * the realtime database the rides write (change marks, vehicle positions encrypted for their user)
 * and the status page's unresolved incidents (StatusPage.io API v2). Every api/ call must name
 * one of the app's clients (X-Client-* headers). Start: {@code main} (port 8089 or args[0],
 * "--speed N" runs rides N times faster) or {@link #start(int)} / {@link #stop()} from tests.
 */
public final class StubServer {
    public static final int DEFAULT_PORT = 8089;

    /** The client credentials of the app's environments (src/main/res/values/config.xml). */
    private static final Map<String, String> CLIENTS = Map.of(
            "local-client-staging", "local-secret-staging",
            "local-client-demo", "local-secret-demo",
            "local-client-production", "local-secret-production");

    private static final String JSON = "application/json; charset=utf-8";
    private static final int PAGE_SIZE = 10;

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final Catalog catalog;
    private final Map<String, String> smsCodes = new HashMap<>();
    /** Per phone number, whether its last code request approved the data transfer to the USA. */
    private final Map<String, Boolean> usDataTransfers = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    /** Tokens of verified phone numbers without an account: good for signing up only. */
    private final Map<String, String> signUpTokens = new HashMap<>();
    private final List<Map<String, Object>> incidents = new ArrayList<>();
    private final Map<String, Ride> rides = new LinkedHashMap<>();
    /** The realtime database: its nodes by path, and the users its sign-in tokens belong to. */
    private final Map<String, Object> firebase = new HashMap<>();
    private final Map<String, User> firebaseTokens = new HashMap<>();
    private final Map<String, String> setupIntents = new HashMap<>();
    private final Map<String, String> paypalTokens = new HashMap<>();
    private final List<Map<String, Object>> debugRecords = new ArrayList<>();
    private final List<Route> routes = new ArrayList<>();
    private String minimumClientVersion = "1.0.0";
    private int termsVersion = 1;
    private double speed = 1;
    private long ids;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        catalog = new Catalog(baseUrl());
        defineRoutes();
    }

    /** Starts a server on loopback; port 0 picks a free one. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    private static StubServer shared;

    /** The server on the default port that all tests of one JVM share, started on first use. */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) shared = start(DEFAULT_PORT);
        return shared;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's api_base_url points at. */
    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    /** The PIN of the last SMS "sent" to the phone number, or null. */
    public synchronized String smsCode(String phoneNumber) {
        return smsCodes.get(phoneNumber);
    }

    /** Whether the last code request of the phone number approved the data transfer to the USA. */
    public synchronized boolean usDataTransferApproved(String phoneNumber) {
        return Boolean.TRUE.equals(usDataTransfers.get(phoneNumber));
    }

    /** The provider requires (or no longer requires) an e-mail address of every user. */
    public synchronized void setUserEmailRequired(boolean required) {
        catalog.userEmailRequired = required;
    }

    /** Older app versions get 426 "client_version_outdated" (but for the bootstrap). */
    public synchronized void setMinimumClientVersion(String version) {
        minimumClientVersion = version;
    }

    /** New terms: every user must accept them before the next call (403 "tos_not_accepted"). */
    public synchronized void publishNewTerms() {
        termsVersion++;
    }

    /** Opens an incident of the app's status page component, shown until resolved. */
    public synchronized void openIncident(String name, String body, String status) {
        Map<String, Object> update = obj("id", newId("update"), "body", body, "created_at", now().toString(),
                "affected_components", list(obj("code", "passenger-app")));
        incidents.add(obj("name", name, "components", list(obj("id", "passenger-app", "status", status)), "incident_updates", list(update)));
    }

    public synchronized void resolveIncidents() {
        incidents.clear();
    }

    /** Rides advance this many times faster than real time. */
    public synchronized void setSpeed(double speed) {
        this.speed = speed;
    }

    /** Moves the ride's timeline on by [seconds], as if that much time had passed for it. */
    public synchronized void advanceRide(String rideId, long seconds) {
        Ride ride = rides.get(rideId);
        Duration by = Duration.ofSeconds(seconds);
        Function<Instant, Instant> back = t -> t == null ? null : t.minus(by);
        ride.createdAt = back.apply(ride.createdAt);
        ride.validUntil = back.apply(ride.validUntil);
        ride.plannedPickup = back.apply(ride.plannedPickup);
        ride.plannedDropoff = back.apply(ride.plannedDropoff);
        ride.bookedAt = back.apply(ride.bookedAt);
        ride.pickupAt = back.apply(ride.pickupAt);
        ride.dropoffAt = back.apply(ride.dropoffAt);
        advance(ride);
    }

    /** The rides of the user with this phone number as the API shows them, newest first. */
    public synchronized List<Map<String, Object>> rides(String phoneNumber) {
        return ridesOf(userByPhone(phoneNumber)).stream().map(this::rideJson).toList();
    }

    /** Where the ride's vehicle is now, as lat and lng, or null while it has none on the way. */
    public synchronized double[] vehiclePosition(String rideId) {
        Map<String, Object> position = vehiclePosition(rides.get(rideId));
        return position == null ? null : new double[] {number(position, "lat"), number(position, "lng")};
    }

    /** The service credits of the user with this phone number, in cents. */
    public synchronized long creditBalance(String phoneNumber) {
        return userByPhone(phoneNumber).creditBalance();
    }

    /** Puts a message into the marketing inbox of the user with this phone number; returns its id. */
    public synchronized String sendMarketingMessage(String phoneNumber, String title, String body) {
        String id = newId("message");
        userByPhone(phoneNumber).messages.add(obj("message_id", id, "title", title, "message_body", body,
                "message_sent", now().toString(), "unread", true));
        return id;
    }

    /** The ids of the marketing messages the user has not deleted, and of those still unread. */
    public synchronized List<String> marketingMessageIds(String phoneNumber, boolean unreadOnly) {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> m : userByPhone(phoneNumber).messages) {
            if (!unreadOnly || Boolean.TRUE.equals(m.get("unread"))) ids.add((String) m.get("message_id"));
        }
        return ids;
    }

    /** The device language the user's app sent last, or null. */
    public synchronized String language(String phoneNumber) {
        return userByPhone(phoneNumber).language;
    }

    /** The push token the user's app sent last, or null. */
    public synchronized String fcmToken(String phoneNumber) {
        return userByPhone(phoneNumber).fcmToken;
    }

    /** The user with this phone number as the API shows it, or null when there is none (e.g. deleted). */
    public synchronized Map<String, Object> user(String phoneNumber) {
        return users.values().stream().filter(u -> u.phone.equals(phoneNumber)).findFirst()
                .map(u -> userJson(u, null)).orElse(null);
    }

    /** The stored payment methods of the user with this phone number as the API shows them. */
    public synchronized List<Map<String, Object>> paymentMethods(String phoneNumber) {
        return userByPhone(phoneNumber).paymentMethods.stream().map(PaymentMethod::json).toList();
    }

    /** The LogPay billing account of the user with this phone number as the app sent it, or null. */
    public synchronized Map<String, Object> logPayAccount(String phoneNumber) {
        return userByPhone(phoneNumber).logPayAccount;
    }

    /** The user followed the confirmation link of the e-mail sent to the current address. */
    public synchronized void confirmEmail(String phoneNumber) {
        User user = userByPhone(phoneNumber);
        user.emailConfirmed = true;
        user.version++;
    }

    private User userByPhone(String phoneNumber) {
        return users.values().stream().filter(u -> u.phone.equals(phoneNumber)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No user with " + phoneNumber));
    }

    public static void main(String[] args) throws IOException {
        int port = DEFAULT_PORT;
        double speed = 1;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--speed")) speed = Double.parseDouble(args[++i]);
            else port = Integer.parseInt(args[i]);
        }
        StubServer server = start(port);
        server.setSpeed(speed);
        System.out.println("Stub backend listening on " + server.baseUrl() + " (rides at " + speed + "x)");
    }

    // ---------------------------------------------------------------- plumbing

    /** A failed request: HTTP status, machine code, message for the user. */
    static final class ApiException extends RuntimeException {
        final int status;
        final String code;

        ApiException(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private static ApiException error(int status, String code, String message) {
        return new ApiException(status, code, message);
    }

    /** One request as the routes see it. */
    final class Call {
        final Matcher path;
        final Map<String, String> query;
        final Map<String, Object> data;
        final String authorization;
        final String clientIdentifier;
        Map<String, Object> meta;

        Call(Matcher path, Map<String, String> query, Map<String, Object> data, HttpExchange exchange) {
            this.path = path;
            this.query = query;
            this.data = data;
            this.authorization = exchange.getRequestHeaders().getFirst("Authorization");
            this.clientIdentifier = exchange.getRequestHeaders().getFirst("X-Client-Identifier");
        }

        String id(int group) {
            return path.group(group);
        }

        /** The logged-in user; without a valid token 401, without accepted terms 403. */
        User user() {
            User user = loggedIn();
            if (user == null) throw error(401, "unauthorized", "Please log in again.");
            if (user.termsVersion < termsVersion) throw error(403, "tos_not_accepted", "Please accept the new terms of service.");
            return user;
        }

        User loggedIn() {
            if (authorization == null || !authorization.startsWith("Bearer ")) return null;
            return tokens.get(authorization.substring("Bearer ".length()));
        }

        String required(String key) {
            String value = string(data, key);
            if (value == null) throw error(422, "invalid_" + key, "Please fill in " + key.replace('_', ' ') + ".");
            return value;
        }
    }

    private record Route(String method, Pattern path, boolean clientCall, Function<Call, Object> handler) {
    }

    private void route(String method, String path, Function<Call, Object> handler) {
        routes.add(new Route(method, Pattern.compile(path), path.startsWith("api/"), handler));
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        int status;
        String body;
        String contentType = JSON;
        byte[] image = null;
        try {
            Route route = null;
            Matcher matcher = null;
            for (Route candidate : routes) {
                Matcher m = candidate.path.matcher(path);
                if (m.matches() && candidate.method.equals(method)) {
                    route = candidate;
                    matcher = m;
                    break;
                }
            }
            if (route == null) throw error(404, "not_found", "Not found.");
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // A web page's form (LogPay's) comes as fields, read like the query's.
            boolean form = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded");
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (form) query.putAll(query(text));
            Map<String, Object> json = form ? null : map(Json.parse(text));
            Call call = new Call(matcher, query, json == null ? null : map(json.get("data")), exchange);
            if (route.clientCall) checkClient(exchange);
            Object result = route.handler.apply(call);
            if (result instanceof Png) {
                status = 200;
                body = "";
                image = ((Png) result).bytes;
                contentType = "image/png";
            } else if (result instanceof Html) {
                status = 200;
                body = ((Html) result).text;
                contentType = "text/html; charset=utf-8";
            } else if (result instanceof Raw) {
                status = 200;
                body = Json.write(((Raw) result).value);
            } else if (result == null) {
                status = 204;
                body = "";
            } else {
                status = 200;
                body = Json.write(obj("data", result, "meta", call.meta));
            }
        } catch (ApiException e) {
            status = e.status;
            body = Json.write(obj("api_errors", list(obj("code", e.code, "message", e.getMessage()))));
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = Json.write(obj("api_errors", list(obj("code", "server_error", "message", "Something went wrong."))));
        }
        System.out.println(method + " /" + path + " -> " + status);
        byte[] bytes = image != null ? image : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, status == 204 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (status != 204) out.write(bytes);
        }
    }

    private void checkClient(HttpExchange exchange) {
        String identifier = exchange.getRequestHeaders().getFirst("X-Client-Identifier");
        String secret = exchange.getRequestHeaders().getFirst("X-Client-Secret");
        if (identifier == null || !Objects.equals(CLIENTS.get(identifier), secret)) {
            throw error(403, "invalid_client", "This app is not known to the service.");
        }
        String version = exchange.getRequestHeaders().getFirst("X-Client-Version");
        // The bootstrap stays open to old versions: it tells them where the current one is.
        if (exchange.getRequestURI().getPath().endsWith("/bootstrap")) return;
        if (version == null || compareVersions(version, minimumClientVersion) < 0) {
            throw error(426, "client_version_outdated", "Please update the app.");
        }
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? parseInt(x[i]) : 0, i < y.length ? parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int parseInt(String s) {
        String digits = s.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /** A page served as HTML (receipts, LogPay). */
    record Html(String text) {
    }

    /** An image (the products' logos). */
    record Png(byte[] bytes) {
    }

    /** JSON served as it is, without the envelope (the status page). */
    record Raw(Object value) {
    }

    private String newId(String prefix) {
        return prefix + "_" + (++ids);
    }

    private String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private Instant now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS);
    }

    /** A duration of the ride world, shortened by the speed. */
    private Duration scaled(Duration duration) {
        return Duration.ofMillis((long) (duration.toMillis() / speed));
    }

    // ---------------------------------------------------------------- routes

    private void defineRoutes() {
        route("GET", "api/passenger/bootstrap", c -> bootstrap(c));
        route("POST", "api/passenger/phone_verifications", c -> requestPhoneVerification(c));
        route("POST", "api/passenger/sessions", c -> login(c));
        route("POST", "api/passenger/users", c -> signUp(c));
        route("GET", "api/passenger/user", c -> userJson(loggedInIgnoringTerms(c), null));
        route("PATCH", "api/passenger/user", c -> updateUser(c));
        route("PATCH", "api/passenger/user/flags", c -> updateFlags(c));
        route("POST", "api/passenger/user/terms_acceptance", c -> acceptTerms(c));
        route("DELETE", "api/passenger/user", c -> deleteUser(c));
        route("PUT", "api/passenger/user/language", c -> {
            c.user().language = c.required("language");
            return null;
        });
        route("PUT", "api/passenger/user/fcm_token", c -> {
            c.user().fcmToken = c.required("token");
            return null;
        });
        route("POST", "api/passenger/user/marketing", c -> marketing(c));
        route("POST", "api/passenger/firebase_token", c -> firebaseToken(c));
        route("GET", "firebase/(.+)\\.json", c -> firebaseNode(c));
        route("PUT", "api/passenger/firebase_debug_records/([^/]+)", c -> {
            c.user();
            debugRecords.add(obj("debug_id", c.id(1), "record", c.data));
            return null;
        });
        route("GET", "api/passenger/venues", c -> {
            c.user();
            return catalog.venues();
        });
        route("GET", "api/passenger/stations/([^/]+)/schedules", c -> schedules(c));
        // The places service (search, details, reverse geocoding) that the app's Places and Geocoder stand-ins ask.
        route("GET", "places/autocomplete", c -> {
            String bounds = c.query.get("bounds");
            return new Raw(obj("predictions", Catalog.findPlaces(c.query.getOrDefault("input", ""),
                    bounds == null ? null : Arrays.stream(bounds.split(",")).mapToDouble(Double::parseDouble).toArray())));
        });
        route("GET", "places/details/([^/]+)", c -> {
            Map<String, Object> place = Catalog.place(c.id(1));
            if (place == null) throw error(404, "not_found", "No place with id " + c.id(1));
            return new Raw(place);
        });
        route("GET", "places/reverse", c -> {
            Map<String, Object> place = Catalog.nearestPlace(Double.parseDouble(c.query.get("lat")), Double.parseDouble(c.query.get("lng")));
            return new Raw(obj("results", place == null ? list() : list(place)));
        });
        route("POST", "api/passenger/ride_inquiries", c -> inquireRide(c));
        route("POST", "api/passenger/rides", c -> createRide(c));
        route("GET", "api/passenger/rides/current", c -> currentRide(c));
        route("GET", "api/passenger/rides", c -> ridesPage(c));
        route("GET", "api/passenger/rides/([^/]+)", c -> rideJson(ride(c)));
        route("POST", "api/passenger/rides/([^/]+)/booking", c -> book(c));
        route("POST", "api/passenger/rides/([^/]+)/cancellation_voucher", c -> cancellationVoucher(c));
        route("POST", "api/passenger/rides/([^/]+)/cancellation", c -> cancel(c));
        route("POST", "api/passenger/rides/([^/]+)/rating", c -> rate(c));
        route("POST", "api/passenger/rides/([^/]+)/tip", c -> tip(c));
        route("POST", "api/passenger/rides/([^/]+)/call_requests", c -> callDriver(c));
        route("POST", "api/passenger/rides/([^/]+)/fare_calculation", c -> calculateFare(c));
        route("PATCH", "api/passenger/rides/([^/]+)/passengers", c -> updatePassengers(c));
        route("POST", "api/passenger/payment_recoveries", c -> payFailedPayments(c));
        route("GET", "api/passenger/payment_methods", c -> {
            User user = c.user();
            List<Object> methods = new ArrayList<>();
            // Cash where the provider takes it, service credits while the user has some, then the stored methods.
            List<?> types = (List<?>) catalog.provider(c.clientIdentifier).get("payment_method_types");
            if (types.contains("CASH")) methods.add(obj("payment_method_type", "CASH"));
            if (types.contains("SERVICE_CREDITS") && user.creditBalance() > 0) methods.add(obj("payment_method_type", "SERVICE_CREDITS"));
            user.paymentMethods.forEach(m -> methods.add(m.json()));
            return methods;
        });
        route("DELETE", "api/passenger/payment_methods/([^/]+)", c -> {
            if (!c.user().paymentMethods.removeIf(m -> m.id.equals(c.id(1)))) throw error(404, "payment_method_not_found", "This payment method does not exist.");
            return null;
        });
        route("POST", "api/passenger/payment_methods", c -> createPaymentMethod(c));
        route("POST", "api/passenger/stripe/setup_intents", c -> stripeSetupIntent(c));
        route("POST", "api/passenger/paypal/client_token", c -> {
            String token = "paypal_client_" + token();
            paypalTokens.put(token, c.user().id);
            return obj("client_token", token);
        });
        route("POST", "api/passenger/logpay/account", c -> logPayAccount(c));
        route("POST", "api/passenger/logpay/payment_method_urls", c -> logPayUrl(c));
        route("GET", "logpay/([^/]+)", c -> logPayPage(c));
        route("POST", "logpay/([^/]+)", c -> logPayComplete(c));
        route("GET", "api/passenger/service_credits", c -> creditPackages(c.user()));
        route("POST", "api/passenger/service_credits", c -> purchaseCredits(c));
        route("GET", "api/passenger/personal_discount_types", c -> {
            c.user();
            return catalog.discountTypes();
        });
        route("POST", "api/passenger/personal_discounts", c -> purchaseDiscount(c));
        route("GET", "api/passenger/personal_discounts", c -> discounts(c.user()));
        route("POST", "api/passenger/promo_codes", c -> redeemPromoCode(c));
        route("GET", "api/passenger/promo_codes", c -> new ArrayList<>(c.user().promoCodes));
        route("POST", "api/passenger/referral_codes", c -> redeemReferralCode(c));
        route("GET", "receipts/([^/]+)", c -> receipt(c));
        route("GET", "tickets/([^/]+)", c -> ticketPage(c));
        route("GET", "journeys", c -> journeyPage(c));
        // The eos shop of the mobile tickets: every ticket of the customer's booked rides.
        route("GET", "eos/tickets", c -> {
            List<Object> tickets = new ArrayList<>();
            for (Ride ride : rides.values()) {
                if (ride.bookedAt == null || connects(ride) || !Objects.equals(ride.user.customerId, c.query.get("customer_code"))) continue;
                for (int i = 0; i < ride.passengers.size(); i++) {
                    tickets.add(obj("id", ticketId(ride, i), "product", "Single ticket", "passenger", ride.passengers.get(i).get("type"),
                            "ride", ride.id, "valid_until", ride.dropoffAt.plus(Duration.ofHours(1)).truncatedTo(ChronoUnit.SECONDS).toString()));
                }
            }
            return new Raw(tickets);
        });
        // The answer carries only the incidents list, without the page object that StatusPage's
        // public v2 endpoint sends beside it. Each incident has just a name, components and
        // updates, not the id, status or impact that the public API gives every incident.
        route("GET", "statuspage/api/v2/incidents/unresolved.json", c -> new Raw(obj("incidents", new ArrayList<Object>(incidents))));
        route("GET", "logos/([a-z_]+)(-dark)?\\.png", c -> new Png(Catalog.LOGO));
        route("GET", "legal/([a-z]+)", c -> new Html("<html><body><h1>" + c.id(1) + "</h1><p>" + Catalog.LEGAL_TEXT + "</p></body></html>"));
        // The marketing inbox (Airship's message centre) of a named user, who is the app's user id.
        route("GET", "airship/api/user/([^/]+)/messages/", c -> new Raw(obj("messages", new ArrayList<Object>(airshipUser(c).messages))));
        route("POST", "airship/api/user/([^/]+)/messages/unread/", c -> {
            airshipUser(c).messages.stream().filter(m -> messageIds(c).contains(m.get("message_id"))).forEach(m -> m.put("unread", false));
            return null;
        });
        route("POST", "airship/api/user/([^/]+)/messages/delete/", c -> {
            airshipUser(c).messages.removeIf(m -> messageIds(c).contains(m.get("message_id")));
            return null;
        });
    }

    private User airshipUser(Call c) {
        User user = users.get(c.id(1));
        if (user == null) throw error(404, "user_not_found", "Unknown user.");
        return user;
    }

    private static List<Object> messageIds(Call c) {
        List<Object> ids = array(c.data == null ? null : c.data.get("message_ids"));
        return ids == null ? List.of() : ids;
    }

    // ---------------------------------------------------------------- session and user

    private Object bootstrap(Call c) {
        User user = c.loggedIn();
        List<Object> failed = new ArrayList<>();
        if (user != null) {
            for (Ride ride : ridesOf(user)) if (ride.paymentFailed) failed.add(rideJson(ride));
        }
        return obj("provider", catalog.provider(c.clientIdentifier),
                "products", catalog.products(),
                "client", catalog.client(),
                "rides_with_failed_payments", failed);
    }

    private Object requestPhoneVerification(Call c) {
        String phone = phoneNumber(c.required("phone_number"));
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        usDataTransfers.put(phone, bool(c.data, "us_data_transfer_approved"));
        System.out.println("SMS to " + phone + ": your code is " + code + " (data transfer to the USA approved: " + bool(c.data, "us_data_transfer_approved") + ")");
        return null;
    }

    private static String phoneNumber(String raw) {
        String phone = raw.replaceAll("[\\s/()-]", "");
        if (!phone.matches("\\+[1-9]\\d{6,14}")) throw error(422, "invalid_phone_number", "Please enter a valid phone number.");
        return phone;
    }

    private String verifiedPhone(Call c) {
        String phone = phoneNumber(c.required("phone_number"));
        String code = c.required("code");
        if (!code.equals(smsCodes.get(phone))) throw error(422, "invalid_code", "The code is not correct.");
        return phone;
    }

    private Object login(Call c) {
        String phone = verifiedPhone(c);
        User user = users.values().stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
        smsCodes.remove(phone);
        String token = token();
        if (user == null) {
            signUpTokens.put(token, phone);
            return obj("access_token", token, "user", null);
        }
        tokens.put(token, user);
        return obj("access_token", token, "user", userJson(user, null));
    }

    /** Made with the token of a login without an account, whose phone number it registers. */
    private Object signUp(Call c) {
        String token = c.authorization == null ? null : c.authorization.replaceFirst("^Bearer ", "");
        String phone = signUpTokens.get(token);
        if (phone == null) throw error(401, "unauthorized", "Please log in again.");
        if (users.values().stream().anyMatch(u -> u.phone.equals(phone))) throw error(422, "user_exists", "There is already an account for this phone number.");
        if (!Boolean.TRUE.equals(bool(c.data, "terms_accepted"))) throw error(422, "terms_not_accepted", "Please accept the terms of service.");
        if (!Boolean.TRUE.equals(bool(c.data, "minimum_age_confirmed"))) throw error(422, "minimum_age_not_confirmed", "Please confirm that you are " + Catalog.MINIMUM_AGE + " or older.");
        User user = new User(newId("user"), phone);
        user.firstName = c.required("first_name");
        user.lastName = c.required("last_name");
        user.email = email(string(c.data, "email"));
        user.newsletter = Boolean.TRUE.equals(bool(c.data, "newsletter_enabled"));
        user.receipts = Boolean.TRUE.equals(bool(c.data, "receipts_enabled"));
        user.termsVersion = termsVersion;
        user.customerId = String.format("C%06d", users.size() + 1);
        user.referralCode = token().substring(0, 8).toUpperCase().replaceAll("[^A-Z0-9]", "X");
        user.minimumAgeConfirmed = true;
        users.put(user.id, user);
        signUpTokens.remove(token);
        tokens.put(token, user);
        return userJson(user, token);
    }

    private static String email(String email) {
        if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw error(422, "invalid_email", "Please enter a valid e-mail address.");
        return email;
    }

    private User loggedInIgnoringTerms(Call c) {
        User user = c.loggedIn();
        if (user == null) throw error(401, "unauthorized", "Please log in again.");
        return user;
    }

    private Object updateUser(Call c) {
        User user = c.user();
        if (!Objects.equals(integer(c.data, "version"), user.version)) throw error(409, "conflict", "Your profile was changed elsewhere. Please try again.");
        // A blank address removes the user's address.
        String email = c.data != null && c.data.get("email") instanceof String e && e.isBlank() ? "" : string(c.data, "email");
        if (email != null && !email.equals(user.email)) {
            user.email = email.isEmpty() ? null : email(email);
            user.emailConfirmed = false;
        }
        if (string(c.data, "first_name") != null) user.firstName = string(c.data, "first_name");
        if (string(c.data, "last_name") != null) user.lastName = string(c.data, "last_name");
        String phone = string(c.data, "phone_number");
        if (phone != null) {
            String verified = verifiedPhone(c);
            if (users.values().stream().anyMatch(u -> u != user && u.phone.equals(verified))) throw error(422, "phone_number_taken", "This phone number belongs to another account.");
            user.phone = verified;
            smsCodes.remove(verified);
        }
        user.version++;
        return userJson(user, null);
    }

    private Object updateFlags(Call c) {
        User user = c.user();
        if (bool(c.data, "tracking_enabled") != null) user.tracking = bool(c.data, "tracking_enabled");
        if (bool(c.data, "newsletter_enabled") != null) user.newsletter = bool(c.data, "newsletter_enabled");
        if (bool(c.data, "receipts_enabled") != null) user.receipts = bool(c.data, "receipts_enabled");
        if (bool(c.data, "minimum_age_confirmed") != null) user.minimumAgeConfirmed = bool(c.data, "minimum_age_confirmed");
        user.version++;
        return userJson(user, null);
    }

    private Object acceptTerms(Call c) {
        User user = loggedInIgnoringTerms(c);
        user.termsVersion = termsVersion;
        user.version++;
        return userJson(user, null);
    }

    private Object deleteUser(Call c) {
        User user = loggedInIgnoringTerms(c);
        users.remove(user.id);
        tokens.values().removeIf(u -> u == user);
        rides.values().removeIf(r -> r.user == user);
        return null;
    }

    private Object marketing(Call c) {
        User user = c.user();
        String type = c.required("type");
        if (!type.equals("opt_in") && !type.equals("opt_out")) throw error(422, "invalid_type", "Unknown marketing choice.");
        user.marketing = type.equals("opt_in");
        user.version++;
        Instant now = now();
        return obj("id", newId("marketing"), "created_at", now.toString(), "updated_at", now.toString(), "type", type, "user", userJson(user, null));
    }

    private Object firebaseToken(Call c) {
        User user = c.user();
        if (user.firebaseKey == null) {
            byte[] key = new byte[16];
            random.nextBytes(key);
            user.firebaseKey = Base64.getEncoder().encodeToString(key);
        }
        String token = "firebase_" + user.id + "_" + token();
        firebaseTokens.put(token, user);
        return obj("token", token, "encryption_key", user.firebaseKey);
    }

    /**
     * The realtime database as its REST form serves it ({@code GET <path>.json?auth=<token>}): a
     * signed-in user reads the nodes under user/<id>/, written as the user's rides advance.
     */
    private Object firebaseNode(Call c) {
        User user = firebaseTokens.get(c.query.get("auth"));
        // A refused read comes back in this server's api_errors envelope with the code
        // permission_denied, whereas Firebase's REST API answers 401 with a body of the form
        // {"error": "Permission denied"}.
        if (user == null || !c.id(1).startsWith("user/" + user.id + "/")) throw error(401, "permission_denied", "Permission denied");
        // Unlike a Firebase database, where a read never changes the stored data, a read here
        // first advances the user's rides, which can rewrite their change marks and vehicle
        // positions before the answer is taken.
        ridesOf(user);
        // Only the exact node paths that publish wrote are found in this flat map, so a parent
        // path such as user/<id>/rides gives null, whereas the Firebase REST API returns the whole
        // subtree beneath any path.
        return new Raw(firebase.get(c.id(1)));
    }

    /** Writes the ride's nodes: a change mark when its version moved on, its vehicle's position (encrypted) when it moved. */
    private void publish(Ride ride) {
        String path = "user/" + ride.user.id + "/rides/" + ride.id + "/";
        if (ride.version != ride.publishedVersion) {
            ride.publishedVersion = ride.version;
            firebase.put(path + "ride", obj("updated_at", Instant.now().toString(), "randomized_value", token()));
        }
        Map<String, Object> position = vehiclePosition(ride);
        if (position != null && ride.user.firebaseKey != null && !position.equals(ride.publishedPosition)) {
            ride.publishedPosition = position;
            firebase.put(path + "vehicle_position", encrypt(ride.user.firebaseKey, Json.write(position)));
        }
    }

    /** AES-GCM under the user's key, as the app decrypts it: ciphertext, IV and tag apart, each Base64. */
    private Map<String, Object> encrypt(String key, String text) {
        byte[] iv = new byte[12];
        random.nextBytes(iv);
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(key), "AES"), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            Base64.Encoder base64 = Base64.getEncoder();
            return obj("encrypted_gcm", base64.encodeToString(Arrays.copyOf(sealed, sealed.length - 16)), "iv_gcm", base64.encodeToString(iv),
                    "tag_gcm", base64.encodeToString(Arrays.copyOfRange(sealed, sealed.length - 16, sealed.length)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The vehicle drives from the depot to the pickup until pickup time, then from pickup to drop-off. */
    private static Map<String, Object> vehiclePosition(Ride ride) {
        if (ride.vehicle == null || !List.of("DRIVER_ACCEPTED", "PICKED_UP").contains(ride.state)) return null;
        boolean toPickup = ride.state.equals("DRIVER_ACCEPTED");
        Map<String, Object> from = toPickup ? Catalog.DEPOT : ride.pickup, to = toPickup ? ride.pickup : ride.dropoff;
        Instant start = toPickup ? ride.bookedAt : ride.pickupAt, end = toPickup ? ride.pickupAt : ride.dropoffAt;
        double part = Math.min(1, Math.max(0, Duration.between(start, Instant.now()).toMillis() / (double) Math.max(1, Duration.between(start, end).toMillis())));
        double lat = number(from, "lat"), lng = number(from, "lng");
        return obj("lat", Math.round((lat + (number(to, "lat") - lat) * part) * 1e6) / 1e6, "lng", Math.round((lng + (number(to, "lng") - lng) * part) * 1e6) / 1e6,
                "heading", Math.round(Geo.bearing(from, to)));
    }

    Map<String, Object> userJson(User user, String accessToken) {
        return obj("id", user.id, "version", user.version, "first_name", user.firstName, "last_name", user.lastName,
                "email", user.email, "email_confirmed", user.emailConfirmed, "phone_number", user.phone,
                "customer_id", user.customerId, "referral_code", user.referralCode, "remaining_referrals", user.remainingReferrals,
                "has_redeemed_referral_code", user.redeemedReferralCode, "has_logpay_account", user.logPayAccount != null,
                "terms_accepted", user.termsVersion >= termsVersion, "tracking_enabled", user.tracking,
                "newsletter_enabled", user.newsletter, "receipts_enabled", user.receipts, "marketing_enabled", user.marketing,
                "access_token", accessToken);
    }

    // ---------------------------------------------------------------- places

    private Object schedules(Call c) {
        c.user();
        Map<String, Object> station = catalog.station(c.id(1));
        if (station == null) throw error(404, "station_not_found", "This station does not exist.");
        Instant time = c.query.containsKey("time") ? Instant.parse(c.query.get("time")) : now();
        return catalog.departures(c.id(1), time);
    }

    // ---------------------------------------------------------------- rides

    private Map<String, Object> product(String id) {
        Map<String, Object> product = catalog.product(id);
        if (product == null) throw error(422, "invalid_product", "This service is not offered.");
        return product;
    }

    private Object inquireRide(Call c) {
        c.user();
        Map<String, Object> product = product(c.required("product_id"));
        Map<String, Object> origin = map(c.data.get("origin"));
        Map<String, Object> destination = map(c.data.get("destination"));
        Instant time = origin != null && origin.get("time") != null ? Instant.parse((String) origin.get("time")) : now();
        List<Object> assistances = new ArrayList<>();
        boolean available = true;
        Instant next = null;
        for (Map<String, Object> place : Arrays.asList(origin, destination)) {
            Double lat = number(place, "lat"), lng = number(place, "lng");
            if (lat != null && lng != null && !Geo.inArea(lat, lng)) {
                available = false;
                assistances.add(obj("title", "Outside the service area", "text", "Please choose a place inside the marked area.", "href", null));
            }
        }
        Instant earliest = now().minus(Duration.ofMinutes(1));
        Instant latest = now().plus(Duration.ofDays(Catalog.PREBOOKING_DAYS));
        if (time.isBefore(earliest)) {
            available = false;
            next = now();
            assistances.add(obj("title", "Time in the past", "text", "Please choose a time from now on.", "href", null));
        } else if (time.isAfter(latest)) {
            available = false;
            assistances.add(obj("title", "Too far ahead", "text", "Rides can be booked up to " + Catalog.PREBOOKING_DAYS + " days ahead.", "href", null));
        }
        return obj("availability", obj("available", available, "next_availability", next == null ? null : next.toString()),
                "constraints", obj("area", product.get("area"), "max_passengers", Catalog.MAX_PASSENGERS, "max_wheelchairs", 1,
                        "max_walkers", 2, "max_storage_spaces", Catalog.MAX_STORAGE_SPACES),
                "assistances", assistances);
    }

    private Object createRide(Call c) {
        User user = c.user();
        Map<String, Object> product = product(c.required("product_id"));
        if (ridesOf(user).stream().anyMatch(r -> r.paymentFailed)) throw error(422, "failed_payments", "Please pay your outstanding rides first.");
        Ride ride = new Ride(newId("ride"), user, (String) product.get("id"));
        ride.origin = location(map(c.data.get("origin")));
        ride.destination = location(map(c.data.get("destination")));
        ride.passengers = passengers(c.data.get("passengers"));
        Map<String, Object> options = map(c.data.get("booking_options"));
        ride.storageSpaces = options == null || array(options.get("extra_places")) == null ? 0 : array(options.get("extra_places")).size();
        if (ride.storageSpaces > Catalog.MAX_STORAGE_SPACES) throw error(422, "too_much_luggage", "There is no room for that much luggage.");
        ride.createdAt = now();
        Instant requested = ride.origin.get("time") != null ? Instant.parse((String) ride.origin.get("time"))
                : ride.destination.get("time") != null ? Instant.parse((String) ride.destination.get("time")) : null;
        ride.prebooked = requested != null && requested.isAfter(now().plus(Duration.ofMinutes(Catalog.AD_HOC_MINUTES)));
        ride.requestedTime = requested;
        ride.arriveBy = ride.origin.get("time") == null && ride.destination.get("time") != null;
        ride.state = "SEARCHING";
        rides.put(ride.id, ride);
        return rideJson(ride);
    }

    private static Map<String, Object> location(Map<String, Object> json) {
        Double lat = number(json, "lat"), lng = number(json, "lng");
        if (lat == null || lng == null) throw error(422, "invalid_location", "Please choose both places of the ride.");
        if (!Geo.inArea(lat, lng)) throw error(422, "outside_area", "This place is outside the service area.");
        Map<String, Object> location = new LinkedHashMap<>(json);
        location.keySet().removeIf(k -> !List.of("lat", "lng", "location_name", "street_name", "street_number", "postal_code",
                "city", "county", "country", "formatted_street", "time", "station_id").contains(k));
        return location;
    }

    private static List<Map<String, Object>> passengers(Object json) {
        List<Object> list = array(json);
        if (list == null || list.isEmpty()) throw error(422, "no_passengers", "Please add at least one passenger.");
        if (list.size() > Catalog.MAX_PASSENGERS) throw error(422, "too_many_passengers", "At most " + Catalog.MAX_PASSENGERS + " passengers can ride together.");
        List<Map<String, Object>> passengers = new ArrayList<>();
        for (Object item : list) {
            Map<String, Object> p = map(item);
            String type = string(p, "type");
            if (!List.of("ADULT", "CHILD", "INFANT").contains(type)) throw error(422, "invalid_passenger", "Unknown passenger type.");
            passengers.add(p);
        }
        if (passengers.stream().filter(p -> Boolean.TRUE.equals(bool(p, "wheelchair"))).count() > 1) throw error(422, "too_many_wheelchairs", "Only one wheelchair fits.");
        return passengers;
    }

    private Ride ride(Call c) {
        User user = c.user();
        Ride ride = rides.get(c.id(1));
        if (ride == null || ride.user != user) throw error(404, "ride_not_found", "This ride does not exist.");
        advance(ride);
        return ride;
    }

    private List<Ride> ridesOf(User user) {
        List<Ride> list = new ArrayList<>();
        for (Ride ride : rides.values()) {
            if (ride.user == user) {
                advance(ride);
                list.add(ride);
            }
        }
        list.sort(Comparator.comparing((Ride r) -> r.createdAt).reversed());
        return list;
    }

    /** Moves the ride along its timeline up to now; every change of state is a new version. */
    private void advance(Ride ride) {
        Instant now = Instant.now();
        String before = ride.state + ride.vehicleReachedPickup + ride.vehicleReachedDropoff;
        switch (ride.state) {
            case "SEARCHING" -> {
                if (!now.isBefore(ride.createdAt.plus(scaled(Duration.ofSeconds(4))))) offer(ride);
            }
            case "READY" -> {
                if (now.isAfter(ride.validUntil)) cancelBySystem(ride, "PASSENGER_DID_NOT_ACCEPT_IN_TIME", "The offer ran out before it was booked.");
            }
            case "PASSENGER_ACCEPTED" -> {
                if (!now.isBefore(ride.bookedAt.plus(scaled(Duration.ofSeconds(3))))) {
                    if (vehiclesTaken(ride)) {
                        cancelBySystem(ride, "NO_VEHICLE_AVAILABLE", "Every vehicle is on another ride at this time.");
                        refund(ride);
                    } else {
                        ride.state = "DRIVER_ACCEPTED";
                        ride.vehicle = Catalog.vehicle(ride.id);
                    }
                }
            }
            default -> {
            }
        }
        if (ride.state.equals("DRIVER_ACCEPTED") && !now.isBefore(ride.pickupAt)) ride.vehicleReachedPickup = true;
        if (ride.state.equals("DRIVER_ACCEPTED") && !now.isBefore(ride.pickupAt.plus(scaled(Duration.ofMinutes(1))))) ride.state = "PICKED_UP";
        if (ride.state.equals("PICKED_UP") && !now.isBefore(ride.dropoffAt)) ride.vehicleReachedDropoff = true;
        if (ride.state.equals("PICKED_UP") && !now.isBefore(ride.dropoffAt.plus(scaled(Duration.ofSeconds(30))))) finish(ride);
        if (!before.equals(ride.state + ride.vehicleReachedPickup + ride.vehicleReachedDropoff)) ride.version++;
        publish(ride);
    }

    /** Plans the ride: pickup and drop-off (at a station close by), times, the fare. */
    private void offer(Ride ride) {
        ride.pickup = catalog.meetingPoint(ride.origin);
        ride.dropoff = catalog.meetingPoint(ride.destination);
        double meters = Geo.distance(ride.pickup, ride.dropoff);
        Duration trip = drive(ride.pickup, ride.dropoff, Catalog.VEHICLE_METERS_PER_SECOND);
        Instant soonest = now().plus(scaled(Duration.ofMinutes(Catalog.AD_HOC_MINUTES)));
        Instant start = !ride.prebooked ? soonest : ride.arriveBy ? ride.requestedTime.minus(trip) : ride.requestedTime;
        if (start.isBefore(soonest)) start = soonest;
        ride.plannedPickup = start;
        ride.plannedDropoff = start.plus(scaled(trip));
        ride.fare = fare(ride.user, ride.passengers, meters, 1);
        ride.state = "READY";
        ride.validUntil = Instant.now().plus(Duration.ofMinutes(3));
    }

    /** At least two minutes, also for the shortest way. */
    private static Duration drive(Map<String, Object> from, Map<String, Object> to, double metersPerSecond) {
        return Duration.ofSeconds(Math.max(120, Math.round(Geo.distance(from, to) / metersPerSecond)));
    }

    private static Duration walk(Map<String, Object> from, Map<String, Object> to) {
        return Duration.ofSeconds(Math.round(Geo.distance(from, to) / Catalog.WALKING_METERS_PER_SECOND));
    }

    /**
     * Whether the rides booked before this one and still on hold every vehicle of its product
     * during its trip (first booked, first served).
     */
    private boolean vehiclesTaken(Ride ride) {
        Integer fleet = Catalog.FLEETS.get(ride.productId);
        return fleet != null && rides.values().stream().filter(r -> r.productId.equals(ride.productId) && r.bookedAt != null && r.bookedAt.isBefore(ride.bookedAt)
                && List.of("PASSENGER_ACCEPTED", "DRIVER_ACCEPTED", "PICKED_UP").contains(r.state)
                && r.pickupAt.isBefore(ride.dropoffAt) && ride.pickupAt.isBefore(r.dropoffAt)).count() >= fleet;
    }

    private Map<String, Object> fare(User user, List<Map<String, Object>> passengers, double meters, int version) {
        long perPerson = Catalog.BASE_PRICE + Math.round(meters / 1000 * Catalog.PRICE_PER_KM);
        long price = 0;
        for (Map<String, Object> p : passengers) {
            price += switch (String.valueOf(p.get("type"))) {
                case "CHILD" -> perPerson / 2;
                case "INFANT" -> 0;
                default -> perPerson;
            };
        }
        Discount discount = user.bestDiscount(now());
        if (discount != null) price = discount.apply(price);
        return obj("version", version, "booking_price", money(price), "booking_price_type", "FIXED", "show_custom_message", false);
    }

    private static long price(Map<String, Object> fare) {
        return ((Number) map(fare.get("booking_price")).get("amount")).longValue();
    }

    private void cancelBySystem(Ride ride, String reason, String text) {
        ride.state = "CANCELLED";
        ride.cancellationReason = reason;
        ride.cancellationText = text;
    }

    /** Drop-off: the ride is charged and can be rated and tipped. */
    private void finish(Ride ride) {
        ride.state = "DROPPED_OFF";
        ride.rateable = true;
        ride.tippable = true;
        ride.finalPrice = price(ride.fare);
        Discount discount = ride.user.bestDiscount(now());
        if (discount != null && discount.usageLimit != null) discount.usages++;
        if (ride.paymentMethod != null && "PSP_PROVIDED".equals(ride.paymentMethod.get("payment_method_type"))) {
            PaymentMethod method = ride.user.method(string(ride.paymentMethod, "id"));
            ride.paymentFailed = method == null || method.declines;
        }
        ride.receipts.add(obj("type", "RIDE", "id", newId("receipt"), "amount", ride.finalPrice));
    }

    private Object currentRide(Call c) {
        for (Ride ride : ridesOf(c.user())) {
            boolean done = ride.state.equals("CANCELLED") || ride.state.equals("DROPPED_OFF") && !ride.rateable;
            if (!done) return rideJson(ride);
        }
        throw error(404, "no_current_ride", "There is no current ride.");
    }

    private Object ridesPage(Call c) {
        User user = c.user();
        String filter = c.query.getOrDefault("filter", "ACTIVE");
        int page = Math.max(1, Integer.parseInt(c.query.getOrDefault("page", "1")));
        List<Ride> matching = new ArrayList<>();
        for (Ride ride : ridesOf(user)) {
            boolean match = switch (filter) {
                case "ACTIVE" -> ride.bookedAt != null && List.of("PASSENGER_ACCEPTED", "DRIVER_ACCEPTED", "PICKED_UP").contains(ride.state);
                case "PAST" -> ride.bookedAt != null && List.of("DROPPED_OFF", "CANCELLED").contains(ride.state);
                case "FAILED_PAYMENTS" -> ride.paymentFailed;
                default -> throw error(422, "invalid_filter", "Unknown filter.");
            };
            if (match) matching.add(ride);
        }
        List<Object> items = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(matching.size(), page * PAGE_SIZE); i++) items.add(rideJson(matching.get(i)));
        c.meta = obj("page", page, "last_page", page * PAGE_SIZE >= matching.size());
        return items;
    }

    private void checkVersion(Ride ride, Integer version) {
        if (!Objects.equals(version, ride.version)) throw error(409, "conflict", "The ride has changed in the meantime. Please try again.");
    }

    private Object book(Call c) {
        Ride ride = ride(c);
        checkVersion(ride, integer(c.data, "ride_version"));
        if (!ride.state.equals("READY")) throw error(422, "not_bookable", "This ride can no longer be booked.");
        String solution = string(c.data, "solution_id");
        // No id (or an empty one): the product has no several solutions to choose from.
        Map<String, Object> chosen = solutions(ride).stream().map(Json::map).filter(s -> solution == null || solution.equals(s.get("id"))).findFirst().orElse(null);
        if (chosen == null || !Boolean.TRUE.equals(chosen.get("bookable"))) throw error(422, "invalid_solution", "This offer does not exist.");
        Map<String, Object> method = map(c.data.get("payment_method"));
        charge(ride.user, method, price(map(chosen.get("fare"))), string(c.data, "paypal_secure_element"));
        List<Object> hops = array(chosen.get("hops"));
        if (hops.size() > 1) {
            // The shuttle takes the passenger as far as the station of the solution's public transport leg.
            Map<String, Object> station = map(map(hops.get(0)).get("to"));
            ride.dropoff = catalog.meetingPoint(station);
            ride.plannedDropoff = Instant.parse((String) station.get("time"));
            ride.fare = map(chosen.get("fare"));
        }
        ride.paymentMethod = method;
        ride.bookedAt = Instant.now();
        // An ad hoc ride is picked up as soon as offered; a prebooked one at the time it was planned for.
        ride.pickupAt = ride.prebooked ? ride.plannedPickup : ride.bookedAt.plus(scaled(Duration.ofMinutes(Catalog.AD_HOC_MINUTES)));
        ride.dropoffAt = ride.pickupAt.plus(Duration.between(ride.plannedPickup, ride.plannedDropoff));
        ride.verificationCode = String.format("%04d", random.nextInt(10000));
        ride.state = "PASSENGER_ACCEPTED";
        ride.version++;
        return rideJson(ride);
    }

    /**
     * Takes a payment now for service credits (from the balance); other methods are checked
     * here and charged at drop-off. Null means no payment (free rides).
     */
    private void charge(User user, Map<String, Object> method, long amount, String paypalSecureElement) {
        if (method == null) {
            if (amount > 0) throw error(422, "payment_method_required", "Please choose a payment method.");
            return;
        }
        switch (String.valueOf(method.get("payment_method_type"))) {
            case "CASH" -> {
            }
            case "SERVICE_CREDITS" -> {
                if (user.creditBalance() < amount) throw error(422, "insufficient_credits", "Your service credits are not enough.");
                user.spendCredits(amount);
            }
            case "PSP_PROVIDED" -> {
                PaymentMethod stored = user.method(string(method, "id"));
                if (stored == null) throw error(422, "invalid_payment_method", "This payment method does not exist.");
                if (stored.type.equals("PAYPAL") && paypalSecureElement == null) throw error(422, "paypal_secure_element_missing", "PayPal could not confirm the payment.");
            }
            default -> throw error(422, "invalid_payment_method", "This payment method is not accepted.");
        }
    }

    private Object cancellationVoucher(Call c) {
        Ride ride = ride(c);
        if (List.of("PICKED_UP", "DROPPED_OFF", "CANCELLED").contains(ride.state)) throw error(422, "not_cancellable", "This ride can no longer be cancelled.");
        boolean late = ride.state.equals("DRIVER_ACCEPTED") && Instant.now().isAfter(ride.pickupAt.minus(scaled(Duration.ofMinutes(5))));
        ride.voucherCode = token().substring(0, 10);
        ride.voucherFee = late ? Catalog.LATE_CANCELLATION_FEE : 0;
        ride.voucherValidUntil = now().plus(Duration.ofMinutes(2));
        return obj("type", "cancellation", "code", ride.voucherCode, "fee", money(ride.voucherFee),
                "valid_until", ride.voucherValidUntil.toString(), "updated_at", now().toString());
    }

    private Object cancel(Call c) {
        Ride ride = ride(c);
        checkVersion(ride, integer(c.data, "ride_version"));
        if (ride.voucherCode == null || !ride.voucherCode.equals(string(c.data, "code")) || Instant.now().isAfter(ride.voucherValidUntil)) {
            throw error(422, "invalid_voucher", "The cancellation conditions have changed. Please try again.");
        }
        String statement = string(c.data, "cancellation_statement_id");
        if (statement != null && !Catalog.STATEMENTS.containsKey(statement)) throw error(422, "invalid_reason", "Unknown cancellation reason.");
        String reason = switch (ride.state) {
            case "SEARCHING" -> "PASSENGER_CANCELLED_SEARCHING_RIDE";
            case "READY" -> "PASSENGER_CANCELLED_OFFERED_RIDE";
            case "DRIVER_ACCEPTED" -> ride.vehicleReachedPickup ? "PASSENGER_CANCELLED_WAITING_FOR_DRIVER" : "PASSENGER_CANCELLED_BOOKED_RIDE";
            default -> "PASSENGER_CANCELLED";
        };
        cancelBySystem(ride, reason, statement == null ? "You cancelled the ride." : "You cancelled the ride: " + Catalog.STATEMENTS.get(statement));
        if (ride.voucherFee > 0) {
            ride.finalPrice = ride.voucherFee;
            ride.receipts.add(obj("type", "RIDE", "id", newId("receipt"), "amount", ride.voucherFee));
        } else {
            refund(ride);
        }
        ride.voucherCode = null;
        ride.version++;
        return rideJson(ride);
    }

    /** Gives back what a booked ride took from the service credits. */
    private void refund(Ride ride) {
        if (ride.bookedAt != null && ride.paymentMethod != null && "SERVICE_CREDITS".equals(ride.paymentMethod.get("payment_method_type"))) {
            ride.user.credits.add(new long[] {price(ride.fare)});
            ride.receipts.add(obj("type", "RIDE_REFUND", "id", newId("receipt"), "amount", price(ride.fare)));
        }
    }

    private Object rate(Call c) {
        Ride ride = ride(c);
        checkVersion(ride, integer(c.data, "ride_version"));
        if (!ride.rateable) throw error(422, "not_rateable", "This ride cannot be rated.");
        Map<String, Object> rating = obj("id", newId("rating"), "comment", string(c.data, "comment"));
        for (String key : List.of("ride_rating", "waiting_time_rating", "punctuality_rating", "driver_rating", "vehicle_rating", "service_rating", "vehicle_cleanliness_rating")) {
            Integer value = integer(c.data, key);
            if (value != null && (value < 1 || value > 5)) throw error(422, "invalid_rating", "Ratings go from 1 to 5.");
            if (value != null) rating.put(key, value);
        }
        ride.rating = rating;
        ride.rateable = false;
        ride.version++;
        return ride.rating;
    }

    private Object tip(Call c) {
        Ride ride = ride(c);
        if (!ride.tippable) throw error(422, "not_tippable", "This ride cannot be tipped.");
        Integer amount = integer(c.data, "amount");
        if (amount == null || amount < Catalog.MINIMUM_TIP) throw error(422, "invalid_amount", "The tip is below the minimum.");
        Map<String, Object> method = map(c.data.get("payment_method"));
        if (method == null) throw error(422, "payment_method_required", "Please choose a payment method.");
        charge(ride.user, method, amount, string(c.data, "paypal_secure_element"));
        ride.tip = obj("id", newId("tip"), "amount", money(amount));
        ride.tippable = false;
        ride.receipts.add(obj("type", "TIP", "id", newId("receipt"), "amount", amount));
        ride.version++;
        return ride.tip;
    }

    private Object callDriver(Call c) {
        Ride ride = ride(c);
        if (!List.of("DRIVER_ACCEPTED", "PICKED_UP").contains(ride.state)) throw error(422, "no_driver", "No driver has been assigned yet.");
        System.out.println("Driver of " + ride.id + " asked to call " + ride.user.phone);
        return null;
    }

    private Object calculateFare(Call c) {
        Ride ride = ride(c);
        List<Map<String, Object>> passengers = passengers(c.data.get("passengers"));
        return fare(ride.user, passengers, Geo.distance(ride.pickup != null ? ride.pickup : ride.origin, ride.dropoff != null ? ride.dropoff : ride.destination),
                ((Number) ride.fare.get("version")).intValue() + 1);
    }

    private Object updatePassengers(Call c) {
        Ride ride = ride(c);
        checkVersion(ride, integer(c.data, "ride_version"));
        if (!List.of("PASSENGER_ACCEPTED", "DRIVER_ACCEPTED").contains(ride.state) || ride.vehicleReachedPickup) throw error(422, "not_changeable", "The passengers can no longer be changed.");
        Map<String, Object> newFare = map(calculateFare(c));
        if (!Objects.equals(integer(c.data, "fare_version"), integer(newFare, "version"))) throw error(409, "conflict", "The price has changed in the meantime. Please try again.");
        long difference = price(newFare) - price(ride.fare);
        if (difference > 0) charge(ride.user, ride.paymentMethod, difference, string(c.data, "paypal_secure_element"));
        ride.passengers = passengers(c.data.get("passengers"));
        ride.fare = newFare;
        ride.version++;
        return rideJson(ride);
    }

    private Object payFailedPayments(Call c) {
        User user = c.user();
        List<Ride> failed = ridesOf(user).stream().filter(r -> r.paymentFailed).toList();
        if (failed.isEmpty()) throw error(422, "nothing_to_pay", "There is nothing to pay.");
        long amount = failed.stream().mapToLong(r -> r.finalPrice).sum();
        Map<String, Object> method = map(c.data.get("payment_method"));
        charge(user, method, amount, string(c.data, "paypal_secure_element"));
        PaymentMethod stored = method == null ? null : user.method(string(method, "id"));
        if (stored != null && stored.declines) throw error(422, "payment_declined", "The payment was declined.");
        List<Object> paid = new ArrayList<>();
        for (Ride ride : failed) {
            ride.paymentFailed = false;
            ride.paymentMethod = method;
            ride.receipts.add(obj("type", "RIDE_PAYMENT_RECOVERY", "id", newId("receipt"), "amount", ride.finalPrice));
            ride.version++;
            paid.add(rideJson(ride));
        }
        Instant now = now();
        return obj("type", "payment_recovery", "id", newId("recovery"), "created_at", now.toString(), "updated_at", now.toString(),
                "amount", money(amount), "rides", paid, "payment_method", method);
    }

    Map<String, Object> rideJson(Ride ride) {
        List<Object> passengers = new ArrayList<>();
        for (Map<String, Object> p : ride.passengers) {
            passengers.add(obj("type", p.get("type"), "bahncard", Boolean.TRUE.equals(p.get("bahncard")), "wheelchair", Boolean.TRUE.equals(p.get("wheelchair")),
                    "walker", Boolean.TRUE.equals(p.get("walker")), "public_transport_ticket", Boolean.TRUE.equals(p.get("public_transport_ticket")),
                    "blue_badge", Boolean.TRUE.equals(p.get("blue_badge")), "first_name", p.get("first_name"), "last_name", p.get("last_name")));
        }
        boolean planned = ride.pickup != null;
        Map<String, Object> pickup = planned ? timed(ride.pickup, ride.pickupAt != null ? ride.pickupAt : ride.plannedPickup) : null;
        Map<String, Object> dropoff = planned ? timed(ride.dropoff, ride.dropoffAt != null ? ride.dropoffAt : ride.plannedDropoff) : null;
        List<Object> receipts = new ArrayList<>();
        for (Map<String, Object> receipt : ride.receipts) receipts.add(obj("type", receipt.get("type"), "url", baseUrl() + "receipts/" + receipt.get("id")));
        Map<String, Object> fare = ride.fare == null ? null : new LinkedHashMap<>(ride.fare);
        if (fare != null && ride.finalPrice != null) fare.put("final_price", money(ride.finalPrice));
        Map<String, Object> origin = planned ? displayed(ride.origin, pickup) : ride.origin;
        // A ride booked for now leaves at its pickup time.
        if (ride.bookedAt != null && origin.get("time") == null && ride.destination.get("time") == null) origin.put("time", pickup.get("time"));
        return obj("id", ride.id, "version", ride.version, "product_id", ride.productId, "state", ride.state, "prebooked", ride.prebooked,
                "origin", origin,
                "destination", planned ? displayed(ride.destination, dropoff) : ride.destination, "pickup", pickup, "dropoff", dropoff, "passengers", passengers,
                "fare", fare, "payment_method", ride.paymentMethod, "offered_solutions", ride.state.equals("READY") ? solutions(ride) : list(),
                "valid_for_passenger_until", ride.state.equals("READY") ? ride.validUntil.truncatedTo(ChronoUnit.SECONDS).toString() : null,
                "vehicle", ride.vehicle, "driver", ride.vehicle == null ? null : Catalog.driver(ride.id), "vehicle_reached_pickup", ride.vehicleReachedPickup, "vehicle_reached_dropoff", ride.vehicleReachedDropoff,
                "route", planned ? obj("track", Geo.encode(List.of(ride.pickup, ride.dropoff))) : null,
                "booking", ride.verificationCode == null ? null : obj("verification_code", ride.verificationCode),
                "cancellation_reason", ride.cancellationReason, "cancellation_reason_translated", ride.cancellationText,
                "public_transport_uri", "NO_VEHICLE_AVAILABLE".equals(ride.cancellationReason) ? baseUrl() + "journeys?from=" + number(ride.origin, "lat") + ","
                        + number(ride.origin, "lng") + "&to=" + number(ride.destination, "lat") + "," + number(ride.destination, "lng") : null,
                "rateable", ride.rateable, "rating", ride.rating, "tippable", ride.tippable, "tip", ride.tip, "receipts", receipts,
                "support_uri", "mailto:" + Catalog.SUPPORT_EMAIL + "?subject=Ride%20" + ride.id, "ticket", ticket(ride));
    }

    /** A booked ride's ticket: a web page, and (but for connections, sold on the web only) one mobile ticket per passenger at the eos shop. */
    private Map<String, Object> ticket(Ride ride) {
        if (ride.bookedAt == null) return null;
        if (connects(ride)) return obj("ticket_url", baseUrl() + "tickets/" + ride.id);
        List<Object> mobile = new ArrayList<>();
        for (int i = 0; i < ride.passengers.size(); i++) mobile.add(obj("purchase_id", ticketId(ride, i), "customer_code", ride.user.customerId));
        return obj("ticket_url", baseUrl() + "tickets/" + ride.id, "host", baseUrl() + "eos", "mobile_ticket_data", mobile);
    }

    private static String ticketId(Ride ride, int passenger) {
        return ride.id + "_ticket_" + (passenger + 1);
    }

    private Object ticketPage(Call c) {
        Ride ride = rides.get(c.id(1));
        if (ride == null || ride.bookedAt == null) throw error(404, "ticket_not_found", "This ticket does not exist.");
        return new Html("<html><body><h1>Ticket for ride " + ride.id + "</h1><p>" + ride.passengers.size() + " passenger(s), verification code "
                + ride.verificationCode + "</p></body></html>");
    }

    /** Whether the ride's product also goes by public transport: several solutions, tickets sold on the web only. */
    private boolean connects(Ride ride) {
        return Catalog.CONNECTIONS.contains(ride.productId);
    }

    /**
     * The ways an offered ride can go: the shuttle door to door; for connections also the shuttle
     * to a station and a line on from there, and public transport alone (for information).
     */
    private List<Object> solutions(Ride ride) {
        Map<String, Object> pickup = timed(ride.pickup, ride.plannedPickup);
        List<Object> solutions = list(obj("type", "drt", "id", ride.id + "_drt", "bookable", true, "fare", ride.fare,
                "hops", list(hop("DRT", pickup, timed(ride.dropoff, ride.plannedDropoff), Catalog.vehicle(ride.id), null))));
        if (!connects(ride)) return solutions;
        List<Map<String, Object>> stations = catalog.connectingStations(ride.origin, ride.destination);
        Map<String, Object> station = catalog.meetingPoint(stations.get(0));
        Map<String, Object> atStation = timed(station, ride.plannedPickup.plus(scaled(drive(ride.pickup, station, Catalog.VEHICLE_METERS_PER_SECOND))));
        List<Object> hops = list(hop("DRT", pickup, atStation, Catalog.vehicle(ride.id), null));
        hops.addAll(publicTransport(atStation, catalog.meetingPoint(stations.get(1)), ride.destination));
        solutions.add(obj("type", "drt_public_transport", "id", ride.id + "_drt_pt", "bookable", true,
                "fare", fare(ride.user, ride.passengers, Geo.distance(ride.pickup, station), 1), "hops", hops));
        solutions.add(obj("type", "public_transport", "id", ride.id + "_pt", "bookable", false,
                "hops", transit(ride.origin, ride.destination, ride.prebooked ? ride.plannedPickup : now())));
        return solutions;
    }

    /** Public transport alone, leaving [from] at [time]: the walk to a station, a line on, the walk to [to]. */
    private List<Object> transit(Map<String, Object> from, Map<String, Object> to, Instant time) {
        List<Map<String, Object>> stations = catalog.connectingStations(from, to);
        Map<String, Object> station = timed(catalog.meetingPoint(stations.get(0)), time.plus(walk(from, stations.get(0))));
        List<Object> hops = list(hop("WALK", timed(from, time), station, null, null));
        hops.addAll(publicTransport(station, catalog.meetingPoint(stations.get(1)), to));
        return hops;
    }

    /** From [station] (timed: when the passenger is there) the next departure of its lines to [last], then the walk to [destination]. */
    private List<Object> publicTransport(Map<String, Object> station, Map<String, Object> last, Map<String, Object> destination) {
        Map<String, Object> departure = map(catalog.departures((String) station.get("station_id"), Instant.parse((String) station.get("time"))).get(0));
        Instant leaves = Instant.parse((String) departure.get("scheduled_departure"));
        Instant arrives = leaves.plus(drive(station, last, Catalog.TRAIN_METERS_PER_SECOND));
        return list(hop("PUBLIC_TRANSPORT", timed(station, leaves), timed(last, arrives), null,
                        obj("name", departure.get("name"), "direction", departure.get("direction"), "transport_type", departure.get("transport_type"))),
                hop("WALK", timed(last, arrives), timed(destination, arrives.plus(walk(last, destination))), null, null));
    }

    /** A leg between two timed places. */
    private static Map<String, Object> hop(String mode, Map<String, Object> from, Map<String, Object> to, Map<String, Object> vehicle, Map<String, Object> details) {
        return obj("transport_mode", mode, "from", from, "to", to, "track", Geo.encode(List.of(from, to)), "vehicle", vehicle, "details", details,
                "duration", Duration.between(Instant.parse((String) from.get("time")), Instant.parse((String) to.get("time"))).getSeconds());
    }

    /** The journey planner that a ride cancelled for want of a vehicle links to: public transport from one place to another, leaving now. */
    private Object journeyPage(Call c) {
        Function<String, Map<String, Object>> place = key -> {
            String[] latLng = c.query.getOrDefault(key, "").split(",");
            if (latLng.length != 2) throw error(422, "invalid_" + key, "Please give " + key + " as lat,lng.");
            return obj("lat", Double.parseDouble(latLng[0]), "lng", Double.parseDouble(latLng[1]), "location_name", key.equals("to") ? "your destination" : null);
        };
        StringBuilder page = new StringBuilder("<html><body><h1>Public transport</h1><ol>");
        for (Object item : transit(place.apply("from"), place.apply("to"), now())) {
            Map<String, Object> hop = map(item), details = map(hop.get("details")), from = map(hop.get("from")), to = map(hop.get("to"));
            page.append("<li>").append(details == null ? "Walk" : details.get("name") + " towards " + details.get("direction")).append(" at ").append(from.get("time"))
                    .append(" to ").append(to.get("location_name")).append(" (").append(((Number) hop.get("duration")).longValue() / 60).append(" min)</li>");
        }
        return new Html(page.append("</ol></body></html>").toString());
    }

    /** The place as asked for (with its requested time, if any), shown at the times of the stop that serves it. */
    private static Map<String, Object> displayed(Map<String, Object> place, Map<String, Object> stop) {
        Map<String, Object> displayed = new LinkedHashMap<>(place);
        displayed.put("display_times", stop.get("display_times"));
        return displayed;
    }

    private static Map<String, Object> timed(Map<String, Object> location, Instant time) {
        Map<String, Object> timed = new LinkedHashMap<>(location);
        Instant at = time.truncatedTo(ChronoUnit.SECONDS);
        timed.put("time", at.toString());
        timed.put("display_times", list(at.toString(), at.plus(Duration.ofMinutes(5)).toString()));
        return timed;
    }

    private Object receipt(Call c) {
        for (Ride ride : rides.values()) {
            for (Map<String, Object> receipt : ride.receipts) {
                if (receipt.get("id").equals(c.id(1))) {
                    return new Html("<html><body><h1>Receipt " + receipt.get("id") + "</h1><p>" + receipt.get("type") + " for ride " + ride.id
                            + "</p><p>Amount: " + String.format("%.2f EUR", ((Number) receipt.get("amount")).longValue() / 100.0) + "</p></body></html>");
                }
            }
        }
        throw error(404, "receipt_not_found", "This receipt does not exist.");
    }

    // ---------------------------------------------------------------- payment

    private Object stripeSetupIntent(Call c) {
        User user = c.user();
        String type = c.required("payment_method_type");
        if (!List.of("CARD", "SEPA_DEBIT").contains(type)) throw error(422, "invalid_type", "Unknown payment method type.");
        String id = "seti_" + token().substring(0, 14);
        setupIntents.put(id, user.id);
        return obj("client_secret", id + "_secret_" + token().substring(0, 16));
    }

    private Object createPaymentMethod(Call c) {
        User user = c.user();
        String type = c.required("type");
        PaymentMethod method;
        String stripeId = string(c.data, "stripe_payment_method_id");
        String nonce = string(c.data, "paypal_nonce");
        if (type.equals("PAYPAL")) {
            if (nonce == null) throw error(422, "invalid_paypal_nonce", "PayPal did not confirm the account.");
            method = new PaymentMethod(newId("pm"), "PAYPAL");
            method.email = user.email;
        } else if (List.of("CARD", "SEPA_DEBIT").contains(type)) {
            if (stripeId == null || !stripeId.startsWith("pm_")) throw error(422, "invalid_payment_method", "The payment method was not confirmed.");
            method = Catalog.stripeMethod(stripeId, type);
        } else {
            throw error(422, "invalid_type", "Unknown payment method type.");
        }
        user.paymentMethods.removeIf(m -> m.id.equals(method.id));
        user.paymentMethods.add(method);
        return method.json();
    }

    private Object logPayAccount(Call c) {
        User user = c.user();
        for (String key : List.of("gender", "first_name", "last_name", "street", "postal_code", "city", "country")) c.required(key);
        email(c.required("email"));
        LocalDate born = LocalDate.parse(c.required("date_of_birth"));
        if (born.plusYears(18).isAfter(LocalDate.now())) throw error(422, "too_young", "You must be 18 or older.");
        user.logPayAccount = new LinkedHashMap<>(c.data);
        user.version++;
        return userJson(user, null);
    }

    private Object logPayUrl(Call c) {
        User user = c.user();
        if (user.logPayAccount == null) throw error(422, "no_logpay_account", "Please enter your details first.");
        String type = c.required("payment_method_type");
        if (!List.of("CARD", "SEPA_DEBIT", "PAYPAL").contains(type)) throw error(422, "invalid_type", "Unknown payment method type.");
        String session = token();
        user.logPaySessions.put(session, type);
        return obj("url", baseUrl() + "logpay/" + session);
    }

    private User logPaySession(String session) {
        return users.values().stream().filter(u -> u.logPaySessions.containsKey(session)).findFirst()
                .orElseThrow(() -> error(404, "session_not_found", "This page has expired."));
    }

    /** The LogPay page: a form that stores the method and then tells the app it is done. */
    private Object logPayPage(Call c) {
        String type = logPaySession(c.id(1)).logPaySessions.get(c.id(1));
        return new Html("<html><body><h1>LogPay: add " + type + "</h1><form method='post'>"
                + (type.equals("PAYPAL") ? "" : "<input name='number' placeholder='Card number or IBAN'>")
                + "<button type='submit'>Save</button></form></body></html>");
    }

    private Object logPayComplete(Call c) {
        User user = logPaySession(c.id(1));
        String type = user.logPaySessions.remove(c.id(1));
        PaymentMethod method = new PaymentMethod(newId("pm"), type);
        String number = c.query.getOrDefault("number", "").replaceAll("\\s", "");
        if (number.length() >= 4) method.last4 = number.substring(number.length() - 4);
        if (type.equals("CARD")) method.brand = number.startsWith("4") ? "visa" : number.startsWith("5") ? "mastercard" : null;
        user.paymentMethods.add(method);
        return new Html("<html><body><p>Saved.</p><script>if (window.LogpayCompletionJSBridge) LogpayCompletionJSBridge.onComplete();</script></body></html>");
    }

    private Object creditPackages(User user) {
        List<Object> packages = new ArrayList<>();
        for (long[] credit : user.credits) packages.add(obj("balance", money(credit[0])));
        return packages;
    }

    private Object purchaseCredits(Call c) {
        User user = c.user();
        Integer cost = integer(c.data, "cost"), value = integer(c.data, "value");
        if (!Catalog.offersCreditPackage(cost, value)) throw error(422, "invalid_package", "This package is not offered.");
        Map<String, Object> method = map(c.data.get("payment_method"));
        if (method == null || "SERVICE_CREDITS".equals(method.get("payment_method_type"))) throw error(422, "invalid_payment_method", "Please choose another payment method.");
        charge(user, method, cost, string(c.data, "paypal_secure_element"));
        long[] credit = {value};
        user.credits.add(credit);
        return obj("balance", money(credit[0]));
    }

    private Object discounts(User user) {
        List<Object> list = new ArrayList<>();
        for (Discount discount : user.discounts) if (discount.valid(now())) list.add(discount.json());
        return list;
    }

    private Object purchaseDiscount(Call c) {
        User user = c.user();
        Map<String, Object> type = catalog.discountType(c.required("personal_discount_type_id"));
        if (type == null) throw error(422, "invalid_discount_type", "This pass is not offered.");
        Map<String, Object> method = map(c.data.get("payment_method"));
        if (method == null) throw error(422, "payment_method_required", "Please choose a payment method.");
        if ("CASH".equals(method.get("payment_method_type"))) throw error(422, "invalid_payment_method", "Please choose another payment method.");
        charge(user, method, ((Number) map(type.get("price")).get("amount")).longValue(), string(c.data, "paypal_secure_element"));
        Discount discount = new Discount(newId("discount"), (String) type.get("title"), (String) type.get("description"), "PURCHASED", Catalog.PASS_PERCENT,
                now().plus(Duration.ofSeconds(((Number) type.get("default_duration")).longValue())), null);
        user.discounts.add(discount);
        return discount.json();
    }

    private Object redeemPromoCode(Call c) {
        User user = c.user();
        String code = c.required("code").toUpperCase();
        Object[] promo = Catalog.PROMO_CODES.get(code);
        Object[] credit = Catalog.CREDIT_CODES.get(code);
        if (promo == null && credit == null) throw error(404, "promo_code_not_found", "This code is not valid.");
        if (user.promoCodes.stream().anyMatch(p -> code.equals(p.get("code")))) throw error(422, "promo_code_redeemed", "You have already redeemed this code.");
        if (credit != null) {
            // A service credit code adds its value to the credits.
            if (now().isAfter((Instant) credit[1])) throw error(422, "promo_code_expired", "This code has expired.");
            user.credits.add(new long[] {(Long) credit[0]});
            promo = new Object[] {"Service credits", String.format("%.2f EUR added to your credits", (Long) credit[0] / 100.0)};
        } else {
            user.discounts.add(new Discount(newId("discount"), (String) promo[0], (String) promo[1], "PROMOTION", (Integer) promo[2],
                    now().plus(Duration.ofDays(30)), (Integer) promo[3]));
        }
        Map<String, Object> redeemed = obj("id", newId("promo"), "code", code, "title", promo[0], "description", promo[1], "url", null,
                "created_at", now().toString());
        user.promoCodes.add(redeemed);
        return redeemed;
    }

    private Object redeemReferralCode(Call c) {
        User user = c.user();
        String code = c.required("code").toUpperCase();
        User referrer = users.values().stream().filter(u -> code.equals(u.referralCode)).findFirst()
                .orElseThrow(() -> error(404, "referral_code_not_found", "This code is not valid."));
        if (referrer == user) throw error(422, "own_referral_code", "You cannot redeem your own code.");
        if (user.redeemedReferralCode) throw error(422, "referral_code_redeemed", "You have already redeemed a referral code.");
        if (referrer.remainingReferrals <= 0) throw error(422, "referral_code_used_up", "This code has been used up.");
        referrer.remainingReferrals--;
        user.redeemedReferralCode = true;
        for (User u : List.of(user, referrer)) {
            u.discounts.add(new Discount(newId("discount"), "Referral", "20% off your next ride", "REFERRAL", 20, now().plus(Duration.ofDays(90)), 1));
            u.version++;
        }
        return userJson(user, null);
    }

    // ---------------------------------------------------------------- state

    static final class User {
        final String id;
        String phone;
        int version = 1;
        String firstName;
        String lastName;
        String email;
        boolean emailConfirmed;
        String customerId;
        String referralCode;
        int remainingReferrals = 5;
        boolean redeemedReferralCode;
        Map<String, Object> logPayAccount;
        final Map<String, String> logPaySessions = new HashMap<>();
        int termsVersion;
        /** Null until the user has answered. */
        Boolean tracking;
        boolean newsletter;
        boolean receipts;
        /** Null until the user has answered. */
        Boolean marketing;
        boolean minimumAgeConfirmed;
        String language;
        String fcmToken;
        String firebaseKey;
        final List<PaymentMethod> paymentMethods = new ArrayList<>();
        final List<long[]> credits = new ArrayList<>();
        final List<Discount> discounts = new ArrayList<>();
        final List<Map<String, Object>> promoCodes = new ArrayList<>();
        /** The marketing inbox, newest last. */
        final List<Map<String, Object>> messages = new ArrayList<>();

        User(String id, String phone) {
            this.id = id;
            this.phone = phone;
        }

        PaymentMethod method(String id) {
            return paymentMethods.stream().filter(m -> m.id.equals(id)).findFirst().orElse(null);
        }

        long creditBalance() {
            return credits.stream().mapToLong(c -> c[0]).sum();
        }

        void spendCredits(long amount) {
            for (long[] credit : credits) {
                long spent = Math.min(credit[0], amount);
                credit[0] -= spent;
                amount -= spent;
            }
        }

        /** The valid discount with the highest percentage. */
        Discount bestDiscount(Instant now) {
            return discounts.stream().filter(d -> d.valid(now)).max(Comparator.comparingInt(d -> d.percent)).orElse(null);
        }
    }

    static final class Ride {
        final String id;
        final User user;
        final String productId;
        int version = 1;
        String state;
        Instant createdAt;
        Instant requestedTime;
        boolean arriveBy;
        boolean prebooked;
        Map<String, Object> origin;
        Map<String, Object> destination;
        Map<String, Object> pickup;
        Map<String, Object> dropoff;
        List<Map<String, Object>> passengers;
        int storageSpaces;
        Instant plannedPickup;
        Instant plannedDropoff;
        Instant validUntil;
        Instant bookedAt;
        Instant pickupAt;
        Instant dropoffAt;
        Map<String, Object> fare;
        Long finalPrice;
        Map<String, Object> paymentMethod;
        boolean paymentFailed;
        Map<String, Object> vehicle;
        boolean vehicleReachedPickup;
        boolean vehicleReachedDropoff;
        String verificationCode;
        String cancellationReason;
        String cancellationText;
        String voucherCode;
        long voucherFee;
        Instant voucherValidUntil;
        boolean rateable;
        Map<String, Object> rating;
        boolean tippable;
        Map<String, Object> tip;
        final List<Map<String, Object>> receipts = new ArrayList<>();
        int publishedVersion;
        Map<String, Object> publishedPosition;

        Ride(String id, User user, String productId) {
            this.id = id;
            this.user = user;
            this.productId = productId;
        }
    }

    static final class PaymentMethod {
        final String id;
        final String type;
        String brand;
        String last4;
        String expiration;
        String email;
        boolean declines;

        PaymentMethod(String id, String type) {
            this.id = id;
            this.type = type;
        }

        Map<String, Object> json() {
            return obj("payment_method_type", "PSP_PROVIDED", "id", id, "type", type, "brand", brand, "last4", last4, "expiration", expiration, "email", email);
        }
    }

    /** A percentage off every ride while valid; [usageLimit] rides at most when set. */
    static final class Discount {
        final String id;
        final String title;
        final String description;
        final String channel;
        final int percent;
        final Instant validUntil;
        final Integer usageLimit;
        int usages;

        Discount(String id, String title, String description, String channel, int percent, Instant validUntil, Integer usageLimit) {
            this.id = id;
            this.title = title;
            this.description = description;
            this.channel = channel;
            this.percent = percent;
            this.validUntil = validUntil;
            this.usageLimit = usageLimit;
        }

        boolean valid(Instant now) {
            return now.isBefore(validUntil) && (usageLimit == null || usages < usageLimit);
        }

        long apply(long price) {
            return price * (100 - percent) / 100;
        }

        Map<String, Object> json() {
            return obj("id", id, "title", title, "description", description, "channel", channel, "valid_until", validUntil.toString(),
                    "maximum_usages", usageLimit, "usages", usageLimit == null ? null : usages, "discount_type", "RELATIVE",
                    "relative_discount", percent, "validity", usageLimit == null ? "TIME" : "USAGE_AND_TIME");
        }
    }
}
