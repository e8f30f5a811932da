/*
 * Runs an in-memory HTTP server on the loopback address. The constructor parses the seed JSON,
 * load fills the lookup maps and lists from it, and only then does the server start. Each request
 * goes through handle, which turns a RuntimeException into a 500, and then route, which matches
 * "METHOD /path" exactly before trying the id-suffixed pattern. Handlers return Reply records
 * built by json or message, and the handlers that change state write to the shared maps and lists,
 * so changes last as long as the instance. Calls that need a user resolve the bearer token through
 * tokens to an entry in users.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's servers, which can't be reached here: the tips API
 * (https://tips.example/api/), the account API (https://tips-api.example/api/), the sports CMS
 * (https://sports-cms.example/wp-json/) and the match video feed
 * (https://www.scorebat.com/video-api/v1/). The app's APIClient sends every request here with its
 * path kept, so requests are routed by path alone. It starts from /stubserver/data.json on the class
 * path and keeps everything that changes (users, tokens, votes, comments, devices, photos, used phone
 * numbers) in memory. Match days are offsets from today (UTC). Requests are served one at a time on
 * the server's own thread.
 */
public class StubServer {

    /**
     * Used for every timestamp the server emits; values are UTC because every caller formats a UTC
     * clock.
     */
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * Group 1 is the resource kind and group 2 the decimal id; route uses matches(), so
     * "/api/comments/12" matches but "/api/comments/12/" does not.
     */
    private static final Pattern BY_ID = Pattern.compile("/(api/matches|api/comments|api/news|photos)/(\\d+)");
    /**
     * Page size for match comments and league news pages.
     */
    private static final int PER_PAGE = 5;
    private static final String UNAUTHENTICATED = "Unauthenticated.";

    /**
     * Comment, article, user and cms copies are edited, but leagues, teams and matches hold the
     * parsed seed objects themselves, so handlers deepCopy those before changing them.
     */
    private final HttpServer server;
    private final JsonObject data;
    /**
     * Insertion order follows the seed file, and predictions, leagues and news list leagues in
     * that order.
     */
    private final Map<Integer, JsonObject> leagues = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> teams = new HashMap<>();
    private final Map<Integer, JsonObject> matches = new LinkedHashMap<>();
    /**
     * Insertion order decides which user userByEmail finds first.
     */
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    /**
     * User id to password, kept out of the user objects so responses never carry it; a seed user
     * with no password has no entry.
     */
    private final Map<Integer, String> passwords = new HashMap<>();
    /** Access token to user id. */
    private final Map<String, Integer> tokens = new HashMap<>();
    /** Facebook token to user id. */
    private final Map<String, Integer> facebookUsers = new HashMap<>();
    /** Match id to (voter id to "home", "draw" or "away"). */
    private final Map<Integer, Map<String, String>> votes = new HashMap<>();
    /** Oldest first; ids grow with time. */
    private final List<JsonObject> comments = new ArrayList<>();
    /** Newest first. */
    private final List<JsonObject> articles = new ArrayList<>();
    /**
     * Whole request bodies from device registration and sign-ins that carry a token, duplicates
     * included.
     */
    private final List<JsonObject> devices = new ArrayList<>();
    /**
     * An upload's id in /photos/{id} is its index plus one.
     */
    private final List<Upload> photos = new ArrayList<>();
    /**
     * Seeded from used_phones and grown by phone(..., true).
     */
    private final Set<String> usedPhones = new HashSet<>();

    private record Upload(String type, byte[] bytes) {
    }

    /**
     * An empty body is sent with no content length.
     */
    private record Reply(int status, String type, byte[] body) {
    }

    /**
     * A bind failure or a failure reading the seed data surfaces as UncheckedIOException; port 0
     * takes a free port, which port() then reports.
     */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The optional first argument is the port; a non-number throws NumberFormatException.
     */
    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stub server listening on http://127.0.0.1:" + server.port() + "/");
    }

    /**
     * If the resource is absent, getResourceAsStream gives null and the reader's constructor
     * throws NullPointerException.
     */
    private StubServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                StubServer.class.getResourceAsStream("/stubserver/data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        // Maps are filled before the server starts, so no request can see them half built.
        load();
        // Backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The port actually bound, which is how a caller of start(0) learns where to connect.
     */
    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        // Zero delay: open exchanges are not waited for.
        server.stop(0);
    }

    private void load() {
        for (JsonElement e : data.getAsJsonArray("leagues"))
            leagues.put(id(e), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("teams"))
            teams.put(id(e), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("matches"))
            matches.put(id(e), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("users")) {
            // Copied so removing the password leaves data untouched.
            JsonObject user = e.getAsJsonObject().deepCopy();
            if (user.has("password"))
                passwords.put(id(user), user.remove("password").getAsString());
            users.put(id(user), user);
        }
        List<JsonObject> seeds = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("comments"))
            seeds.add(e.getAsJsonObject());
        // Descending minutes_ago, so the oldest comment is added first and gets the lowest id:
        // seeds at 30, 5 and 120 minutes become ids 1 (120), 2 (30) and 3 (5).
        seeds.sort((a, b) -> b.get("minutes_ago").getAsInt() - a.get("minutes_ago").getAsInt());
        for (JsonObject seed : seeds)
            addComment(seed.get("match_id").getAsInt(), seed.get("user_id").getAsInt(),
                    seed.get("comment").getAsString(), seed.get("minutes_ago").getAsInt());
        for (JsonElement e : data.getAsJsonArray("articles")) {
            JsonObject article = e.getAsJsonObject().deepCopy();
            // days_ago is replaced by a date; the id is file position plus one, given before
            // sorting, so ids follow file order rather than date order.
            int daysAgo = article.remove("days_ago").getAsInt();
            article.addProperty("id", articles.size() + 1);
            // LocalDate prints as yyyy-MM-dd, so the result has the DATE_TIME shape.
            article.addProperty("date", today().minusDays(daysAgo) + " 08:00:00");
            articles.add(article);
        }
        // Same-format date strings compare chronologically, so this is newest first; List.sort is
        // stable, so same-day articles keep file order.
        articles.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        for (JsonElement e : data.getAsJsonArray("used_phones"))
            usedPhones.add(e.getAsString());
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            // The path is the decoded one and the query is parsed apart, so the switch in route
            // sees only method and path; the body is read in full even for GETs.
            reply = route(ex, ex.getRequestMethod() + " " + ex.getRequestURI().getPath(), query(ex),
                    ex.getRequestBody().readAllBytes());
        } catch (RuntimeException e) {
            // Only runtime failures (bad JSON, bad dates, missing seed fields) become a 500 whose
            // message is the exception's toString; an IOException goes to HttpServer.
            reply = message(500, e.toString());
        }
        ex.getResponseHeaders().set("Content-Type", reply.type());
        // -1 tells HttpServer there is no body.
        ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        ex.getResponseBody().write(reply.body());
        ex.close();
    }

    private Reply route(HttpExchange ex, String call, Map<String, String> q, byte[] body) {
        // Resolved for every call, open ones included; null with no header, a non-Bearer header or
        // an unknown or revoked token.
        JsonObject user = bearerUser(ex);
        switch (call) {
            case "GET /api/dates":
                // A missing or non-numeric league_id gives null, meaning all leagues; odds
                // filtering needs exactly "true".
                return dates(integer(q.get("league_id")), "true".equals(q.get("odds")));
            case "GET /api/predictions":
                // A date not in yyyy-MM-dd form throws and becomes a 500.
                return predictions(q.get("date"), q.get("user_id"));
            case "GET /api/leagues":
                return leagues();
            case "GET /api/matches/odds":
                return odds(q.get("date"));
            case "POST /api/match/vote":
                return vote(json(body));
            case "POST /api/auth/signup":
                return signup(json(body));
            case "POST /api/auth/login":
                return login(json(body));
            case "POST /api/auth/facebook":
                return facebook(json(body));
            case "GET /api/auth/logout":
                // Protected calls answer 401 before the body is parsed.
                return user == null ? message(401, UNAUTHENTICATED) : logout(bearer(ex));
            case "POST /api/auth/config":
                return user == null ? message(401, UNAUTHENTICATED) : config(user, bearer(ex), json(body));
            case "POST /api/auth/device":
                return device(json(body));
            case "POST /api/auth/photo":
                return user == null ? message(401, UNAUTHENTICATED) : photo(ex, user, body);
            case "POST /api/password/create":
                return resetPassword(json(body));
            case "POST /api/comments":
                return user == null ? message(401, UNAUTHENTICATED) : sendComment(user, json(body));
            case "GET /api/news":
                return news();
            case "GET /wp-json/legal/v2/get":
                return legal(q.get("country"));
            case "GET /wp-json/banner/v2/get":
                return cmsEntry(q.get("country"), "banner");
            case "GET /wp-json/splash/v2/get":
                return cmsEntry(q.get("country"), "splash");
            case "GET /wp-json/betwayafrica-validate/v1/get":
                return phone(q.get("phone"), false);
            case "GET /wp-json/betwayafrica-used/v1/get":
                return phone(q.get("phone"), true);
            // Both with and without the trailing slash.
            case "GET /video-api/v1/":
            case "GET /video-api/v1":
                return json(200, data.get("videos"));
        }
        // Also reached by a switch path used with another method, such as POST /api/leagues, which
        // ends at the final 404.
        Matcher m = BY_ID.matcher(ex.getRequestURI().getPath());
        if (ex.getRequestMethod().equals("GET") && m.matches()) {
            // A digit run beyond int range throws NumberFormatException, which handle turns into a
            // 500.
            int id = Integer.parseInt(m.group(2));
            Integer page = integer(q.get("page"));
            // A missing or non-numeric page gives 1 and zero or negative clamps to 1; a page past
            // the end gives empty data.
            page = page == null ? 1 : Math.max(1, page);
            switch (m.group(1)) {
                case "api/matches":
                    return matches.containsKey(id) ? json(200, match(matches.get(id), null))
                            : message(404, "Match not found.");
                case "api/comments":
                    // An unknown match id gives an empty page rather than a 404.
                    return json(200, page(ex, commentsOf(id), page));
                case "api/news":
                    return leagues.containsKey(id) ? json(200, page(ex, articlesOf(id), page))
                            : message(404, "League not found.");
                case "photos":
                    return id >= 1 && id <= photos.size()
                            ? new Reply(200, photos.get(id - 1).type(), photos.get(id - 1).bytes())
                            : message(404, "Photo not found.");
            }
        }
        return message(404, "Not found.");
    }

    // Tips API

    private Reply dates(Integer leagueId, boolean withOdds) {
        TreeSet<LocalDate> days = new TreeSet<>();
        for (JsonObject m : matches.values()) {
            if ((leagueId == null || leagueId == m.get("league_id").getAsInt()) && (!withOdds || m.has("odds")))
                days.add(day(m));
        }
        JsonArray out = new JsonArray();
        for (LocalDate day : days)
            out.add(day.toString());
        return json(200, out);
    }

    /**
     * Leagues with no match on the day are left out; userId only sets each match's voted flag.
     */
    private Reply predictions(String date, String userId) {
        LocalDate day = date == null ? today() : LocalDate.parse(date);
        JsonArray out = new JsonArray();
        for (JsonObject league : leagues.values()) {
            JsonArray list = new JsonArray();
            for (JsonObject m : matches.values()) {
                if (m.get("league_id").equals(league.get("id")) && day(m).equals(day))
                    list.add(match(m, userId));
            }
            if (list.size() != 0) {
                JsonObject item = league.deepCopy();
                item.add("matches", list);
                out.add(item);
            }
        }
        return json(200, out);
    }

    /**
     * count covers the league's matches on every day, not only today.
     */
    private Reply leagues() {
        JsonArray out = new JsonArray();
        for (JsonObject league : leagues.values()) {
            int count = 0;
            for (JsonObject m : matches.values()) {
                if (m.get("league_id").equals(league.get("id")))
                    count++;
            }
            JsonObject category = new JsonObject();
            category.add("id", league.get("id"));
            category.add("name", league.get("name"));
            category.add("flag", league.get("flag"));
            category.addProperty("count", count);
            out.add(category);
        }
        return json(200, out);
    }

    /**
     * Matches with odds on the day across all leagues, with no voter, so voted is false.
     */
    private Reply odds(String date) {
        LocalDate day = date == null ? today() : LocalDate.parse(date);
        JsonArray out = new JsonArray();
        for (JsonObject m : matches.values()) {
            if (m.has("odds") && day(m).equals(day))
                out.add(match(m, null));
        }
        return json(200, out);
    }

    /**
     * Each voter counts once per match: a second vote leaves the first in place.
     */
    private Reply vote(JsonObject body) {
        Integer matchId = integer(string(body, "match_id"));
        String tip = string(body, "tip");
        String userId = string(body, "user_id");
        if (matchId == null || !matches.containsKey(matchId))
            return message(404, "Match not found.");
        // "1" is home, "x" or "X" draw, "2" away; anything else is rejected.
        String side = "1".equals(tip) ? "home" : "x".equalsIgnoreCase(tip) ? "draw" : "2".equals(tip) ? "away" : null;
        if (side == null || userId == null)
            return message(422, "A tip (1, x or 2) and a user id are required.");
        votes.computeIfAbsent(matchId, k -> new HashMap<>()).putIfAbsent(userId, side);
        // The reply carries the counts with voted true for this voter.
        return json(200, votes(matches.get(matchId), userId));
    }

    /**
     * The app's view of a match: teams in full, the start as "yyyy-MM-dd HH:mm:ss" (UTC), the
     * league's name, the vote counts with the given voter's state, and the betting link on
     * matches with odds still to play.
     */
    private JsonObject match(JsonObject m, String userId) {
        JsonObject out = m.deepCopy();
        out.remove("league_id");
        out.remove("day");
        out.remove("time");
        // A team id missing from teams gives null here and a 500 on the next line.
        JsonObject home = teams.get(m.get("home_team").getAsInt());
        JsonObject away = teams.get(m.get("away_team").getAsInt());
        out.addProperty("name", home.get("name").getAsString() + " - " + away.get("name").getAsString());
        // time is expected as HH:mm; ":00" adds the seconds.
        out.addProperty("start_date", day(m) + " " + m.get("time").getAsString() + ":00");
        out.add("home_team", home);
        out.add("away_team", away);
        out.add("votes", votes(m, userId));
        out.add("leagueName", leagues.get(m.get("league_id").getAsInt()).get("name"));
        // No aff_link once the match has a ft_score.
        if (m.has("odds") && !m.has("ft_score"))
            out.add("aff_link", data.get("aff_link"));
        return out;
    }

    /**
     * Starts from the seeded counts and adds one per stored vote: seeded home 10 with stored votes
     * home and draw gives home 11 and draw one higher. The seeded object needs home, draw and
     * away, or getAsInt fails on null.
     */
    private JsonObject votes(JsonObject m, String userId) {
        JsonObject out = m.getAsJsonObject("votes").deepCopy();
        Map<String, String> cast = votes.getOrDefault(m.get("id").getAsInt(), Map.of());
        for (String side : cast.values())
            out.addProperty(side, out.get(side).getAsInt() + 1);
        out.addProperty("voted", userId != null && cast.containsKey(userId));
        return out;
    }

    // Account API

    private Reply signup(JsonObject body) {
        String name = string(body, "name");
        String email = string(body, "email");
        String password = string(body, "password");
        if (name == null || email == null || password == null)
            return message(422, "The name, email and password fields are required.");
        if (userByEmail(email) != null)
            return message(422, "The email has already been taken.");
        JsonObject user = newUser(name, email);
        user.addProperty("subscribed", "1".equals(string(body, "subscribed")));
        passwords.put(id(user), password);
        return json(201, signIn(user, body));
    }

    /**
     * An unknown email and a wrong password get the same 401; email matching ignores case,
     * password matching does not.
     */
    private Reply login(JsonObject body) {
        JsonObject user = userByEmail(string(body, "email"));
        if (user == null || !passwords.getOrDefault(id(user), "").equals(string(body, "password")))
            return message(401, "These credentials do not match our records.");
        return json(200, signIn(user, body));
    }

    /**
     * One account per Facebook token: the first sign-in with a token makes it, later ones find it.
     */
    private Reply facebook(JsonObject body) {
        String token = string(body, "access_token");
        if (token == null)
            return message(422, "The access token field is required.");
        Integer id = facebookUsers.get(token);
        JsonObject user = id != null ? users.get(id) : newUser("Facebook User", null);
        facebookUsers.put(token, id(user));
        return json(200, signIn(user, body));
    }

    /**
     * Only the presented token is revoked; the user's other tokens stay valid.
     */
    private Reply logout(String token) {
        tokens.remove(token);
        return message(200, "Successfully logged out.");
    }

    /**
     * Edits the stored user in place and echoes the same token rather than a new one.
     */
    private Reply config(JsonObject user, String token, JsonObject body) {
        if (body.has("premium"))
            user.addProperty("premium", body.get("premium").getAsBoolean());
        if (body.has("country"))
            user.addProperty("country", string(body, "country"));
        user.addProperty("updated_at", now(0));
        return json(200, withToken(user, token));
    }

    /**
     * Needs no sign-in; the whole body is stored.
     */
    private Reply device(JsonObject body) {
        if (string(body, "token") == null)
            return message(422, "The token field is required.");
        devices.add(body);
        return message(200, "Device registered.");
    }

    /**
     * Keeps the "profile_picture" part of a multipart body and makes its URL on this server the
     * user's picture.
     */
    private Reply photo(HttpExchange ex, JsonObject user, byte[] body) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at >= 0) {
            // 9 is the length of "boundary="; parts are split on "--" plus the boundary, giving
            // the preamble, each part and the closing tail.
            String boundary = "--" + type.substring(at + 9).replace("\"", "");
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                // Headers end at the first blank line; a piece without one, such as the preamble,
                // is skipped.
                int end = part.indexOf("\r\n\r\n");
                if (end < 0 || !part.substring(0, end).contains("name=\"profile_picture\""))
                    continue;
                String content = part.substring(end + 4);
                // The CRLF before the next delimiter belongs to the delimiter, not the content.
                if (content.endsWith("\r\n"))
                    content = content.substring(0, content.length() - 2);
                Matcher t = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(part.substring(0, end));
                photos.add(new Upload(t.find() ? t.group(1) : "application/octet-stream",
                        content.getBytes(StandardCharsets.ISO_8859_1)));
                // The id is the new list size; the URL uses the request's Host header, so it
                // points where the client reached this server.
                user.addProperty("profile_picture", baseUrl(ex) + "/photos/" + photos.size());
                user.addProperty("updated_at", now(0));
                // Only the first profile_picture part is kept.
                return json(200, withToken(user, bearer(ex)));
            }
        }
        return message(422, "The profile picture field is required.");
    }

    /**
     * Nothing is sent; only whether the email exists, ignoring case, decides the reply.
     */
    private Reply resetPassword(JsonObject body) {
        if (userByEmail(string(body, "email")) == null)
            return message(404, "We can't find a user with that email address.");
        return message(200, "We have emailed your password reset link!");
    }

    private Reply sendComment(JsonObject user, JsonObject body) {
        Integer matchId = integer(string(body, "match_id"));
        String text = string(body, "comment");
        if (matchId == null || !matches.containsKey(matchId))
            return message(404, "Match not found.");
        // Whitespace-only text is rejected.
        if (text == null || text.trim().isEmpty())
            return message(422, "The comment field is required.");
        // The bearer user is the author and created_at is now.
        return json(201, comment(addComment(matchId, id(user), text, 0)));
    }

    /**
     * Newest first, as the app prepends older pages above the ones it shows.
     */
    private List<JsonElement> commentsOf(int matchId) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject c : comments) {
            if (c.get("match_id").getAsInt() == matchId)
                out.add(0, comment(c));
        }
        return out;
    }

    private JsonObject addComment(int matchId, int userId, String text, int minutesAgo) {
        JsonObject c = new JsonObject();
        // Ids stay unique because comments are never removed.
        c.addProperty("id", comments.size() + 1);
        c.addProperty("match_id", matchId);
        c.addProperty("user_id", userId);
        c.addProperty("comment", text);
        c.addProperty("created_at", now(minutesAgo));
        comments.add(c);
        return c;
    }

    /**
     * Swaps user_id for the author's id, name and picture; a missing picture is sent as JSON null,
     * and an unknown user id fails with a 500.
     */
    private JsonObject comment(JsonObject c) {
        JsonObject user = users.get(c.get("user_id").getAsInt());
        JsonObject author = new JsonObject();
        author.add("id", user.get("id"));
        author.add("name", user.get("name"));
        author.add("profile_picture", user.get("profile_picture"));
        JsonObject out = c.deepCopy();
        out.remove("user_id");
        out.add("user", author);
        return out;
    }

    /**
     * Every league with news, each with its three latest articles.
     */
    private Reply news() {
        JsonArray out = new JsonArray();
        for (JsonObject league : leagues.values()) {
            List<JsonElement> list = articlesOf(id(league));
            if (!list.isEmpty()) {
                JsonObject item = league.deepCopy();
                JsonArray latest = new JsonArray();
                // articlesOf keeps newest first, so these are the latest three.
                list.subList(0, Math.min(3, list.size())).forEach(latest::add);
                item.add("news", latest);
                out.add(item);
            }
        }
        return json(200, out);
    }

    /**
     * Returns the stored objects in newest-first order, not copies.
     */
    private List<JsonElement> articlesOf(int leagueId) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject a : articles) {
            if (a.get("league_id").getAsInt() == leagueId)
                out.add(a);
        }
        return out;
    }

    // Sports CMS

    private Reply legal(String country) {
        // With no country or no entry, legal is false and disclaimer is JSON null; an entry
        // without legal fails with a 500.
        JsonObject entry = cms(country);
        JsonObject out = new JsonObject();
        out.addProperty("legal", entry != null && entry.get("legal").getAsBoolean());
        out.add("disclaimer", entry == null ? null : entry.get("disclaimer"));
        return json(200, out);
    }

    /**
     * The country's banner or splash with error 0, or only error 1 when it has none.
     */
    private Reply cmsEntry(String country, String kind) {
        JsonObject entry = cms(country);
        boolean found = entry != null && entry.has(kind);
        // A copy, so the error fields never reach the stored cms data.
        JsonObject out = found ? entry.getAsJsonObject(kind).deepCopy() : new JsonObject();
        out.addProperty("error", found ? 0 : 1);
        if (!found)
            out.addProperty("error_msg", "No " + kind + " for this country.");
        return json(200, out);
    }

    /**
     * "registered" tells whether the number was used before; using it marks it from then on.
     */
    private Reply phone(String phone, boolean use) {
        if (phone == null)
            return message(422, "The phone field is required.");
        JsonObject out = new JsonObject();
        out.addProperty("phone", phone);
        // A use call reports true even for a new number: validate on an unused number gives false,
        // use gives true and marks it, and validate then gives true.
        out.addProperty("registered", usedPhones.contains(phone) || use);
        if (use)
            usedPhones.add(phone);
        return json(200, out);
    }

    private JsonObject cms(String country) {
        // Lowercased with the default locale; a country absent from cms gives null.
        return country == null ? null : data.getAsJsonObject("cms").getAsJsonObject(country.toLowerCase());
    }

    // Users and tokens

    private JsonObject newUser(String name, String email) {
        JsonObject user = new JsonObject();
        // Highest id plus one, so seeds with ids 1, 2 and 7 give 8; a null email is stored as JSON
        // null.
        user.addProperty("id", users.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1);
        user.addProperty("name", name);
        user.addProperty("email", email);
        user.addProperty("premium", false);
        user.addProperty("created_at", now(0));
        user.addProperty("updated_at", now(0));
        users.put(id(user), user);
        return user;
    }

    /**
     * Keeps the device token a sign-in carries and hands out a new access token.
     */
    private JsonObject signIn(JsonObject user, JsonObject body) {
        // The device token and platform are copied onto the user; a missing platform becomes JSON
        // null.
        if (string(body, "token") != null) {
            user.add("token", body.get("token"));
            user.add("platform", body.get("platform"));
            devices.add(body);
        }
        // Each sign-in adds a new token and leaves earlier ones valid.
        String token = UUID.randomUUID().toString();
        tokens.put(token, id(user));
        return withToken(user, token);
    }

    private JsonObject withToken(JsonObject user, String token) {
        // A copy, so access_token is never stored on the user; expires_at is a year ahead and no
        // code here checks it.
        JsonObject out = user.deepCopy();
        out.addProperty("access_token", token);
        out.addProperty("expires_at", LocalDateTime.now(ZoneOffset.UTC).plusYears(1).format(DATE_TIME));
        return out;
    }

    private JsonObject userByEmail(String email) {
        for (JsonObject user : users.values()) {
            // Users without an email never match, and a null email finds no one.
            if (email != null && email.equalsIgnoreCase(string(user, "email")))
                return user;
        }
        return null;
    }

    private JsonObject bearerUser(HttpExchange ex) {
        // A null token finds no id, so the user is null.
        Integer id = tokens.get(bearer(ex));
        return id == null ? null : users.get(id);
    }

    private static String bearer(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        // The scheme match is case-sensitive with one space; 7 is the length of "Bearer ".
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : null;
    }

    // Helpers

    /**
     * The Pagination shape: a page of PER_PAGE items with the URLs of its neighbours on this server.
     */
    private static JsonObject page(HttpExchange ex, List<JsonElement> all, int page) {
        // Ceiling division: 12 items give last page 3; page 2 then gives from 5 and to 10, the
        // sixth to tenth items, reported as from 6 and to 10.
        int last = Math.max(1, (all.size() + PER_PAGE - 1) / PER_PAGE);
        // Past the end, from and to both clamp to the size: page 4 of 12 gives no items, null from
        // and to, no next URL and prev page 3; an empty list still has last page 1.
        int from = Math.min(all.size(), (page - 1) * PER_PAGE);
        int to = Math.min(all.size(), from + PER_PAGE);
        // The query string is dropped, so neighbour URLs carry only page.
        String url = baseUrl(ex) + ex.getRequestURI().getPath();
        JsonArray items = new JsonArray();
        all.subList(from, to).forEach(items::add);
        JsonObject out = new JsonObject();
        out.addProperty("current_page", page);
        out.add("data", items);
        out.addProperty("first_page_url", url + "?page=1");
        out.addProperty("from", from < to ? from + 1 : null);
        out.addProperty("last_page", last);
        out.addProperty("last_page_url", url + "?page=" + last);
        out.addProperty("next_page_url", page < last ? url + "?page=" + (page + 1) : null);
        out.addProperty("path", url);
        out.addProperty("per_page", PER_PAGE);
        out.addProperty("prev_page_url", page > 1 ? url + "?page=" + (page - 1) : null);
        out.addProperty("to", from < to ? to : null);
        out.addProperty("total", all.size());
        return out;
    }

    private static String baseUrl(HttpExchange ex) {
        return "http://" + ex.getRequestHeaders().getFirst("Host");
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> out = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                // Pairs without "=" or with an empty name are dropped, and a repeated name keeps
                // its last value; "+" decodes to a space.
                if (eq > 0)
                    out.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        return out;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static JsonObject json(byte[] body) {
        // An empty body or JSON that is not an object gives an empty object; malformed JSON throws
        // and becomes a 500.
        JsonElement e = body.length == 0 ? null : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String string(JsonObject o, String key) {
        // Absent keys and JSON nulls give null; numbers and booleans come back as their text.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static Integer integer(String s) {
        try {
            // null and non-numbers give null; "007" gives 7.
            return s == null ? null : Integer.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int id(JsonElement e) {
        return e.getAsJsonObject().get("id").getAsInt();
    }

    private static LocalDate today() {
        // UTC, so match days and article dates don't depend on the host's zone.
        return LocalDate.now(ZoneOffset.UTC);
    }

    private static LocalDate day(JsonObject match) {
        // day is an offset: -1 is yesterday, 2 the day after tomorrow.
        return today().plusDays(match.get("day").getAsLong());
    }

    private static String now(int minutesAgo) {
        // now(30) is half an hour before the current UTC time.
        return LocalDateTime.now(ZoneOffset.UTC).minusMinutes(minutesAgo).format(DATE_TIME);
    }

    private static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The {"message": text} shape used for errors and confirmations alike.
     */
    private static Reply message(int status, String text) {
        JsonObject out = new JsonObject();
        out.addProperty("message", text);
        return json(status, out);
    }
}
