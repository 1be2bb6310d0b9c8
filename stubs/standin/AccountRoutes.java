/*
 * Part of the stand-in server (see StandInServer): the account module's calls (AccountModel) and
 * the app's own sign-in calls on the same paths. Accounts live in the "accounts" list: registering
 * adds one, signing in checks the stored password against the one the app sends RSA-encrypted and
 * hands out a token; an account keeps when its password was set ("passwordSet", millis), and the
 * sign-in answer's updatePassword is that time + 90 days, New York time. E-mail codes the server
 * "sends" are kept in the "emailCodes" list ({email, purpose, code, ...}) where a test can read
 * them. MFA uses time-based one-time codes (RFC 6238, HMAC-SHA1, 30 s, 6 digits) from the secret
 * the server gives out. Sub accounts live in "subAccounts" with at most 3 enabled administrators
 * and 27 enabled employees each.
 */
package standin;

import static standin.State.bool;
import static standin.State.str;
import static standin.State.trim;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * Registers request handlers on Routes that read and change the lists held by the shared State, so
 * each answer depends on what earlier calls left there. Register-side handlers answer with the map
 * from code(), most others with Call.ok or Call.fail, and the QR call with a raw PNG MockResponse.
 * Several flows need calls in order: a send call makes an e-mail code, a check call tests it, and
 * the step that uses it removes it. MFA sign-in needs login to leave a pending key before
 * mfa/login, and binding MFA needs getBindCode or getBindQRCode to create the pending secret
 * first. Signed-in handlers receive the caller's account object and change it in place.
 */
public final class AccountRoutes {

    /**
     * Limits on enabled sub accounts per role (codStatus 1 and 2 in overLimit); their sum, 30,
     * also caps all sub accounts of one parent, enabled or not, in subAccount/add.
     */
    static final int ADMIN_LIMIT = 3;
    static final int EMPLOYEE_LIMIT = 27;
    /**
     * Each character's index is its 5-bit value: pendingSecret draws secrets from it and
     * base32Decode maps characters back.
     */
    private static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountRoutes() {
    }

    /**
     * Adds every handler; each lambda keeps s, so all handlers share the same lists, and
     * addSignedIn handlers also get the caller's account object, which they change in place.
     */
    static void register(Routes r, State s) {
        // sign-in (the account module's LoginActivity and MainActivity's automatic sign-in)
        r.add("app/account/login", call -> login(s, call));
        r.add("app/account/mfa/login", call -> mfaLogin(s, call));

        // register in three steps, and verifying the e-mail later
        r.add("app/account/register/checkUserName", call -> {
            String userName = trim(call.param("userName"));
            String email = trim(call.param("email"));
            if (userName.isEmpty() || email.isEmpty()) {
                return code("202", "The user name and the e-mail are required");
            }
            // findLogin also matches e-mails, so a user name equal to an existing account's e-mail
            // counts as taken; this check runs before the character check, so a taken name answers
            // 207 even with other characters.
            if (findLogin(s, userName) != null) {
                return code("207", "The user name already exists");
            }
            if (!userName.matches("[A-Za-z0-9]+")) {
                return code("504", "Only letters and numbers");
            }
            if (s.find("accounts", "email", email) != null) {
                return code("409", "The e-mail is already registered");
            }
            return code("200", "success");
        });
        r.add("app/account/register/sendEmailCode", call -> {
            String email = trim(call.param("email"));
            if (email.isEmpty()) {
                return code("202", "E-mail is required");
            }
            // Replaces any earlier register code for this e-mail, so only the newest one is
            // accepted.
            newCode(s, email, "register");
            return code("200", "success");
        });
        r.add("app/account/register/checkEmailCode", call -> {
            String email = trim(call.param("email"));
            JsonObject sent = codeFor(s, email, "register");
            // A missing code and a wrong one give the same 208.
            if (sent == null || !trim(call.param("code")).equals(sent.get("code").getAsString())) {
                return code("208", "Wrong verification code");
            }
            // Removing the record makes the code single-use; checking again with it answers 208.
            s.list("emailCodes").remove(sent);
            JsonObject account = s.find("accounts", "email", email);
            // Only an account that already exists moves to status "1"; an account registered after
            // this check still starts at "3".
            if (account != null) {
                account.addProperty("status", "1");
            }
            return code("200", "success");
        });
        r.add("app/account/register", call -> {
            String email = trim(call.param("email"));
            String userName = trim(call.param("userName"));
            String password = State.decryptPassword(call.param("password"));
            // A duplicate e-mail answers 207 before the other checks; every other failure, a taken
            // user name included, shares 201.
            if (s.find("accounts", "email", email) != null) {
                return code("207", "The e-mail is already registered");
            }
            if (email.isEmpty() || userName.isEmpty() || password == null || password.isEmpty() || findLogin(s, userName) != null) {
                return code("201", "Registration failed");
            }
            JsonObject account = new JsonObject();
            String id = "u" + s.newId();
            account.addProperty("id", id);
            account.addProperty("userId", id);
            account.addProperty("loginName", userName);
            account.addProperty("password", password);
            // Millis when the password was set; signedIn adds 90 days to it for updatePassword,
            // and newPassword resets it.
            account.addProperty("passwordSet", System.currentTimeMillis());
            account.addProperty("name", trim(call.param("firstName")) + " " + trim(call.param("lastName")));
            account.addProperty("firstName", trim(call.param("firstName")));
            account.addProperty("lastName", trim(call.param("lastName")));
            account.addProperty("email", email);
            account.addProperty("phone", trim(call.param("phone")));
            // "3": the e-mail is not verified yet
            account.addProperty("status", "3");
            account.addProperty("mfa", false);
            account.addProperty("blocked", false);
            s.list("accounts").add(account);
            return code("200", "success");
        });

        // forgotten password: e-mail check, code, new password
        r.add("app/account/resetPassword/checkEmail", call -> s.find("accounts", "email", trim(call.param("email"))) != null
                ? Call.fail(207, "The e-mail is registered") : Call.fail(204, "The e-mail is not registered"));
        r.add("app/account/resetPassword/sendEmailCode", call -> {
            String email = trim(call.param("email"));
            if (s.find("accounts", "email", email) == null) {
                return Call.fail(204, "The e-mail is not registered");
            }
            // The reset code gets an ek key that the app sends back with the reset call, so reset
            // can find the code without the e-mail.
            JsonObject sent = newCode(s, email, "reset");
            String ek = "ek" + s.newId();
            sent.addProperty("ek", ek);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("ek", ek);
            return Call.ok(result);
        });
        r.add("app/account/resetPassword/checkCode", call -> {
            JsonObject sent = codeFor(s, trim(call.param("email")), "reset");
            if (sent == null) {
                return Call.fail(506, "Invalid verification code");
            }
            // Checking does not consume the code; reset consumes it through newPassword, so the
            // same code must be sent again there.
            return trim(call.param("code")).equals(sent.get("code").getAsString())
                    ? Call.ok(null) : Call.fail(208, "Incorrect verification code");
        });
        r.add("app/account/resetPassword/reset", call -> {
            // ek names the code sent to an e-mail; the screen sends the e-mail itself when it
            // did not send the code
            String ek = trim(call.param("ek"));
            JsonObject sent = s.find("emailCodes", "ek", ek);
            if (sent == null) {
                sent = codeFor(s, ek, "reset");
            }
            if (sent == null || !trim(call.param("verificationCode")).equals(sent.get("code").getAsString())) {
                return Call.fail(401, "Incorrect verification code");
            }
            // The account comes from the e-mail on the code record, not from a parameter, so the
            // code decides whose password changes.
            JsonObject account = s.find("accounts", "email", sent.get("email").getAsString());
            String password = State.decryptPassword(call.param("passwd"));
            if (account == null || password == null || password.isEmpty()) {
                return Call.fail(201, "Reset failed");
            }
            return newPassword(s, account, password, sent);
        });

        // change password while signed in: code to the account's e-mail, then the new password
        r.addSignedIn("app/account/changePassword/sendEmailCode", (call, user) -> {
            // Sending again replaces the earlier code record and any nextCode on it.
            newCode(s, str(user, "email"), "change");
            return Call.ok(null);
        });
        r.addSignedIn("app/account/changePassword/checkCode", (call, user) -> {
            JsonObject sent = codeFor(s, str(user, "email"), "change");
            if (sent == null) {
                return Call.fail(402, "Verification code expired");
            }
            if (!trim(call.param("code")).equals(sent.get("code").getAsString())) {
                return Call.fail(403, "Incorrect verification code");
            }
            // A one-off token proving the code was checked; the change call must bring it back,
            // and newPassword removes the record holding it, so it works once.
            String nextCode = "nc" + s.newId();
            sent.addProperty("nextCode", nextCode);
            return Call.ok(nextCode);
        });
        r.addSignedIn("app/account/changePassword/change", (call, user) -> {
            JsonObject sent = codeFor(s, str(user, "email"), "change");
            // Without an earlier successful checkCode the record has no nextCode, and the call
            // answers 606.
            if (sent == null || !sent.has("nextCode") || !sent.get("nextCode").getAsString().equals(trim(call.param("nextCode")))) {
                return Call.fail(606, "Please verify e-mail first");
            }
            String password = State.decryptPassword(call.param("passwd"));
            if (password == null || password.isEmpty()) {
                return Call.fail(201, "Change failed");
            }
            return newPassword(s, user, password, sent);
        });

        // MFA (security token) on and off
        r.addSignedIn("app/account/mfa/getStatus", (call, user) -> {
            Map<String, Object> status = new LinkedHashMap<>();
            // Answers a one-element list holding status "1" when MFA is on and "0" otherwise.
            status.put("status", bool(user, "mfa") ? "1" : "0");
            List<Object> result = new ArrayList<>();
            result.add(status);
            return Call.ok(result);
        });
        r.addSignedIn("app/account/mfa/getBindCode", (call, user) -> {
            Map<String, Object> result = new LinkedHashMap<>();
            // pendingSecret keeps the first secret it made, so this call and the QR image show the
            // same secret until bind.
            result.put("secretKey", pendingSecret(user));
            return Call.ok(result);
        });
        r.addSignedIn("app/account/mfa/getBindQRCode", (call, user) -> {
            String uri = "otpauth://totp/" + str(user, "loginName") + "?secret=" + pendingSecret(user);
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(qrPng(uri)));
        });
        r.addSignedIn("app/account/mfa/bind", (call, user) -> {
            String secret = str(user, "mfaPendingSecret");
            // Needs a pending secret from getBindCode or getBindQRCode and a current code for it;
            // on success the pending secret becomes the active one.
            if (secret.isEmpty() || !totpMatches(secret, trim(call.param("code")))) {
                return Call.fail(201, "Wrong code");
            }
            user.addProperty("mfaSecret", secret);
            user.remove("mfaPendingSecret");
            user.addProperty("mfa", true);
            return Call.ok(null);
        });
        r.addSignedIn("app/account/mfa/close", (call, user) -> {
            // Turning MFA off drops the secret; since bind already removed the pending one,
            // turning it on again makes and binds a new secret.
            user.addProperty("mfa", false);
            user.remove("mfaSecret");
            return Call.ok(null);
        });

        // Google and Facebook: the app sends what the service answered
        r.add("app/account/googleLogin", call -> thirdLogin(s, call, "googleId", trim(call.param("email")),
                trim(call.param("givenName")), trim(call.param("familyName"))));
        r.add("app/account/facebookLogin", call -> {
            // When mailCode is absent (null) no e-mail check is made and the call goes straight to
            // thirdLogin.
            String mailCode = call.param("mailCode");
            if (mailCode != null) {
                // the e-mail was typed in FacebookLoginActivity and proven by a code
                String email = trim(call.param("email"));
                JsonObject sent = codeFor(s, email, "facebook");
                if (sent == null || !mailCode.equals(sent.get("code").getAsString())) {
                    return Call.fail(4002, "Incorrect verification code");
                }
                // The code is used up before thirdLogin runs, so it is gone even if the sign-in
                // then fails.
                s.list("emailCodes").remove(sent);
            }
            return thirdLogin(s, call, "facebookId", trim(call.param("email")),
                    trim(call.param("first_name")), trim(call.param("last_name")));
        });
        r.add("app/account/facebook/getEmail", call -> {
            JsonObject account = s.find("accounts", "facebookId", trim(call.param("facebookId")));
            if (account == null) {
                return Call.fail(204, "No e-mail for this Facebook account");
            }
            return Call.ok(str(account, "email"));
        });
        r.add("app/account/facebook/sendEmailCode", call -> {
            String email = trim(call.param("email"));
            // An e-mail owned by any account answers 811 and sends no code.
            if (s.find("accounts", "email", email) != null) {
                return code("811", "The e-mail is already in use");
            }
            newCode(s, email, "facebook");
            return code("200", "success");
        });

        // sub accounts of the signed-in account, and the menus a role can be granted
        r.addSignedIn("app/account/subAccount/getAllMenu", (call, user) -> Call.ok(s.list("accountMenus")));
        r.addSignedIn("app/account/subAccount/getList", (call, user) -> {
            // Matching is case-insensitive on both sides, and an empty keyword is contained in
            // every name, so it keeps all sub accounts.
            String keyword = trim(call.param("loginName")).toLowerCase(Locale.ROOT);
            List<Map<String, Object>> result = new ArrayList<>();
            for (JsonObject sub : subAccounts(s, user)) {
                if (str(sub, "loginName").toLowerCase(Locale.ROOT).contains(keyword)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", str(sub, "id"));
                    item.put("name", str(sub, "name"));
                    item.put("loginName", str(sub, "loginName"));
                    item.put("createDate", str(sub, "createDate"));
                    item.put("status", sub.get("status").getAsInt());
                    item.put("codStatus", sub.get("codStatus").getAsInt());
                    result.add(item);
                }
            }
            return Call.ok(result);
        });
        r.addSignedIn("app/account/subAccount/add", (call, user) -> {
            String loginName = trim(call.param("loginName"));
            String password = trim(call.param("password"));
            int codStatus = call.intParam("codStatus", 0);
            // codStatus must be 1 (administrator) or 2 (employee); the 0 default fails this check.
            if (loginName.isEmpty() || password.isEmpty() || trim(call.param("name")).isEmpty() || (codStatus != 1 && codStatus != 2)) {
                return Call.fail(201, "Missing account information");
            }
            if (!password.equals(trim(call.param("password2")))) {
                return Call.fail(204, "Passwords do not match");
            }
            // Names must be unique across accounts, by login name or e-mail via findLogin, and
            // across the sub accounts of every parent.
            if (findLogin(s, loginName) != null || s.find("subAccounts", "loginName", loginName) != null) {
                return Call.fail(202, "The account already exists");
            }
            // Disabled sub accounts count too: with 30 sub accounts of which 10 are disabled, add
            // answers 301 though neither role is at its limit.
            if (subAccounts(s, user).size() >= ADMIN_LIMIT + EMPLOYEE_LIMIT) {
                return Call.fail(301, "No more sub accounts");
            }
            // A new sub account starts enabled (status 1), so it counts toward its role's limit at
            // once.
            Map<String, Object> overLimit = overLimit(s, user, codStatus);
            if (overLimit != null) {
                return overLimit;
            }
            JsonObject sub = new JsonObject();
            sub.addProperty("id", "s" + s.newId());
            sub.addProperty("parentId", str(user, "id"));
            sub.addProperty("name", trim(call.param("name")));
            sub.addProperty("loginName", loginName);
            sub.addProperty("password", password);
            sub.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            sub.addProperty("status", 1);
            sub.addProperty("codStatus", codStatus);
            // Kept as the comma-separated text that getInfo splits.
            sub.addProperty("menuIds", trim(call.param("menuIds")));
            s.list("subAccounts").add(sub);
            return Call.ok(null);
        });
        r.addSignedIn("app/account/subAccount/updateStatus", (call, user) -> {
            JsonObject sub = ownSubAccount(s, user, call);
            if (sub == null) {
                return Call.fail(201, "No such account");
            }
            int status = call.intParam("status", 0);
            // Only enabling a sub account that is not enabled yet is limited; disabling it, or
            // setting 1 again, skips the check.
            if (status == 1 && sub.get("status").getAsInt() != 1) {
                Map<String, Object> overLimit = overLimit(s, user, sub.get("codStatus").getAsInt());
                if (overLimit != null) {
                    return overLimit;
                }
            }
            sub.addProperty("status", status);
            return Call.ok(null);
        });
        r.addSignedIn("app/account/subAccount/resetPassword", (call, user) -> {
            JsonObject sub = ownSubAccount(s, user, call);
            if (sub == null) {
                return Call.fail(201, "No such account");
            }
            String password = trim(call.param("password"));
            // Unlike add, only non-empty and matching password2 are required here.
            if (password.isEmpty() || !password.equals(trim(call.param("password2")))) {
                return Call.fail(204, "Passwords do not match");
            }
            sub.addProperty("password", password);
            return Call.ok(null);
        });
        r.addSignedIn("app/account/subAccount/getInfo", (call, user) -> {
            JsonObject sub = ownSubAccount(s, user, call);
            if (sub == null) {
                return Call.fail(201, "No such account");
            }
            // An empty menuIds splits to one empty string, so no menu is checked unless a menu's
            // id is empty.
            List<String> granted = java.util.Arrays.asList(str(sub, "menuIds").split(","));
            JsonArray menus = new JsonArray();
            for (JsonElement e : s.list("accountMenus")) {
                // The copy keeps the checked flag out of the shared accountMenus list.
                JsonObject menu = e.getAsJsonObject().deepCopy();
                menu.addProperty("checked", granted.contains(menu.get("id").getAsString()));
                menus.add(menu);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("menus", menus);
            return Call.ok(result);
        });
        r.addSignedIn("app/account/subAccount/updateMenus", (call, user) -> {
            JsonObject sub = ownSubAccount(s, user, call);
            if (sub == null) {
                return Call.fail(201, "No such account");
            }
            String menuIds = trim(call.param("menuIds"));
            int codStatus = call.intParam("codStatus", 0);
            if (menuIds.isEmpty() || (codStatus != 1 && codStatus != 2)) {
                return Call.fail(202, "The parameter cannot be empty");
            }
            // Only a role change on an enabled sub account is limited, against the new role; the
            // sub still counts under its old role, so it is not counted twice. Moving an enabled
            // employee to administrator while 3 administrators are enabled answers 302.
            if (codStatus != sub.get("codStatus").getAsInt() && sub.get("status").getAsInt() == 1) {
                Map<String, Object> overLimit = overLimit(s, user, codStatus);
                if (overLimit != null) {
                    return overLimit;
                }
            }
            sub.addProperty("codStatus", codStatus);
            sub.addProperty("menuIds", menuIds);
            return Call.ok(null);
        });

        // guest chat sign-in: a chat identity for a name and e-mail that no account uses
        r.add("message/chat/login", call -> {
            String email = trim(call.param("email"));
            String userName = trim(call.param("userName"));
            if (email.isEmpty() || userName.isEmpty()) {
                return Call.fail(202, "Name and e-mail are required");
            }
            if (s.find("accounts", "email", email) != null) {
                return Call.fail(201, "The e-mail is registered, please sign in");
            }
            // A repeated e-mail gets the same guest ID; the name is updated each time, but
            // uniqueCode keeps the value of the first call.
            JsonObject guest = s.find("chatGuests", "email", email);
            if (guest == null) {
                guest = new JsonObject();
                guest.addProperty("ID", "g" + s.newId());
                guest.addProperty("email", email);
                guest.addProperty("uniqueCode", trim(call.param("uniqueCode")));
                s.list("chatGuests").add(guest);
            }
            guest.addProperty("name", userName);
            guest.addProperty("userName", userName);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("ID", str(guest, "ID"));
            result.put("name", userName);
            result.put("userName", userName);
            return Call.ok(result);
        });
    }

    /** A time-based one-time code (RFC 6238) for the Base32 secret at the given time. */
    public static String totp(String secret, long millis) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(base32Decode(secret), "HmacSHA1"));
            // The counter is the number of whole 30 s steps since the epoch as 8 big-endian bytes;
            // 95,000 ms gives step 3.
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(millis / 30000L).array());
            // The low 4 bits of the last byte pick an offset from 0 to 15, so the four bytes read
            // end at index 18 at most, within the 20-byte SHA-1 result.
            int offset = hash[hash.length - 1] & 0xf;
            // Masking the first byte's top bit makes the 31-bit value non-negative before the
            // modulo.
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            // Keeps the last six decimal digits, zero-padded: 1234567 gives "234567" and 42 gives
            // "000042".
            return String.format(Locale.US, "%06d", binary % 1000000);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- sign-in ----

    private static Object login(State s, Call call) {
        // userName may be a login name or an e-mail; an unknown user and a wrong password give the
        // same 503.
        JsonObject account = findLogin(s, trim(call.param("userName")));
        String password = State.decryptPassword(call.param("passWord"));
        if (account == null || password == null || !password.equals(str(account, "password"))) {
            return Call.fail(503, "Incorrect account or password");
        }
        // The password check comes first, so a blocked account is only reported to a caller who
        // knows its password.
        if (bool(account, "blocked")) {
            return Call.fail(519, "Unfortunately, your account was blocked, please contact support!");
        }
        if (bool(account, "mfa")) {
            // the second step names the account by a key of its own
            String key = "mfa" + s.newId();
            JsonObject pending = new JsonObject();
            pending.addProperty("key", key);
            pending.addProperty("accountId", str(account, "id"));
            // Each MFA sign-in adds a pending entry; mfaLogin removes only the one it completes.
            s.list("mfaPending").add(pending);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("check", "1");
            result.put("userId", key);
            result.put("loginName", str(account, "loginName"));
            // Here and in the full sign-in below the result is JSON text, whereas mfaLogin passes
            // the map itself.
            return Call.ok(Routes.GSON.toJson(result));
        }
        // Binding happens only once the password has passed, and in mfaLogin only once the code
        // has too.
        bind(account, call.data.get("extpro"));
        return Call.ok(Routes.GSON.toJson(signedIn(s, account)));
    }

    private static Object mfaLogin(State s, Call call) {
        // userId is the key login handed out, not an account id.
        JsonObject pending = s.find("mfaPending", "key", trim(call.param("userId")));
        JsonObject account = pending == null ? null : s.find("accounts", "id", pending.get("accountId").getAsString());
        if (account == null) {
            return Call.fail(202, "Please sign in again");
        }
        // An empty mfaSecret never matches, because totpMatches rejects an empty secret.
        if (!totpMatches(str(account, "mfaSecret"), trim(call.param("code")))) {
            return Call.fail(201, "Wrong MFA code");
        }
        // The pending key is removed only on success, so a wrong code can be retried with the same
        // key.
        s.list("mfaPending").remove(pending);
        bind(account, call.data.get("extpro"));
        return Call.ok(signedIn(s, account));
    }

    /** Binds the Google or Facebook account that a sign-in carries (after an 811 answer). */
    private static void bind(JsonObject account, JsonElement extpro) {
        // No extpro, or one that is not an object, leaves the account unchanged.
        if (extpro == null || !extpro.isJsonObject()) {
            return;
        }
        for (String key : new String[]{"googleId", "facebookId"}) {
            JsonElement id = extpro.getAsJsonObject().get(key);
            // Null or empty ids are skipped; a present id overwrites any id the account already
            // had for that service.
            if (id != null && !id.isJsonNull() && !id.getAsString().isEmpty()) {
                account.addProperty(key, id.getAsString());
            }
        }
    }

    /**
     * Signs in by the third-party id; an e-mail that belongs to an account not bound to it answers
     * 811 (sign in with the password to bind it); a new e-mail makes a new account.
     */
    private static Object thirdLogin(State s, Call call, String idKey, String email, String firstName, String lastName) {
        String thirdId = trim(call.param("id"));
        if (thirdId.isEmpty() || email.isEmpty()) {
            return Call.fail(201, "Missing account information");
        }
        // The third-party id wins over the e-mail: an account already bound to the id signs in
        // even when the e-mail sent differs.
        JsonObject account = s.find("accounts", idKey, thirdId);
        if (account == null) {
            if (s.find("accounts", "email", email) != null) {
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("email", email);
                Map<String, Object> answer = Call.fail(811, "The e-mail is already in use, please sign in to bind");
                answer.put("result", Routes.GSON.toJson(result));
                return answer;
            }
            account = new JsonObject();
            String id = "u" + s.newId();
            account.addProperty("id", id);
            account.addProperty("userId", id);
            // The login name is the text before the first '@', or the whole e-mail when it has
            // none.
            account.addProperty("loginName", email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@')));
            // No passwordSet is stored, so signedIn adds no updatePassword for these accounts.
            account.addProperty("password", "");
            account.addProperty("name", firstName + " " + lastName);
            account.addProperty("firstName", firstName);
            account.addProperty("lastName", lastName);
            account.addProperty("email", email);
            account.addProperty("status", "1");
            account.addProperty("mfa", false);
            account.addProperty("blocked", false);
            account.addProperty(idKey, thirdId);
            s.list("accounts").add(account);
        }
        // New accounts are made unblocked, so only existing accounts can fail here.
        if (bool(account, "blocked")) {
            return Call.fail(503, "Unfortunately, your account was blocked, please contact support!");
        }
        return Call.ok(Routes.GSON.toJson(signedIn(s, account)));
    }

    /** The sign-in result (LoginUserInfoBean.ResultBean) with a new token. */
    private static Map<String, Object> signedIn(State s, JsonObject account) {
        Map<String, Object> result = new LinkedHashMap<>();
        // Keys the account lacks are sent as null, so the result always has every key in this
        // list.
        for (String key : new String[]{"id", "userId", "loginName", "name", "firstName", "lastName", "email", "status",
                "userHeadImg", "isAliPay", "isWechatPay", "forumId", "forumFirstName", "forumLastName"}) {
            result.put(key, account.has(key) ? str(account, key) : null);
        }
        if (account.has("passwordSet")) {
            SimpleDateFormat newYork = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            newYork.setTimeZone(TimeZone.getTimeZone("America/New_York"));
            // The L suffix keeps 90 × 86,400,000 = 7,776,000,000 ms in long arithmetic, which
            // would overflow an int.
            result.put("updatePassword", newYork.format(new Date(account.get("passwordSet").getAsLong() + 90 * 86400000L)));
        }
        result.put("check", "0");
        result.put("token", s.signIn(account));
        return result;
    }

    /** The password becomes the new one (607 when it is the old one) and the e-mail code is used up. */
    private static Object newPassword(State s, JsonObject account, String password, JsonObject sent) {
        // This check runs before the code is removed, so a 607 leaves the code usable for another
        // try.
        if (password.equals(str(account, "password"))) {
            return Call.fail(607, "The new password is the same as the old one");
        }
        account.addProperty("password", password);
        account.addProperty("passwordSet", System.currentTimeMillis());
        s.list("emailCodes").remove(sent);
        return Call.ok(null);
    }

    private static JsonObject findLogin(State s, String name) {
        JsonObject account = s.find("accounts", "loginName", name);
        // A name matching no login name is tried as an e-mail, except an empty name, which never
        // falls back.
        return account != null || name.isEmpty() ? account : s.find("accounts", "email", name);
    }

    // ---- e-mail codes ----

    private static JsonObject newCode(State s, String email, String purpose) {
        // A new send replaces the old record for this e-mail and purpose, including its ek or
        // nextCode.
        JsonObject old = codeFor(s, email, purpose);
        if (old != null) {
            s.list("emailCodes").remove(old);
        }
        JsonObject sent = new JsonObject();
        sent.addProperty("email", email);
        sent.addProperty("purpose", purpose);
        // Six digits, zero-padded: 4071 becomes "004071".
        sent.addProperty("code", String.format(Locale.US, "%06d", RANDOM.nextInt(1000000)));
        s.list("emailCodes").add(sent);
        return sent;
    }

    private static JsonObject codeFor(State s, String email, String purpose) {
        // E-mails match regardless of case, while the purpose must match exactly; the first match
        // is returned.
        List<JsonObject> found = s.filter("emailCodes", o -> str(o, "email").equalsIgnoreCase(email) && str(o, "purpose").equals(purpose));
        return found.isEmpty() ? null : found.get(0);
    }

    // ---- MFA ----

    private static String pendingSecret(JsonObject user) {
        // Made once and reused until bind removes it, so repeated calls agree; 16 characters of 5
        // bits are 80 bits, 10 bytes after decoding.
        if (!user.has("mfaPendingSecret")) {
            StringBuilder secret = new StringBuilder();
            for (int i = 0; i < 16; i++) {
                secret.append(BASE32.charAt(RANDOM.nextInt(32)));
            }
            user.addProperty("mfaPendingSecret", secret.toString());
        }
        return str(user, "mfaPendingSecret");
    }

    /** The code matches the current 30 s step or the one before or after it. */
    private static boolean totpMatches(String secret, String code) {
        // An empty secret or code never matches.
        if (secret.isEmpty() || code.isEmpty()) {
            return false;
        }
        long now = System.currentTimeMillis();
        // Tries the steps 30 s before, at and after now, so a code one step off the server clock
        // still passes.
        for (long step = -1; step <= 1; step++) {
            if (totp(secret, now + step * 30000L).equals(code)) {
                return true;
            }
        }
        return false;
    }

    private static byte[] base32Decode(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int buffer = 0;
        int bits = 0;
        // Case is ignored, and characters outside BASE32, such as '=' padding or spaces, are
        // skipped.
        for (char c : text.toUpperCase(Locale.ROOT).toCharArray()) {
            int value = BASE32.indexOf(c);
            if (value < 0) {
                continue;
            }
            // Whenever 8 or more bits are pending, the top 8 become a byte; bits stays below 8
            // after each write, so at most 12 bits are ever pending and bits shifted out of the
            // int are never read. Leftover bits fewer than 8 are dropped.
            buffer = (buffer << 5) | value;
            bits += 5;
            if (bits >= 8) {
                out.write((buffer >> (bits - 8)) & 0xff);
                bits -= 8;
            }
        }
        return out.toByteArray();
    }

    private static byte[] qrPng(String text) {
        try {
            // Encodes at 200×200 pixels; set modules are drawn black and the rest white.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- sub accounts ----

    private static List<JsonObject> subAccounts(State s, JsonObject user) {
        String parentId = str(user, "id");
        // Matches by parentId, disabled sub accounts included.
        return s.filter("subAccounts", o -> str(o, "parentId").equals(parentId));
    }

    private static JsonObject ownSubAccount(State s, JsonObject user, Call call) {
        JsonObject sub = s.find("subAccounts", "id", trim(call.param("id")));
        // A sub account of another parent is treated as missing, so callers answer 201 just as for
        // an unknown id.
        return sub != null && str(sub, "parentId").equals(str(user, "id")) ? sub : null;
    }

    /** The answer when one more enabled account of the role would pass its limit, else null. */
    private static Map<String, Object> overLimit(State s, JsonObject user, int codStatus) {
        // Counts only enabled (status 1) sub accounts of the same role: 3 enabled and 2 disabled
        // administrators give 3, so another administrator answers 302.
        int enabled = 0;
        for (JsonObject sub : subAccounts(s, user)) {
            if (sub.get("codStatus").getAsInt() == codStatus && sub.get("status").getAsInt() == 1) {
                enabled++;
            }
        }
        if (codStatus == 1 && enabled >= ADMIN_LIMIT) {
            return Call.fail(302, "Only 3 administrators");
        }
        if (codStatus == 2 && enabled >= EMPLOYEE_LIMIT) {
            return Call.fail(303, "Only 27 employees");
        }
        return null;
    }

    // ---- helpers ----

    /** The answer of the register-side calls (RegisterBean): a string code and a message. */
    private static Map<String, Object> code(String code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        return m;
    }
}
