// Stand-in for the themes API (test scope): a small HTTP server on 127.0.0.1 that answers the
// app's getallthemes requests from the data files in stubs/server/data/, serves the thumbnails,
// category images and skin-care bundles its answers point at, and a stand-in translation route.
// Nothing here comes from the real service; the data are placeholders.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The themes API stand-in.
 *
 * <p>Routes (all GET; anything else is 404, other methods 405):
 * <ul>
 * <li>{@code getallthemes?Application_Id=&page=&languages=[&category_id=]}: the WelritecRes JSON
 * built from {@code data/themes-<Application_Id>.json}. Every category carries the slice
 * {@code [page*PAGE_SIZE, (page+1)*PAGE_SIZE)} of its themes (page counts from 0, as the app
 * sends "0" first and "1" for more) and themesTotalCount = all its themes; with category_id only
 * that category is answered. Unknown Application_Id or category_id: 404; a missing
 * Application_Id or a bad page: 400. languages is not used to pick data; it is echoed in the
 * X-Languages header.</li>
 * <li>{@code files/thumb_big/<name>}, {@code files/thumb_small/<name>}: the theme thumbnails
 * (names {@code <appId>_<themeId>.png}, as given in Thumnail_Big/Thumnail_Small).</li>
 * <li>{@code files/category/<name>}: category images ({@code cat_<appId>_<catId>.png}).</li>
 * <li>{@code files/bundle/<name>}: a file of data/bundles/ (the skin-care bundles); in .json files
 * the token {@code {{BASE}}} is replaced by the base URL.</li>
 * <li>{@code files/images/<name>}: a placeholder image of data/images/.</li>
 * <li>{@code translate?text=&from=&to=}: a stand-in translation, text/plain UTF-8: the text
 * itself when to is empty or equals from, otherwise {@code "[" + to + "] " + text}.</li>
 * </ul>
 *
 * <p>Data file {@code data/themes-<appId>.json}:
 * <pre>
 * { "applicationId": 137, "languageId": 367,
 *   "categories": [
 *     { "id": 1, "name": "Arabic Mehndi", "image": "rose.png", "themes": 12 },
 *     { "id": 2, "name": "Hair Videos", "image": "indigo.png", "themes": [
 *         { "id": 101, "name": "Easy Bun", "bundle": "hair_video_1.mp4",
 *           "premium": false, "image": "teal.png" } ] } ] }
 * </pre>
 * "image" names a file of data/images/. "themes" is either a list (id and name required; bundle
 * defaults to "", premium to false, image to the placeholder palette) or a count N, which stands
 * for N plain designs with ids {@code catId*100+1 .. catId*100+N}, names "<category name> k" and
 * images taken in turn from the palette (the files of data/images/, sorted by name).
 */
public final class ThemesServer {
    /** Themes per category per page. */
    public static final int PAGE_SIZE = 10;
    /** System property the app's APIClient reads its base URL from. */
    public static final String API_BASE_URL_PROPERTY = "app.api.baseUrl";
    /** System property the app's translator reads its base URL from. */
    public static final String TRANSLATE_BASE_URL_PROPERTY = "app.translate.baseUrl";
    /** System property naming the data directory for the no-argument constructor. */
    public static final String DATA_DIR_PROPERTY = "stubserver.dataDir";

    private static final Pattern SAFE_NAME = Pattern.compile("[A-Za-z0-9_][A-Za-z0-9_.-]*");
    private static final Pattern DATA_FILE = Pattern.compile("themes-(\\d+)\\.json");

    private final Path dataDir;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<Integer, App> apps = new TreeMap<>();
    /** Served name (thumb_big/thumb_small share it) -> image file name in data/images. */
    private final Map<String, String> thumbImages = new LinkedHashMap<>();
    private final Map<String, String> categoryImages = new LinkedHashMap<>();
    private final List<String> requestLog = Collections.synchronizedList(new ArrayList<String>());

    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;
    private volatile boolean available = true;

    /** Serves the data directory named by -Dstubserver.dataDir, else stubs/server/data. */
    public ThemesServer() {
        this(Paths.get(System.getProperty(DATA_DIR_PROPERTY, "stubs/server/data")));
    }

    public ThemesServer(Path dataDir) {
        this.dataDir = dataDir.toAbsolutePath().normalize();
    }

    /** Loads the data, binds 127.0.0.1 on a free port and returns the base URL (ends with "/"). */
    public synchronized String start() throws IOException {
        if (server != null) {
            return baseUrl;
        }
        loadData();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "themes-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    /** The base URL of the running server ("http://127.0.0.1:<port>/"), or null before start. */
    public String getBaseUrl() {
        return baseUrl;
    }

    /** Sets app.api.baseUrl and app.translate.baseUrl to this server's base URL. */
    public void exportSystemProperties() {
        System.setProperty(API_BASE_URL_PROPERTY, baseUrl);
        System.setProperty(TRANSLATE_BASE_URL_PROPERTY, baseUrl);
    }

    /** While false, every request is answered 503 (a failing backend). */
    public void setAvailable(boolean available) {
        this.available = available;
    }

    /** Each request served so far, as "METHOD /path?query". */
    public List<String> getRequestLog() {
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Data

    private static final class App {
        int applicationId;
        int languageId;
        final List<Category> categories = new ArrayList<>();
    }

    private static final class Category {
        int id;
        String name;
        String thumbnail;
        final List<Theme> themes = new ArrayList<>();
    }

    private static final class Theme {
        int id;
        String name;
        String thumbnail;
        String bundle;
        boolean premium;
    }

    private void loadData() throws IOException {
        apps.clear();
        thumbImages.clear();
        categoryImages.clear();
        List<String> palette = new ArrayList<>();
        try (DirectoryStream<Path> images = Files.newDirectoryStream(dataDir.resolve("images"), "*.png")) {
            for (Path p : images) {
                palette.add(p.getFileName().toString());
            }
        }
        Collections.sort(palette);
        if (palette.isEmpty()) {
            throw new IOException("no placeholder images in " + dataDir.resolve("images"));
        }
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dataDir, "themes-*.json")) {
            for (Path file : files) {
                Matcher m = DATA_FILE.matcher(file.getFileName().toString());
                if (m.matches()) {
                    App app = readApp(file, palette);
                    if (app.applicationId != Integer.parseInt(m.group(1))) {
                        throw new IOException(file + ": applicationId does not match the file name");
                    }
                    apps.put(app.applicationId, app);
                }
            }
        }
    }

    private App readApp(Path file, List<String> palette) throws IOException {
        JsonObject root = JsonParser.parseString(
                new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        App app = new App();
        app.applicationId = root.get("applicationId").getAsInt();
        app.languageId = root.has("languageId") ? root.get("languageId").getAsInt() : 0;
        for (JsonElement ce : root.getAsJsonArray("categories")) {
            JsonObject co = ce.getAsJsonObject();
            Category cat = new Category();
            cat.id = co.get("id").getAsInt();
            cat.name = co.get("name").getAsString();
            cat.thumbnail = "cat_" + app.applicationId + "_" + cat.id + ".png";
            String catImage = co.has("image") ? co.get("image").getAsString()
                    : palette.get(Math.floorMod(cat.id, palette.size()));
            categoryImages.put(cat.thumbnail, requireImage(file, catImage));
            JsonElement themes = co.get("themes");
            if (themes.isJsonArray()) {
                JsonArray list = themes.getAsJsonArray();
                for (int k = 0; k < list.size(); k++) {
                    JsonObject to = list.get(k).getAsJsonObject();
                    Theme t = new Theme();
                    t.id = to.get("id").getAsInt();
                    t.name = to.get("name").getAsString();
                    t.bundle = to.has("bundle") ? to.get("bundle").getAsString() : "";
                    t.premium = to.has("premium") && to.get("premium").getAsBoolean();
                    String image = to.has("image") ? to.get("image").getAsString()
                            : palette.get(k % palette.size());
                    addTheme(file, app, cat, t, image);
                }
            } else {
                int count = themes.getAsInt();
                for (int k = 1; k <= count; k++) {
                    Theme t = new Theme();
                    t.id = cat.id * 100 + k;
                    t.name = cat.name + " " + k;
                    t.bundle = "";
                    addTheme(file, app, cat, t, palette.get((k - 1) % palette.size()));
                }
            }
            app.categories.add(cat);
        }
        return app;
    }

    private void addTheme(Path file, App app, Category cat, Theme t, String image) throws IOException {
        t.thumbnail = app.applicationId + "_" + t.id + ".png";
        if (thumbImages.put(t.thumbnail, requireImage(file, image)) != null) {
            throw new IOException(file + ": theme id " + t.id + " used twice");
        }
        cat.themes.add(t);
    }

    private String requireImage(Path file, String image) throws IOException {
        if (!SAFE_NAME.matcher(image).matches() || !Files.isRegularFile(dataDir.resolve("images").resolve(image))) {
            throw new IOException(file + ": no image data/images/" + image);
        }
        return image;
    }

    // ---------------------------------------------------------------------------------------
    // HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String query = ex.getRequestURI().getRawQuery();
            requestLog.add(ex.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
            if (!available) {
                sendText(ex, 503, "stand-in server set unavailable");
                return;
            }
            if (!"GET".equals(ex.getRequestMethod()) && !"HEAD".equals(ex.getRequestMethod())) {
                sendText(ex, 405, "method not allowed");
                return;
            }
            Map<String, String> params = parseQuery(query);
            if (path.equals("/getallthemes")) {
                getAllThemes(ex, params);
            } else if (path.equals("/translate")) {
                translate(ex, params);
            } else if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
            } else {
                sendText(ex, 404, "not found");
            }
        } catch (RuntimeException e) {
            sendText(ex, 500, String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private void getAllThemes(HttpExchange ex, Map<String, String> params) throws IOException {
        String appParam = params.get("Application_Id");
        if (appParam == null || appParam.isEmpty()) {
            sendJsonError(ex, 400, "Application_Id is required");
            return;
        }
        App app;
        int page;
        try {
            app = apps.get(Integer.parseInt(appParam.trim()));
            String pageParam = params.get("page");
            page = pageParam == null || pageParam.isEmpty() ? 0 : Integer.parseInt(pageParam.trim());
        } catch (NumberFormatException e) {
            sendJsonError(ex, 400, "Application_Id and page must be numbers");
            return;
        }
        if (app == null) {
            sendJsonError(ex, 404, "unknown Application_Id " + appParam);
            return;
        }
        if (page < 0) {
            sendJsonError(ex, 400, "page must be 0 or more");
            return;
        }
        List<Category> categories = app.categories;
        String catParam = params.get("category_id");
        if (catParam != null && !catParam.isEmpty()) {
            categories = new ArrayList<>();
            for (Category c : app.categories) {
                if (catParam.trim().equals(String.valueOf(c.id))) {
                    categories.add(c);
                }
            }
            if (categories.isEmpty()) {
                sendJsonError(ex, 404, "unknown category_id " + catParam);
                return;
            }
        }
        JsonObject res = new JsonObject();
        res.addProperty("thumbBigPath", baseUrl + "files/thumb_big/");
        res.addProperty("thumbSmallPath", baseUrl + "files/thumb_small/");
        res.addProperty("categoryPath", baseUrl + "files/category/");
        res.addProperty("bundlePath", baseUrl + "files/bundle/");
        JsonArray data = new JsonArray();
        for (Category c : categories) {
            JsonObject co = new JsonObject();
            co.addProperty("Id", c.id);
            co.addProperty("Cat_Name", c.name);
            co.addProperty("Cat_Thumbnail", c.thumbnail);
            co.addProperty("isAds", false);
            co.addProperty("themesTotalCount", c.themes.size());
            JsonArray themes = new JsonArray();
            long from = (long) page * PAGE_SIZE;
            for (long i = from; i < Math.min(from + PAGE_SIZE, c.themes.size()); i++) {
                Theme t = c.themes.get((int) i);
                JsonObject to = new JsonObject();
                to.addProperty("Id", t.id);
                to.addProperty("Theme_Name", t.name);
                to.addProperty("Thumnail_Big", t.thumbnail);
                to.addProperty("Thumnail_Small", t.thumbnail);
                to.addProperty("Theme_Bundle", t.bundle);
                to.addProperty("Is_Preimum", t.premium ? "1" : "0");
                themes.add(to);
            }
            co.add("themes", themes);
            data.add(co);
        }
        res.add("data", data);
        String languages = params.get("languages");
        if (languages != null) {
            ex.getResponseHeaders().set("X-Languages", languages);
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(res).getBytes(StandardCharsets.UTF_8));
    }

    private void translate(HttpExchange ex, Map<String, String> params) throws IOException {
        String text = params.get("text");
        if (text == null) {
            sendText(ex, 400, "text is required");
            return;
        }
        String from = params.get("from");
        String to = params.get("to");
        String result = to == null || to.isEmpty() || to.equalsIgnoreCase(from) ? text : "[" + to + "] " + text;
        sendText(ex, 200, result);
    }

    private void serveFile(HttpExchange ex, String rest) throws IOException {
        int slash = rest.indexOf('/');
        String kind = slash < 0 ? rest : rest.substring(0, slash);
        String name = slash < 0 ? "" : rest.substring(slash + 1);
        if (!SAFE_NAME.matcher(name).matches()) {
            sendText(ex, 404, "not found");
            return;
        }
        Path file = null;
        switch (kind) {
            case "thumb_big":
            case "thumb_small":
                file = image(thumbImages.get(name));
                break;
            case "category":
                file = image(categoryImages.get(name));
                break;
            case "images":
                file = image(name);
                break;
            case "bundle":
                file = dataDir.resolve("bundles").resolve(name);
                break;
            default:
                break;
        }
        if (file == null || !Files.isRegularFile(file)) {
            sendText(ex, 404, "not found");
            return;
        }
        byte[] body = Files.readAllBytes(file);
        String fileName = file.getFileName().toString();
        if (fileName.endsWith(".json")) {
            body = new String(body, StandardCharsets.UTF_8).replace("{{BASE}}", baseUrl)
                    .getBytes(StandardCharsets.UTF_8);
        }
        send(ex, 200, contentType(fileName), body);
    }

    private Path image(String name) {
        return name == null ? null : dataDir.resolve("images").resolve(name);
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".json")) {
            return "application/json; charset=utf-8";
        } else if (name.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> params = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!params.containsKey(key)) {
                params.put(key, value);
            }
        }
        return params;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private void sendJsonError(HttpExchange ex, int code, String message) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("message", message);
        send(ex, code, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendText(HttpExchange ex, int code, String text) throws IOException {
        send(ex, code, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : (body.length == 0 ? -1 : body.length));
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Runs the server until the process is stopped; prints the base URL. */
    public static void main(String[] args) throws Exception {
        ThemesServer s = args.length > 0 ? new ThemesServer(Paths.get(args[0])) : new ThemesServer();
        System.out.println(s.start());
        Thread.currentThread().join();
    }
}
