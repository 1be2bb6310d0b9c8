/*
 * Part of the stand-in server (see StandInServer): paying an order and the wallet. The payment
 * services behind these calls (PayPal, card, Payoneer, the wallet's own balance) are billing
 * services: the stand-in checks what the request says against its state and then answers unpaid
 * or declined, so no order is ever paid and no money moves in. An order to pay is a seeded pay
 * order or one the app made: a purchase order, a dropshipping order or an undelivered parcels'
 * payment. What it does record: each payment
 * attempt (list "payAttempts"), wire and Western Union slips sent for review (the order stays
 * unpaid), wire top-ups sent for review (not credited) and withdrawal requests (the amount is held
 * from the balance while the request waits for review). Seed: seed/pay.json.
 */
package standin;

import static standin.State.bool;
import static standin.State.num;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class PayRoutes {

    /** Where a PayPal or Payoneer page of the stand-in sends the buyer back (the app's callers name them). */
    private static final String PAYPAL_PAGE = "https://app.shop.example/app/pay/paypalCheckout";
    private static final String PAYONEER_PAGE = "https://shop.example/payoneer/checkout";
    private static final double WIRE_CHARGE_MIN = 2000;
    private static final double PAYONEER_WITHDRAW_MIN = 50;

    private static final Random RANDOM = new Random();

    private PayRoutes() {
    }

    static void register(Routes r, State s) {
        // ---- order payment ----
        r.add("app/pay/judgeCanPayWithPaypal", call -> {
            JsonObject order = order(call, call.param("shipId"));
            if (order == null) {
                return call.user() == null ? Call.notLoggedIn() : Call.fail(404, "Order not found");
            }
            return Call.ok(bool(order, "paypalAllowed") ? "1" : "0");
        });
        r.add("app/pay/getPackFee", call -> {
            JsonObject order = order(call, call.param("cjOrderId"));
            if (order == null) {
                return call.user() == null ? Call.notLoggedIn() : Call.fail(404, "Order not found");
            }
            double pack = num(order, "packPrice");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("isContainPack", pack > 0 ? 1 : 0);
            result.put("packPrice", pack);
            return Call.ok(result);
        });
        r.add("app/payoneer/getUSDToEURRate", call -> {
            String code = call.param("toCode");
            JsonObject rates = s.object("exchangeRates");
            if (code == null || !rates.has(code)) {
                return Call.fail(400, "Unknown currency");
            }
            return Call.ok(rates.get(code).getAsString());
        });
        r.addSignedIn("app/pay/getCJBankInfo", (call, user) -> {
            return Call.data(s.object("bankInfo").deepCopy());
        });
        r.add("app/pay/getPaypalUrl", call -> {
            JsonObject order = order(call, call.param("orderNum"));
            List<Map<String, Object>> links = new ArrayList<>();
            if (order == null) {
                links.add(link("error", call.user() == null ? "Sorry, you are not logged in" : "Order not found", ""));
            } else if (!bool(order, "paypalAllowed")) {
                links.add(link("error", "PayPal is not available for this order", ""));
            } else {
                String token = "EC-" + s.newId();
                order.addProperty("paypalToken", token);
                String back = call.param("redirectUrl");
                links.add(link("self", "GET", ""));
                links.add(link("approval_url", "REDIRECT", PAYPAL_PAGE + "?orderNum=" + order.get("id").getAsString()
                        + "&token=" + token + "&redirectUrl=" + (back == null ? "" : back)));
            }
            return links;
        });
        // The stand-in for PayPal's checkout page: it cannot take money, it only leads back.
        r.add("app/pay/paypalCheckout", call -> {
            String back = call.param("redirectUrl");
            String token = call.param("token");
            // The PayerID here is always STANDIN and the paymentId is built from the token, with
            // no buyer sign-in or approval in between. PayPal returns the paying buyer's own payer
            // id and a payment id of its own.
            String href = (back == null ? "" : back) + "?paymentId=PAYID-" + token + "&token=" + token + "&PayerID=STANDIN";
            return new okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "text/html")
                    .setBody("<html><body><p>PayPal cannot be reached from here.</p><a href=\"" + href + "\">Return to the shop</a></body></html>");
        });
        // The stand-in for Payoneer's authorization and second-verification page: it declines and leads back.
        r.add("payoneer/checkout", call -> {
            String back = call.param("redirectUrl");
            String status = "authorize".equals(call.param("action")) ? "authStatus" : "payStatus";
            String href = (back == null ? "" : back) + "?" + status + "=0&returnId=" + call.param("returnId");
            return new okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "text/html")
                    .setBody("<html><body><p>Payoneer declined: nothing was charged.</p><a href=\"" + href + "\">Return to the shop</a></body></html>");
        });
        r.add("app/pay/pay", call -> pay(call, s));
        // The card service (api.stripe.com): the card SDK's createToken posts the card as form
        // fields card[number], card[exp_month], ...; the answer is a token made from that card.
        r.add("v1/tokens", call -> {
            okhttp3.HttpUrl form = okhttp3.HttpUrl.get("https://api.stripe.com/?" + call.body);
            String number = form.queryParameter("card[number]");
            // Any card number of 12 or more characters gets a token here. Stripe also turns down
            // numbers that fail the Luhn check, and invalid expiry months or years, with a
            // card_error; this stub checks neither.
            if (!"api.stripe.com".equals(StoreRoutes.host(call)) || number == null || number.length() < 12) {
                return new okhttp3.mockwebserver.MockResponse().setResponseCode(402)
                        .setBody("{\"error\":{\"type\":\"card_error\",\"code\":\"incorrect_number\",\"message\":\"Your card number is incorrect.\"}}");
            }
            JsonObject card = new JsonObject();
            card.addProperty("id", "card_" + s.newId());
            card.addProperty("object", "card");
            // Every number starting with 3 is named American Express here, and every prefix other
            // than 3, 4 or 5 is Unknown. Stripe tells Diners Club and JCB apart from American
            // Express, and it also names Discover, UnionPay and the 2-series MasterCard ranges.
            card.addProperty("brand", number.startsWith("4") ? "Visa" : number.startsWith("5") ? "MasterCard" : number.startsWith("3") ? "American Express" : "Unknown");
            card.addProperty("last4", number.substring(number.length() - 4));
            card.addProperty("exp_month", State.intOf(form.queryParameter("card[exp_month]"), 0));
            card.addProperty("exp_year", State.intOf(form.queryParameter("card[exp_year]"), 0));
            card.addProperty("name", form.queryParameter("card[name]"));
            // Stripe's token also carries client_ip, and its card carries funding, country,
            // fingerprint and the address and CVC check results. This stub fills only the fields
            // set below.
            JsonObject token = new JsonObject();
            token.addProperty("id", "tok_" + s.newId());
            token.addProperty("object", "token");
            token.addProperty("type", "card");
            token.addProperty("created", System.currentTimeMillis() / 1000);
            token.addProperty("livemode", false);
            token.addProperty("used", false);
            token.add("card", card);
            s.list("cardTokens").add(token);
            return token;
        });
        r.add("app/pay/stripePay", call -> {
            JsonObject order = order(call, call.param("orderNum"));
            if (order == null) {
                return call.user() == null ? Call.notLoggedIn() : Call.fail(404, "Order not found");
            }
            String token = call.param("stripeToken");
            if (token == null || s.find("cardTokens", "id", token) == null) {
                return declined(s, call, order, "card", 400, "The card could not be read");
            }
            return declined(s, call, order, "card", 402, "Your card was declined; the order stays unpaid");
        });

        // ---- Payoneer ----
        r.add("cj/payoneer/getAuthInfo", call -> {
            JsonObject wallet = wallet(call, s);
            if (wallet == null) {
                return Call.notLoggedIn();
            }
            JsonObject payoneer = wallet.getAsJsonObject("payoneer");
            if (payoneer == null || !bool(payoneer, "authFlag")) {
                Map<String, Object> none = new LinkedHashMap<>();
                none.put("authFlag", false);
                none.put("account", null);
                none.put("balanceList", new ArrayList<>());
                return Call.ok(none);
            }
            return Call.ok(payoneer.deepCopy());
        });
        r.addSignedIn("cj/payoneer/getAuthLink", (call, user) -> {
            String back = call.param("redirectUrl");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("authorizeUrl", PAYONEER_PAGE + "?action=authorize&returnId=" + s.newId() + "&redirectUrl=" + (back == null ? "" : back));
            return Call.ok(result);
        });

        // ---- wallet ----
        r.add("app/wallet/getWalletInfo", call -> {
            JsonObject wallet = wallet(call, s);
            if (wallet == null) {
                return Call.notLoggedIn();
            }
            Map<String, Object> d = new LinkedHashMap<>();
            for (String key : new String[]{"balance", "noWithdrawalAmount", "uncollected", "integral", "waitWithdrawalAmount", "withdrawalRatio"}) {
                d.put(key, num(wallet, key));
            }
            return Call.data(d);
        });
        r.addSignedIn("app/wallet/getChargeBenefitsRate", (call, user) -> {
            return Call.data(s.object("chargeBenefitsRates").deepCopy());
        });
        r.addSignedIn("app/wallet/getRechargeAmount", (call, user) -> {
            double amount = dbl(call.param("amount"));
            if (amount <= 0) {
                return Call.fail(400, "Enter a correct amount");
            }
            boolean eur = "1".equals(call.param("currencyType"));
            double dollars = eur ? new BigDecimal(amount).divide(new BigDecimal(s.object("exchangeRates").get("EUR").getAsString()), 2, RoundingMode.FLOOR).doubleValue() : amount;
            double rate = benefitsRate(s, eur ? "EUR" : "USD", amount);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("dollarAmount", dollars);
            d.put("benefitsMoney", new BigDecimal(dollars * rate / 100).setScale(2, RoundingMode.FLOOR).doubleValue());
            return Call.data(d);
        });
        r.add("app/wallet/recharge", call -> recharge(call, s));
        r.add("app/wallet/sendWithdrawalVerifyCode", call -> {
            JsonObject wallet = wallet(call, s);
            if (wallet == null) {
                return Call.notLoggedIn();
            }
            double money = dbl(call.param("money"));
            if (money <= 0 || money > num(wallet, "balance")) {
                return Call.fail(400, "The amount exceeds the withdrawable balance");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            wallet.addProperty("withdrawCode", code);
            return Call.ok(null);
        });
        r.add("app/wallet/withdraw", call -> withdraw(call, s));
        r.addSignedIn("app/wallet/getTransactionList", (call, user) -> {
            String userId = call.user().get("id").getAsString();
            String type = call.param("type");
            List<JsonObject> rows = s.filter("walletTransactions", t -> userId.equals(t.get("userId").getAsString())
                    && ("2".equals(type) ? isRevenue(t) : !"3".equals(type) || !isRevenue(t)));
            rows.sort((a, b) -> Long.compare(b.get("createDate").getAsLong(), a.get("createDate").getAsLong()));
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject t : State.page(rows, call.intParam("page", 1), call.intParam("limit", 10))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", t.get("id").getAsString());
                row.put("type", t.get("type").getAsString());
                row.put("copeMoney", t.get("copeMoney").getAsDouble());
                row.put("createDate", t.get("createDate").getAsLong());
                row.put("status", t.get("status").getAsString());
                list.add(row);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", list);
            return Call.data(d);
        });
        r.addSignedIn("app/wallet/getTransactionDetail", (call, user) -> {
            JsonObject t = s.find("walletTransactions", "id", String.valueOf(call.param("id")));
            if (t == null || !t.get("userId").getAsString().equals(call.user().get("id").getAsString())) {
                return Call.fail(404, "No such transaction");
            }
            JsonObject d = t.deepCopy();
            d.remove("id");
            d.remove("userId");
            d.remove("type");
            return Call.data(d);
        });
    }

    /** app/pay/pay: PayPal return, wire/Western Union slip, wallet balance or Payoneer, by what the request carries. */
    private static Object pay(Call call, State s) {
        JsonObject order = order(call, call.param("orderNum"));
        String paymentId = call.param("paymentId");
        if (paymentId != null) {
            // Back from PayPal's page: the token must be the one given out for an order of this user.
            if (call.user() == null) {
                return Call.notLoggedIn();
            }
            String token = call.param("token");
            String userId = call.user().get("id").getAsString();
            List<JsonObject> match = s.filter("payOrders", o -> userId.equals(o.get("userId").getAsString())
                    && token != null && !token.isEmpty() && token.equals(o.get("paypalToken").getAsString()));
            if (match.isEmpty()) {
                return payFail(400, "This PayPal payment does not belong to an order of yours");
            }
            return declined(s, call, match.get(0), "paypal", 402, "PayPal did not capture the payment; the order stays unpaid");
        }
        if (order == null) {
            return call.user() == null ? Call.notLoggedIn() : payFail(404, "Order not found");
        }
        String type = call.param("type");
        String balanceId = call.param("balanceId");
        if (balanceId != null) {
            JsonObject wallet = wallet(call, s);
            JsonObject balance = payoneerBalance(wallet, balanceId);
            if (balance == null) {
                return declined(s, call, order, "payoneer", 400, "This Payoneer balance is not linked to your account");
            }
            double price = dbl(call.param("payPrice"));
            // payPrice is in the chosen balance's currency
            if (dbl(balance.get("balanceAmount").getAsString()) + 0.001 < price) {
                return declined(s, call, order, "payoneer", 400, "Your Payoneer balance does not cover the amount");
            }
            return declined(s, call, order, "payoneer", 402, "Payoneer declined the payment; the order stays unpaid");
        }
        // the balance: code 7, and codes 8 (a purchase order) and 32 (undelivered parcels) that come under their own types
        if ("balance".equals(type) || "8".equals(call.param("code")) || "32".equals(call.param("code"))) {
            JsonObject wallet = wallet(call, s);
            if (wallet.get("balance").getAsDouble() + 0.001 < num(order, "amount")) {
                return declined(s, call, order, "balance", 400, "Your wallet balance is not enough for this order");
            }
            return declined(s, call, order, "balance", 402, "The payment service declined the balance payment; the order stays unpaid");
        }
        if (call.data.has("img") || call.data.has("tprice")) {
            // Wire transfer or Western Union: the buyer sent the money outside; the slip goes to review.
            String img = call.param("img");
            if (img == null || img.isEmpty()) {
                return declined(s, call, order, "wire", 400, "A payment slip is required");
            }
            double sent = dbl(call.param("tprice"));
            if ("EUR".equals(call.param("unit"))) {
                sent = sent / Double.parseDouble(s.object("exchangeRates").get("EUR").getAsString());
            }
            if (sent + 0.01 < num(order, "amount")) {
                return declined(s, call, order, "wire", 400, "The amount sent does not cover the order total");
            }
            JsonObject slip = new JsonObject();
            slip.addProperty("image", img);
            slip.addProperty("amount", call.param("tprice"));
            slip.addProperty("unit", call.param("unit"));
            slip.addProperty("method", call.intParam("paymentMethod", 0) == 1 ? "western_union" : "wire_transfer");
            slip.addProperty("message", call.param("message"));
            slip.addProperty("status", "reviewing");
            if (!order.has("slips")) {
                order.add("slips", new JsonArray());
            }
            order.getAsJsonArray("slips").add(slip);
            attempt(s, call, order, slip.get("method").getAsString(), "slip under review");
            Map<String, Object> m = Call.fail(200, "The slip was received and waits for review; the order stays unpaid until then");
            m.put("result", false);
            return m;
        }
        return declined(s, call, order, String.valueOf(type), 402, "The payment was declined; the order stays unpaid");
    }

    /** app/wallet/recharge: wire top-ups go to review; Payoneer top-ups ask for the second verification, then are declined. */
    private static Object recharge(Call call, State s) {
        JsonObject wallet = wallet(call, s);
        if (wallet == null) {
            return Call.notLoggedIn();
        }
        double money = dbl(call.param("money"));
        if (money <= 0) {
            return Call.fail(400, "Enter a correct amount");
        }
        String paymentType = call.param("paymentType");
        if ("wire_transfer".equals(paymentType)) {
            String image = call.param("image");
            if (image == null || image.isEmpty()) {
                return Call.fail(400, "A payment slip is required");
            }
            if (money < WIRE_CHARGE_MIN) {
                return Call.fail(400, "Wire transfer top-ups start at 2000");
            }
            JsonObject t = transaction(s, wallet, "1", money, "charging", "Wire Transfer");
            t.addProperty("image", image);
            JsonArray images = new JsonArray();
            for (String url : image.split(",")) {
                images.add(url);
            }
            t.add("imageList", images);
            t.addProperty("message", call.param("message") == null ? "" : call.param("message"));
            wallet.addProperty("uncollected", num(wallet, "uncollected") + money);
            return Call.ok(null);
        }
        if ("payoneer".equals(paymentType)) {
            JsonObject balance = payoneerBalance(wallet, call.param("balanceId"));
            if (balance == null) {
                return Call.fail(400, "This Payoneer balance is not linked to your account");
            }
            String payId = call.param("payId");
            if (payId == null || payId.isEmpty()) {
                Map<String, Object> m = Call.fail(990, "Payoneer asks for a second verification");
                Map<String, Object> d = new LinkedHashMap<>();
                String back = call.param("redirectUrl");
                d.put("payUrl", PAYONEER_PAGE + "?action=verify&returnId=" + s.newId() + "&redirectUrl=" + (back == null ? "" : back));
                m.put("data", d);
                return m;
            }
            return Call.fail(402, "Payoneer declined the top-up; nothing was charged");
        }
        return Call.fail(400, "This payment method cannot top up the wallet");
    }

    /** app/wallet/withdraw: checks the code, the amount and the method's minimum, then holds the amount for review. */
    private static Object withdraw(Call call, State s) {
        JsonObject wallet = wallet(call, s);
        if (wallet == null) {
            return Call.notLoggedIn();
        }
        String code = call.param("verificationCode");
        String sent = wallet.get("withdrawCode").getAsString();
        if (sent.isEmpty() || !sent.equals(code)) {
            return Call.fail(997, "Wrong verification code");
        }
        double money = dbl(call.param("money"));
        String paymentType = call.param("paymentType");
        String account = call.param("email");
        if (money <= 0) {
            return Call.fail(400, "Enter a correct amount");
        }
        if (money > num(wallet, "balance") + 0.001) {
            return Call.fail(400, "The amount exceeds the withdrawable balance");
        }
        if ("payoneer".equals(paymentType) && money < PAYONEER_WITHDRAW_MIN) {
            return Call.fail(400, "Payoneer withdrawals start at 50");
        }
        if (!"payoneer".equals(paymentType) && !"paypal".equals(paymentType)) {
            return Call.fail(400, "Choose a withdrawal method");
        }
        if (account == null || account.trim().isEmpty()) {
            return Call.fail(400, "Enter the receiving account");
        }
        wallet.addProperty("withdrawCode", "");
        wallet.addProperty("balance", new BigDecimal(num(wallet, "balance") - money).setScale(2, RoundingMode.HALF_UP).doubleValue());
        wallet.addProperty("waitWithdrawalAmount", num(wallet, "waitWithdrawalAmount") + money);
        JsonObject t = transaction(s, wallet, "3", money, "withdrawal", "payoneer".equals(paymentType) ? "Payoneer" : "PayPal");
        t.addProperty("withdrawalEmail", account.trim());
        return Call.ok(null);
    }

    private static JsonObject transaction(State s, JsonObject wallet, String type, double money, String detailType, String paymentType) {
        JsonObject t = new JsonObject();
        t.addProperty("id", "wt" + s.newId());
        t.addProperty("userId", wallet.get("userId").getAsString());
        t.addProperty("type", type);
        t.addProperty("copeMoney", money);
        t.addProperty("createDate", System.currentTimeMillis() / 1000);
        t.addProperty("status", "0");
        t.addProperty("detailType", detailType);
        t.addProperty("paymentType", paymentType);
        t.addProperty("email", "");
        t.addProperty("withdrawalEmail", "");
        t.addProperty("cjOrderId", "");
        t.addProperty("image", "");
        t.add("imageList", new JsonArray());
        t.addProperty("message", "");
        t.addProperty("errorInfo", "");
        s.list("walletTransactions").add(t);
        return t;
    }

    private static boolean isRevenue(JsonObject t) {
        String type = t.get("type").getAsString();
        return "1".equals(type) || "4".equals(type) || "7".equals(type);
    }

    private static double benefitsRate(State s, String currency, double money) {
        JsonElement tiers = s.object("chargeBenefitsRates").get(currency);
        if (tiers == null) {
            return 0;
        }
        for (JsonElement e : tiers.getAsJsonArray()) {
            JsonObject tier = e.getAsJsonObject();
            double high = tier.get("hight").getAsDouble();
            if (money >= tier.get("low").getAsDouble() && (high < 0 || money <= high)) {
                return tier.get("benefits").getAsDouble();
            }
        }
        return 0;
    }

    /**
     * The signed-in user's order of that number, or null: a seeded pay order, or the purchase
     * order, dropshipping order or undelivered parcels' payment the app made, kept in "payOrders"
     * from its first pay call with its amount read again from the order each time.
     */
    private static JsonObject order(Call call, String orderNo) {
        JsonObject user = call.user();
        if (user == null || orderNo == null) {
            return null;
        }
        Double amount = OrderRoutes.payAmount(call.state, user, orderNo);
        if (amount == null) {
            amount = DropshippingRoutes.payAmount(call.state, user, orderNo);
        }
        JsonObject order = call.state.find("payOrders", "id", orderNo);
        if (order == null && amount != null) {
            order = new JsonObject();
            order.addProperty("id", orderNo);
            order.addProperty("userId", user.get("id").getAsString());
            order.addProperty("paypalAllowed", true);
            order.addProperty("packPrice", 0);
            order.addProperty("status", "unpaid");
            order.addProperty("paypalToken", "");
            call.state.list("payOrders").add(order);
        }
        if (order != null && amount != null) {
            order.addProperty("amount", amount);
        }
        return order != null && order.get("userId").getAsString().equals(user.get("id").getAsString()) ? order : null;
    }

    private static JsonObject wallet(Call call, State s) {
        JsonObject user = call.user();
        return user == null ? null : s.find("wallets", "userId", user.get("id").getAsString());
    }

    private static JsonObject payoneerBalance(JsonObject wallet, String balanceId) {
        if (wallet == null || balanceId == null || !wallet.has("payoneer")) {
            return null;
        }
        JsonObject payoneer = wallet.getAsJsonObject("payoneer");
        if (!bool(payoneer, "authFlag")) {
            return null;
        }
        for (JsonElement e : payoneer.getAsJsonArray("balanceList")) {
            if (balanceId.equals(e.getAsJsonObject().get("balanceId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Records the attempt and answers it as not paid (PayResultResponse / OrderStripePayResponse shape). */
    private static Object declined(State s, Call call, JsonObject order, String method, int code, String message) {
        attempt(s, call, order, method, message);
        // the order lists show that an earlier payment failed
        for (JsonObject made : new JsonObject[]{s.find("purchaseOrders", "id", order.get("id").getAsString()), s.find("dsShipments", "ID", order.get("id").getAsString())}) {
            if (made != null) {
                made.addProperty("paymentSign", 1);
            }
        }
        Map<String, Object> m = payFail(code, message);
        if ("app/pay/stripePay".equals(call.path)) {
            m.put("result", "false");
        }
        return m;
    }

    private static Map<String, Object> payFail(int code, String message) {
        Map<String, Object> m = Call.fail(code, message);
        m.put("result", false);
        return m;
    }

    private static void attempt(State s, Call call, JsonObject order, String method, String answer) {
        JsonObject a = new JsonObject();
        a.addProperty("orderNum", order.get("id").getAsString());
        a.addProperty("method", method);
        a.addProperty("answer", answer);
        a.add("request", call.data.deepCopy());
        s.list("payAttempts").add(a);
        order.addProperty("status", "unpaid");
    }

    private static Map<String, Object> link(String key, String type, String href) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key", key);
        m.put("type", type);
        m.put("href", href);
        return m;
    }

    private static double dbl(String text) {
        try {
            return text == null || text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
