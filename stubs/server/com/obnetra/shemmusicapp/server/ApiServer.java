package com.obnetra.shemmusicapp.server;

// Stand-in for the app's web API (tests and local runs only): JDK HttpServer + Gson on 127.0.0.1,
// answering the app's POST endpoints from catalogue.json, with users, favourites, playlists and
// play counts kept in memory; also serves remoteconfig, a silent MP3 per song and a placeholder PNG.

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class ApiServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Catalogue file, relative to the working directory (the project root); overridable. */
    public static final String CATALOGUE_PROPERTY = "api_catalogue";

    private static class User {
        int id, mode;
        String name, email, password;
        Set<Integer> songFavs = new LinkedHashSet<>(), albumFavs = new LinkedHashSet<>();
    }

    private static class Playlist {
        int id, userId;
        String name;
        List<Integer> songs = new ArrayList<>();
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final JsonObject cat, pages;
    private final Map<Integer, JsonObject> songs = new LinkedHashMap<>();
    private final Map<Integer, String> albumSlugs = new HashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Playlist> playlists = new LinkedHashMap<>();
    private final Map<Integer, Integer> plays = new HashMap<>();
    private int nextUserId = 1, nextPlaylistId = 1, latestVersion;
    private boolean mandatory, held;
    private final Object holdLock = new Object();
    private final byte[] mp3, png;

    private ApiServer(int port) throws IOException {
        String file = System.getProperty(CATALOGUE_PROPERTY, "stubs/server/catalogue.json");
        cat = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
        pages = cat.getAsJsonObject("Pages");
        for (JsonElement e : cat.getAsJsonArray("Songs")) {
            songs.put(e.getAsJsonObject().get("SongID").getAsInt(), e.getAsJsonObject());
        }
        for (String slug : pages.keySet()) {
            int albumId = i(pages.getAsJsonObject(slug), "AlbumID");
            if (albumId > 0) albumSlugs.put(albumId, slug);
        }
        JsonObject v = cat.getAsJsonObject("Version");
        latestVersion = v.get("Latest").getAsInt();
        mandatory = v.get("Mandatory").getAsBoolean();
        for (JsonElement e : cat.getAsJsonArray("Users")) {
            JsonObject o = e.getAsJsonObject();
            User u = addUser(s(o, "UserName"), s(o, "EmailID"), s(o, "UserPassword"), i(o, "RegistrationModeID"), i(o, "UserID"));
            for (JsonElement id : arr(o, "SongFavourites")) u.songFavs.add(id.getAsInt());
            for (JsonElement id : arr(o, "AlbumFavourites")) u.albumFavs.add(id.getAsInt());
            for (JsonElement p : arr(o, "Playlists")) {
                Playlist pl = addPlaylist(u.id, s(p.getAsJsonObject(), "PlaylistName"));
                for (JsonElement id : p.getAsJsonObject().getAsJsonArray("Songs")) pl.songs.add(id.getAsInt());
            }
        }
        // 115 silent MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, mono): about 3 s.
        mp3 = new byte[115 * 417];
        for (int f = 0; f < 115; f++) System.arraycopy(new byte[]{(byte) 0xFF, (byte) 0xFB, (byte) 0x90, (byte) 0xC4}, 0, mp3, f * 417, 4);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, 0x6A1B9A);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        png = out.toByteArray();

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "ApiServer");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port). */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /**
     * Holds every answer until released, as a slow network would: a test starts a screen while held,
     * so the answers reach it once it is shown.
     */
    public void hold(boolean held) {
        synchronized (holdLock) {
            this.held = held;
            holdLock.notifyAll();
        }
    }

    /** The version the update check publishes; the app sends Versioncode 62. */
    public synchronized void setPublishedVersion(int versionCode, boolean isMandatory) {
        latestVersion = versionCode;
        mandatory = isMandatory;
    }

    /** How often common/songactivity/save was posted for the song. */
    public synchronized int playCount(int songId) {
        return plays.getOrDefault(songId, 0);
    }

    /** Answers one POST endpoint in-process (path without leading slash); null for an unknown path. */
    public synchronized JsonObject answer(String path, JsonObject r) {
        User u = users.get(i(r, "UserID"));
        switch (path) {
            case "common/getapiversionmeta": {
                boolean update = latestVersion > i(r, "Versioncode");
                return obj("VersionDescription", s(cat.getAsJsonObject("Version"), "Description"),
                        "IsUpdateAvailable", update, "IsUpdateMandotary", update && mandatory);
            }
            case "common/user/validateuser": {
                String name = s(r, "UserName").trim();
                for (User x : users.values()) {
                    if ((x.name.equalsIgnoreCase(name) || x.email.equalsIgnoreCase(name))
                            && !x.password.isEmpty() && x.password.equals(s(r, "UserPassword"))) {
                        return obj("IsSuccess", true, "Message", "Welcome " + x.name + ".", "Data", userData(x));
                    }
                }
                return obj("IsSuccess", false, "Message", "Invalid user name or password.");
            }
            case "common/user/registeruser": {
                String email = s(r, "EmailID").trim(), name = s(r, "UserName").trim();
                int mode = i(r, "RegistrationModeID");
                User x = byEmail(email);
                if (x != null && mode == 7) return obj("IsSuccess", false, "Message", "This e-mail address is already registered.");
                if (x != null) return obj("IsSuccess", true, "Message", "Welcome back " + x.name + ".", "Data", userData(x));
                if (email.isEmpty() || name.isEmpty()) return obj("IsSuccess", false, "Message", "Please enter a user name and an e-mail address.");
                if (mode == 7 && s(r, "UserPassword").isEmpty()) return obj("IsSuccess", false, "Message", "Please enter a password.");
                x = addUser(name, email, mode == 7 ? s(r, "UserPassword") : "", mode, 0);
                return obj("IsSuccess", true, "Message", "Registration successful.", "Data", userData(x));
            }
            case "common/user/forgotpassword":
            case "common/user/forgotusername": {
                User x = byEmail(s(r, "EmailID").trim());
                if (x == null) return obj("IsSuccess", false, "Message", "This e-mail address is not registered.");
                return obj("IsSuccess", true, "Message", path.endsWith("password")
                        ? "A password reset link has been sent to " + x.email + "."
                        : "Your user name has been sent to " + x.email + ".");
            }
            case "home/topbanners":
            case "home/getallcategory": {
                JsonObject content = cat.getAsJsonObject("Content").getAsJsonObject(s(r, "Language").toLowerCase());
                JsonArray list = new JsonArray();
                if (path.equals("home/topbanners")) {
                    if (content != null) for (JsonElement e : content.getAsJsonArray("Banners")) {
                        String slug = e.getAsString();
                        list.add(obj("ImageUrl", image(slug), "AlbumTitle", title(slug), "RedirectTo", slug,
                                "DefaultImageUrl", image(slug), "AlbumType", 1));
                    }
                } else if (content != null) {
                    for (JsonElement e : content.getAsJsonArray("Categories")) {
                        JsonObject c = e.getAsJsonObject();
                        JsonArray items = new JsonArray();
                        for (JsonElement slug : c.getAsJsonArray("Items")) {
                            items.add(obj("AlbumTitle", title(slug.getAsString()), "AlbumImageUrl", image(slug.getAsString()),
                                    "Singers", singers(slug.getAsString()), "RedirectTo", slug.getAsString()));
                        }
                        list.add(obj("CategoryTitle", s(c, "CategoryTitle"), "CategoryIconUrl", image("category-" + i(c, "CategoryID")),
                                "CategoryType", i(c, "CategoryType"), "CategoryID", i(c, "CategoryID"), "Items", items));
                    }
                }
                JsonObject o = obj(path.equals("home/topbanners") ? "Items" : "Category", list);
                if (content == null) o.addProperty("ApiErrorMessage", "No content is available in this language yet.");
                return o;
            }
            case "home/topcharts": {
                JsonArray list = new JsonArray();
                for (JsonElement e : cat.getAsJsonArray("TopCharts")) {
                    String slug = e.getAsString();
                    list.add(obj("AlbumType", 1, "ImageUrl", image(slug), "AlbumTitle", title(slug), "RedirectTo", slug,
                            "DefaultImageUrl", image(slug), "AlbumID", i(pages.getAsJsonObject(slug), "AlbumID")));
                }
                return obj("Items", list);
            }
            case "home/topsongs":
                return obj("Items", songItems(new ArrayList<>(songs.keySet()).subList(0, 5), null));
            case "home/headermenu":
                return obj("Items", cat.getAsJsonArray("HeaderMenu"));
            case "common/master/language":
                return obj("Items", languages(cat.getAsJsonArray("Languages"), false));
            case "inner/music/getslugdata":
                return page(s(r, "Slug"), u);
            case "header/search/data": {
                String q = s(r, "Query").trim().toLowerCase();
                JsonArray songHits = new JsonArray(), albumHits = new JsonArray(), groups = new JsonArray();
                if (!q.isEmpty()) {
                    for (JsonObject song : songs.values()) {
                        if (s(song, "Title").toLowerCase().contains(q)) {
                            int id = i(song, "SongID");
                            songHits.add(obj("Title", s(song, "Title"), "ImageUrl", image("song-" + id), "RedirectTo", "song-" + id));
                        }
                    }
                    for (String slug : pages.keySet()) {
                        if (pages.getAsJsonObject(slug).has("Songs") && title(slug).toLowerCase().contains(q)) {
                            albumHits.add(obj("Title", title(slug), "ImageUrl", image(slug), "RedirectTo", slug));
                        }
                    }
                }
                if (songHits.size() > 0) groups.add(obj("CategoryTitle", "Songs", "Items", songHits));
                if (albumHits.size() > 0) groups.add(obj("CategoryTitle", "Albums", "Items", albumHits));
                return groups.size() > 0 ? obj("SearchData", groups)
                        : obj("SearchData", groups, "Message", "No results found for \"" + s(r, "Query").trim() + "\".");
            }
            case "common/user/getprofiledata": {
                if (u == null) return obj("ApiErrorMessage", "Please log in to see your music.");
                JsonArray songFavs = new JsonArray(), albumFavs = new JsonArray();
                for (int id : u.songFavs) {
                    JsonObject song = songs.get(id);
                    songFavs.add(obj("DisplayName", "song-" + id, "SongID", id, "AlbumID", 0, "SongTitle", s(song, "Title"),
                            "ImageUrl", image("song-" + id), "Singers", s(song, "Singers"), "AlbumTitle", s(song, "Title")));
                }
                for (int id : u.albumFavs) {
                    String slug = albumSlugs.get(id);
                    albumFavs.add(obj("DisplayName", slug, "SongID", 0, "AlbumID", id, "SongTitle", "",
                            "ImageUrl", image(slug), "Singers", singers(slug), "AlbumTitle", title(slug)));
                }
                return obj("Playlists", userPlaylists(u.id), "SongFavourites", songFavs, "AlbumFavourites", albumFavs);
            }
            case "common/user/getuserlist":
                return obj("Items", userPlaylists(i(r, "UserID")));
            case "common/user/createuserplaylist": {
                Playlist p = addPlaylist(i(r, "UserID"), s(r, "PlaylistName").trim());
                if (songs.containsKey(i(r, "SongID"))) p.songs.add(i(r, "SongID"));
                return obj("Items", userPlaylists(p.userId));
            }
            case "common/user/addsongtoplaylist":
            case "common/user/removesongfromplaylist":
            case "common/user/deleteplaylist": {
                Playlist p = playlists.get(i(r, "UserPlaylistID"));
                Integer song = i(r, "SongID");
                if (p == null) return obj("Message", "Playlist not found.");
                if (path.endsWith("deleteplaylist")) {
                    playlists.remove(p.id);
                    return obj("Message", "Playlist " + p.name + " deleted.");
                }
                if (path.endsWith("removesongfromplaylist")) {
                    return obj("Message", p.songs.remove(song) ? "Song removed from " + p.name + "." : "Song is not in this playlist.");
                }
                if (!songs.containsKey(song)) return obj("Message", "Song not found.");
                if (p.songs.contains(song)) return obj("Message", "Song is already in " + p.name + ".");
                p.songs.add(song);
                return obj("Message", "Song added to " + p.name + ".");
            }
            case "common/user/addsongtofavourite":
            case "common/user/removeSongFromFavourite":
            case "common/user/addalbumtofavourite":
            case "common/user/removealbumfromavourite": {
                if (u == null) return obj("Message", "Please log in first.");
                boolean album = path.contains("album"), add = path.contains("/add");
                Set<Integer> set = album ? u.albumFavs : u.songFavs;
                int id = i(r, album ? "AlbumID" : "SongID");
                if (add && !(album ? albumSlugs.containsKey(id) : songs.containsKey(id))) return obj("Message", "Not found.");
                if (add) set.add(id); else set.remove(id);
                return obj("Message", (album ? "Album " : "Song ") + (add ? "added to" : "removed from") + " your favourites.");
            }
            case "common/songactivity/save":
                plays.merge(i(r, "SongID"), 1, Integer::sum);
                return obj("Message", "Saved.");
            case "common/user/getqueue":
                return obj("Items", new JsonArray());
            default:
                return null;
        }
    }

    /** The Remote Config values: all strings; feature_language is built from the catalogue's languages. */
    public synchronized JsonObject remoteConfig() {
        JsonObject o = cat.getAsJsonObject("RemoteConfig").deepCopy();
        o.addProperty("feature_language", GSON.toJson(obj("Language", languages(cat.getAsJsonArray("Languages"), true))));
        return o;
    }

    // ---- catalogue pages ----

    private JsonObject page(String slug, User u) {
        JsonObject o = obj("Title", "", "ImageUrl", image(slug), "AlbumID", 0, "IsFavourite", false,
                "IsUserPlaylist", false, "UserPlaylistID", 0);
        JsonArray items = new JsonArray();
        JsonObject p = pages.getAsJsonObject(slug);
        if (slug.startsWith("song-") && songs.containsKey(num(slug.substring(5)))) {
            int id = num(slug.substring(5));
            o.addProperty("Title", s(songs.get(id), "Title"));
            items = songItems(List.of(id), u);
        } else if (slug.startsWith("playlist-") && playlists.containsKey(num(slug.substring(9)))) {
            Playlist pl = playlists.get(num(slug.substring(9)));
            o.addProperty("Title", pl.name);
            o.addProperty("ImageUrl", image("playlist"));
            o.addProperty("IsUserPlaylist", true);
            o.addProperty("UserPlaylistID", pl.id);
            items = songItems(pl.songs, u);
        } else if (p != null) {
            o.addProperty("Title", s(p, "Title"));
            o.addProperty("AlbumID", i(p, "AlbumID"));
            o.addProperty("IsFavourite", u != null && u.albumFavs.contains(i(p, "AlbumID")));
            if (p.has("Songs")) items = songItems(ints(p.getAsJsonArray("Songs")), u);
            if (p.has("Links")) for (JsonElement e : p.getAsJsonArray("Links")) {
                items.add(item(0, title(e.getAsString()), singers(e.getAsString()), "", "00:00:00", e.getAsString(), image(e.getAsString()), false));
            }
            if (p.has("Stations")) for (JsonElement e : p.getAsJsonArray("Stations")) {
                int id = i(e.getAsJsonObject(), "SongID");
                items.add(item(id, s(e.getAsJsonObject(), "Title"), "Live radio", base + "media/" + id + ".mp3", "00:00:03", slug, image("station-" + id), false));
            }
        }
        o.addProperty("NoOfTrack", items.size());
        o.add("Items", items);
        return o;
    }

    private JsonArray songItems(List<Integer> ids, User u) {
        JsonArray a = new JsonArray();
        for (int id : ids) {
            JsonObject song = songs.get(id);
            a.add(item(id, s(song, "Title"), s(song, "Singers"), base + "media/" + id + ".mp3", "00:00:03", "song-" + id,
                    image("song-" + id), u != null && u.songFavs.contains(id)));
        }
        return a;
    }

    private JsonObject item(int id, String title, String singers, String url, String duration, String redirect, String image, boolean fav) {
        return obj("SongID", id, "Title", title, "Singers", singers, "SongUrl", url, "SongDuration", duration,
                "RedirectTo", redirect, "ImageUrl", image, "IsFavourite", fav);
    }

    private JsonArray userPlaylists(int userId) {
        JsonArray a = new JsonArray();
        for (Playlist p : playlists.values()) {
            if (p.userId != userId) continue;
            a.add(obj("PlaylistName", p.name, "NoOfTrack", p.songs.size(), "UserPlaylistID", p.id, "UserID", p.userId,
                    "RedirectTo", "playlist-" + p.id, "ImageUrl", image("playlist"), "Items", songItems(p.songs, null)));
        }
        return a;
    }

    /** Language entries; for Remote Config with Type and Inner as JSON text ("" when none). */
    private JsonArray languages(JsonArray list, boolean remote) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list) {
            JsonObject l = e.getAsJsonObject();
            JsonArray inner = l.has("Inner") ? languages(l.getAsJsonArray("Inner"), remote) : new JsonArray();
            JsonObject o = obj("LanguageId", i(l, "LanguageId"), "DisplayName", s(l, "DisplayName"), "SkuName", s(l, "SkuName"),
                    "DisplayImage", image("language-" + s(l, "SkuName")));
            if (remote) {
                o.addProperty("Type", inner.size() > 0 ? "nested" : "single");
                o.addProperty("Inner", inner.size() > 0 ? GSON.toJson(inner) : "");
            } else if (inner.size() > 0) {
                o.add("Inner", inner);
            }
            a.add(o);
        }
        return a;
    }

    private String title(String slug) {
        return s(pages.getAsJsonObject(slug), "Title");
    }

    private String singers(String slug) {
        Set<String> names = new LinkedHashSet<>();
        JsonObject p = pages.getAsJsonObject(slug);
        if (p != null && p.has("Songs")) for (int id : ints(p.getAsJsonArray("Songs"))) names.addAll(Arrays.asList(s(songs.get(id), "Singers").split(", ")));
        return String.join(", ", names);
    }

    private String image(String name) {
        return base + "images/" + name + ".png";
    }

    // ---- users ----

    private User addUser(String name, String email, String password, int mode, int id) {
        User u = new User();
        u.id = id > 0 ? id : nextUserId;
        nextUserId = Math.max(nextUserId, u.id + 1);
        u.name = name;
        u.email = email;
        u.password = password;
        u.mode = mode;
        users.put(u.id, u);
        return u;
    }

    private User byEmail(String email) {
        for (User u : users.values()) if (!email.isEmpty() && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    private JsonObject userData(User u) {
        return obj("UserID", u.id, "UserName", u.name, "EmailID", u.email, "RegistrationModeID", u.mode);
    }

    private Playlist addPlaylist(int userId, String name) {
        Playlist p = new Playlist();
        p.id = nextPlaylistId++;
        p.userId = userId;
        p.name = name;
        playlists.put(p.id, p);
        return p;
    }

    // ---- JSON helpers ----

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            o.add((String) kv[k], kv[k + 1] instanceof JsonElement ? (JsonElement) kv[k + 1] : GSON.toJsonTree(kv[k + 1]));
        }
        return o;
    }

    private static String s(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** Integer field, also when sent as a string (addsongtoplaylist's UserPlaylistID); 0 if absent. */
    private static int i(JsonObject o, String key) {
        return num(s(o, key));
    }

    private static int num(String text) {
        try {
            return (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static List<Integer> ints(JsonArray a) {
        List<Integer> list = new ArrayList<>();
        for (JsonElement e : a) list.add(e.getAsInt());
        return list;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            synchronized (holdLock) {
                while (held) holdLock.wait();
            }
            String path = ex.getRequestURI().getPath().substring(1);
            String method = ex.getRequestMethod();
            if (method.equals("GET") && path.startsWith("media/") && path.endsWith(".mp3")) {
                sendMp3(ex);
            } else if (method.equals("GET") && path.startsWith("images/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png);
            } else if (method.equals("GET") && path.equals("remoteconfig")) {
                send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(remoteConfig()).getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("POST")) {
                JsonObject request;
                try (InputStream in = ex.getRequestBody()) {
                    JsonElement e = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    request = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    request = new JsonObject();
                }
                JsonObject answer = answer(path, request);
                if (answer == null) send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException | InterruptedException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The silent MP3, whole or one byte range ("bytes=a-b", "bytes=a-", "bytes=-n"). */
    private void sendMp3(HttpExchange ex) throws IOException {
        int from = 0, to = mp3.length - 1, code = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range != null && range.startsWith("bytes=")) {
            String[] r = range.substring(6).split(",")[0].split("-", 2);
            try {
                if (r[0].trim().isEmpty()) {
                    from = (int) Math.max(0, mp3.length - Long.parseLong(r[1].trim()));
                } else {
                    from = (int) Math.min(Long.parseLong(r[0].trim()), mp3.length);
                    if (r.length > 1 && !r[1].trim().isEmpty()) to = (int) Math.min(Long.parseLong(r[1].trim()), to);
                }
                code = 206;
            } catch (RuntimeException e) {
                from = 0;
            }
            if (code == 206 && from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + mp3.length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            if (code == 206) ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + mp3.length);
        }
        send(ex, code, "audio/mpeg", Arrays.copyOfRange(mp3, from, to + 1));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
