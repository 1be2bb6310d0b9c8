/*
 * Part of the stand-in server (see StandInServer): its data, held in memory for the run and
 * seeded from the files in seed/ (each a JSON object of named lists and records; each area of the
 * app has its own file, and lists of the same name are joined). Handlers read and change it.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public final class State {

    private final JsonObject root;
    private final Map<String, String> tokens = new HashMap<>();
    private long nextId = 100000;

    private State(JsonObject root) {
        this.root = root;
    }

    static State load(File seedDir) throws IOException {
        JsonObject root = new JsonObject();
        File[] files = seedDir.listFiles((dir, name) -> name.endsWith(".json"));
        Arrays.sort(files);
        for (File file : files) {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                JsonElement have = root.get(e.getKey());
                if (have != null && have.isJsonArray() && e.getValue().isJsonArray()) {
                    have.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
                } else if (have != null && have.isJsonObject() && e.getValue().isJsonObject()) {
                    for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                        have.getAsJsonObject().add(f.getKey(), f.getValue());
                    }
                } else {
                    root.add(e.getKey(), e.getValue());
                }
            }
        }
        return new State(root);
    }

    /** The named list, made empty when the seed has none. */
    public JsonArray list(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            root.add(name, e);
        }
        return e.getAsJsonArray();
    }

    /** The named object (settings and single records), made empty when the seed has none. */
    public JsonObject object(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            root.add(name, e);
        }
        return e.getAsJsonObject();
    }

    public JsonObject find(String list, String key, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    public List<JsonObject> filter(String list, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(list)) {
            if (test.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    public boolean remove(String list, String key, String value) {
        JsonArray array = list(list);
        for (int i = 0; i < array.size(); i++) {
            JsonObject o = array.get(i).getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) {
                array.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * The text of a password that the app sent encrypted (MathUtils.encryptByPublicKey: RSA with
     * the public key whose private half is rsa-private.b64, then Base64); null when it cannot be
     * read, as when the app encrypted it with another key.
     */
    public static String decryptPassword(String encrypted) {
        if (encrypted == null || encrypted.isEmpty()) {
            return null;
        }
        try {
            byte[] key = java.util.Base64.getMimeDecoder().decode(Files.readAllBytes(new File(StandInServer.DIR + "rsa-private.b64").toPath()));
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, java.security.KeyFactory.getInstance("RSA").generatePrivate(new java.security.spec.PKCS8EncodedKeySpec(key)));
            return new String(cipher.doFinal(java.util.Base64.getMimeDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public String newId() {
        return String.valueOf(nextId++);
    }

    /** Signs the account in: a new token that later calls carry in their token header. */
    public String signIn(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account.get("id").getAsString());
        return token;
    }

    public void signOut(String token) {
        tokens.remove(token);
    }

    public JsonObject userByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : find("accounts", "id", id);
    }

    /** One page (1-based) of the items. */
    public static <T> List<T> page(List<T> items, int pageNum, int pageSize) {
        if (pageSize <= 0) {
            return items;
        }
        int from = Math.max(0, (Math.max(pageNum, 1) - 1) * pageSize);
        if (from >= items.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + pageSize)));
    }

    // ---- reading values of records and requests (shared by the *Routes classes) ----

    /** The value as text: "" when the record or the value is missing or null; an object or array as JSON. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String trim(String v) {
        return v == null ? "" : v.trim();
    }

    /** The value as a whole number (a fraction is cut off); 0 when missing or not a number. */
    static int intOf(JsonObject o, String key) {
        return intOf(str(o, key), 0);
    }

    /** The text as a whole number (a fraction is cut off); orElse when null or not a number. */
    static int intOf(String v, int orElse) {
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return orElse;
        }
    }

    static boolean bool(JsonObject o, String key) {
        return "true".equals(str(o, key));
    }

    static double num(JsonObject o, String key) {
        return num(o, key, 0);
    }

    /** The value as a number; orElse when missing or not a number. */
    static double num(JsonObject o, String key, double orElse) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return orElse;
        }
    }

    /** The JSON array that a request sends as text; empty when the text is missing or no array. */
    static JsonArray array(String text) {
        try {
            JsonElement e = JsonParser.parseString(text == null ? "" : text);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    /** An amount with two decimals. */
    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /** The time now as "yyyy-MM-dd HH:mm:ss". */
    static String now() {
        return now("yyyy-MM-dd HH:mm:ss");
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date());
    }
}
