package portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server (the operator's customer portal), which cannot be had here: an
 * HTTP server on 127.0.0.1 answering every endpoint of com.rw.mango.net.api at its path, from
 * in-memory state seeded from stubs/portal/seed.json, in the app's envelopes (HttpResponse,
 * SimpleResponse, SimpleAllResponse) with the beans' field names. Codes it "sends" (login OTPs,
 * SIM application codes) are written to its log. Payment calls answer the URL of a pay page it
 * serves itself (/pay); paying there marks the order or recharge paid and calls the app's page
 * bridge (Android.payComplete).
 */
public class Portal {

    /** Seed read by start(port) and main, relative to the working directory. */
    public static final String SEED = "stubs/portal/seed.json";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final String NO_CARD = "This service number is not registered";

    private final JsonObject state;
    private final List<String> log = new CopyOnWriteArrayList<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Random random = new Random();
    private HttpServer server;
    private ExecutorService executor;

    private Portal(JsonObject state) {
        this.state = state;
        routes();
    }

    /** Starts a portal on 127.0.0.1 seeded from SEED; port 0 takes a free one. */
    public static Portal start(int port) {
        return start(port, Paths.get(SEED));
    }

    public static Portal start(int port, Path seed) {
        try {
            Portal portal = new Portal(JsonParser.parseString(Files.readString(seed)).getAsJsonObject());
            portal.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            portal.executor = Executors.newCachedThreadPool();
            portal.server.setExecutor(portal.executor);
            portal.server.createContext("/", portal::handle);
            portal.server.start();
            return portal;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Port from args[0] (default 8080), seed from args[1] (default SEED); runs until killed. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Portal portal = start(port, Paths.get(args.length > 1 ? args[1] : SEED));
        System.out.println("Portal running at " + portal.url());
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Every line logged so far: requests, codes sent, payments. */
    public List<String> log() {
        return new ArrayList<>(log);
    }

    /** The live in-memory state (the seed as changed by the requests since). */
    public JsonObject state() {
        return state;
    }

    // ---------------------------------------------------------------- routing and envelopes

    /** A refusal: answered as success=false with this message. */
    static class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    /** One request: its query and form fields, public parameters included, and the base URL it came to. */
    static class Req {
        final Map<String, String> params;
        final String base;

        Req(Map<String, String> params, String base) {
            this.params = params;
            this.base = base;
        }

        String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value.trim();
        }

        String need(String key, String message) {
            String value = get(key);
            if (value.isEmpty()) throw new Refusal(message);
            return value;
        }

        int num(String key, int fallback) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** An endpoint; http says its failures carry HttpResponse's resultCode. */
    static class Route {
        final boolean http;
        final Function<Req, JsonObject> handler;

        Route(boolean http, Function<Req, JsonObject> handler) {
            this.http = http;
            this.handler = handler;
        }
    }

    private void http(String path, Function<Req, JsonObject> handler) {
        routes.put(path, new Route(true, handler));
    }

    private void simple(String path, Function<Req, JsonObject> handler) {
        routes.put(path, new Route(false, handler));
    }

    private void routes() {
        // LoginApi
        simple("portal.CommonPortal/sendVerificationCode", this::sendVerificationCode);
        http("portal.CommonPortal/loginByOTP", this::loginByOTP);
        simple("portal.ApplyPortal/verifyCode", this::verifyApplyCode);
        http("portal.CommonPortal/loginByPassword", this::loginByPassword);
        simple("portal.ApplyPortal/sendApplyVerificationCode", this::sendApplyCode);
        simple("portal.PushPortal/register", this::pushRegister);
        simple("portal.CustomerPortal/updatePassword", this::updatePassword);
        // ProfileApi
        simple("portal.CustomerPortal/saveName", r -> saveProfile(r, "name", "name", "Please enter your name"));
        simple("portal.CustomerPortal/saveIDNO", r -> saveProfile(r, "idNo", "IDNO", "Please enter your ID number"));
        simple("portal.CustomerPortal/saveEmail", r -> saveProfile(r, "email", "email", "Please enter your email"));
        simple("portal.CustomerPortal/saveBirthDay", r -> saveProfile(r, "birthDay", "birthDay", "Please choose your birthday"));
        simple("portal.CustomerPortal/saveAddress", r -> saveProfile(r, "address", "contactAddress", "Please enter your address"));
        // HomeApi
        http("portal.CommonPortal/getHomeData", r -> ok(state.get("home")));
        http("portal.CommonPortal/versionCheck", this::versionCheck);
        http("portal.ProductPortal/queryProducts", this::queryProducts);
        http("portal.ProductPortal/queryCategory", r -> {
            JsonObject obj = new JsonObject();
            obj.add("categories", state.get("categories"));
            return ok(obj);
        });
        // FaqApi
        http("portal.FaqPortal/getFaqData", r -> ok(state.get("faqs")));
        http("portal.FaqPortal/getQaContent", this::qaContent);
        // InviteApi
        http("portal.InviteCodePortal/getInviteOwner", this::inviteOwner);
        simple("portal.InviteCodePortal/bindInviteRelation", this::bindInviteRelation);
        http("portal.InviteCodePortal/getMyInviteClients", this::myInviteClients);
        simple("portal.InviteCodePortal/getPhoneCardByInviteCode", this::cardByInviteCode);
        // MessageApi
        http("portal.AppMsgPortal/queryMsgs", this::queryMsgs);
        simple("portal.AppMsgPortal/markHadRead", this::markHadRead);
        simple("portal.AppMsgPortal/countUnReadMsgCounts", this::countUnread);
        // PlanApi
        http("portal.CommonPortal/getPhonePlans", this::phonePlans);
        http("portal.CustomerPortal/getCardDetail", this::cardDetail);
        http("portal.CommonPortal/getCurrentPlans", r -> ok(requirePlan(r.get("sourcePlanId"))));
        // OrderApi
        http("portal.CommonPortal/queryStore", r -> ok(state.get("stores")));
        http("portal.commonportal/addressData", r -> ok(state.get("addresses")));
        http("portal.CommonPortal/queryPacks", r -> ok(state.get("packs")));
        http("portal.CommonPortal/payPlans", this::payPlans);
        http("portal.CommonPortal/queryPackOrders", this::queryPackOrders);
        http("portal.CommonPortal/getPackOrderDetail", this::packOrderDetail);
        http("portal.CommonPortal/queryPayPlansPayments", r -> payments(requireUnpaid("packOrders", r.get("packOrderId")), true));
        simple("portal.CommonPortal/pay", this::orderPay);
        http("portal.RechargePortal/rechargeSourceData", r -> ok(state.get("rechargeSources")));
        http("portal.RechargePortal/recharge", this::recharge);
        http("portal.RechargePortal/queryPayments", r -> payments(requireUnpaid("rechargeOrders", r.get("rechargeOrderId")), false));
        http("portal.RechargePortal/pay", this::rechargePay);
        http("portal.RechargePortal/payRecharge", this::payRecharge);
        http("portal.RechargePortal/queryRechargeRecord", this::queryRechargeRecord);
        simple("portal.ApplyPortal/addApply", this::addApply);
        http("portal.ApplyPortal/queryApplyRecord", this::queryApplyRecord);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            Map<String, String> params = new LinkedHashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            boolean post = "POST".equals(exchange.getRequestMethod());
            if (post) {
                parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            Req req = new Req(params, host == null ? url() : "http://" + host + "/");
            note(exchange.getRequestMethod() + " " + path + " " + params, false);
            if ("pay".equals(path)) {
                String page;
                synchronized (this) {
                    page = payPage(req, post);
                }
                reply(exchange, 200, "text/html; charset=utf-8", page);
                return;
            }
            if (path.startsWith("img/")) {
                image(exchange, path);
                return;
            }
            if (path.startsWith("page/")) {
                reply(exchange, 200, "text/html; charset=utf-8",
                        "<html><head><title>" + path.substring(5) + "</title></head><body><h1>" + path.substring(5) + "</h1></body></html>");
                return;
            }
            Route route = routes.get(path);
            JsonObject answer;
            if (route == null) {
                answer = failure(false, "Unknown endpoint: " + path);
            } else {
                synchronized (this) {
                    try {
                        answer = route.handler.apply(req);
                    } catch (Refusal refusal) {
                        answer = failure(route.http, refusal.getMessage());
                    }
                }
            }
            // links in the seed name the portal as {portal}: they point at the host the request came to
            reply(exchange, route == null ? 404 : 200, "application/json; charset=utf-8",
                    GSON.toJson(answer).replace("{portal}/", req.base));
        } catch (RuntimeException e) {
            note("Error: " + e, true);
            reply(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.putIfAbsent(key, value);
        }
    }

    /** The images the seed names: a plain square whose colour comes from the name. */
    private static void image(HttpExchange exchange, String path) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.6f, 0.85f));
        graphics.fillRect(0, 0, 96, 96);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        exchange.getResponseBody().write(png.toByteArray());
    }

    private static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    private void note(String line, boolean print) {
        log.add(line);
        if (print) System.out.println(line);
    }

    /** HttpResponse success. */
    private static JsonObject ok(JsonElement obj) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("msg", "");
        answer.addProperty("resultCode", "0");
        answer.add("obj", obj);
        answer.addProperty("totalCount", 0);
        return answer;
    }

    /** HttpResponse success with one page of items (page and limit as sent, pages from 1) and the full count. */
    private static JsonObject page(List<JsonObject> items, Req r) {
        int limit = Math.max(1, r.num("limit", 20));
        int from = Math.min(items.size(), (Math.max(1, r.num("page", 1)) - 1) * limit);
        JsonArray page = new JsonArray();
        for (JsonObject item : items.subList(from, Math.min(items.size(), from + limit))) {
            page.add(item);
        }
        JsonObject answer = ok(page);
        answer.addProperty("totalCount", items.size());
        return answer;
    }

    /** SimpleResponse success. */
    private static JsonObject done(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("msg", msg);
        return answer;
    }

    /** SimpleAllResponse success. */
    private static JsonObject all(JsonElement obj, String msg) {
        JsonObject answer = done(msg);
        answer.add("obj", obj);
        return answer;
    }

    private static JsonObject failure(boolean http, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("msg", msg);
        if (http) answer.addProperty("resultCode", "1");
        return answer;
    }

    // ---------------------------------------------------------------- state helpers

    private JsonArray list(String key) {
        return state.getAsJsonArray(key);
    }

    private static String str(JsonElement item, String field) {
        JsonElement value = item.getAsJsonObject().get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int num(JsonElement item, String field) {
        JsonElement value = item.getAsJsonObject().get(field);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    private JsonObject find(String key, String field, String value) {
        for (JsonElement item : list(key)) {
            if (str(item, field).equals(value)) return item.getAsJsonObject();
        }
        return null;
    }

    /** The items of a list whose field equals value, newest (last added) first. */
    private List<JsonObject> newestFirst(String key, String field, String value) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : list(key)) {
            if (str(item, field).equals(value)) items.add(0, item.getAsJsonObject());
        }
        return items;
    }

    private static JsonObject without(JsonObject item, String... fields) {
        JsonObject copy = item.deepCopy();
        for (String field : fields) {
            copy.remove(field);
        }
        return copy;
    }

    private int nextId() {
        int id = num(state, "nextId");
        state.addProperty("nextId", id + 1);
        return id;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String money(int amount) {
        return String.format("%,d RWF", amount);
    }

    private static String volume(int megabytes) {
        if (megabytes < 1024) return megabytes + " MB";
        return megabytes % 1024 == 0 ? megabytes / 1024 + " GB" : String.format("%.1f GB", megabytes / 1024.0);
    }

    private String code() {
        return String.format("%04d", random.nextInt(10000));
    }

    private JsonObject requireCard(String id) {
        JsonObject card = find("cards", "id", id);
        if (card == null) throw new Refusal(NO_CARD);
        return card;
    }

    private JsonObject requireCardNo(String cardNo) {
        JsonObject card = find("cards", "cardNo", cardNo);
        if (card == null) throw new Refusal(NO_CARD);
        return card;
    }

    /** A card as ServiceNumberBean: without the portal's own fields, with its current plan. */
    private JsonObject cardOut(JsonObject card) {
        JsonObject out = without(card, "password", "usage");
        JsonObject plan = plan(str(card, "currentPlanId"));
        if (plan != null) out.add("formatPlans", plan.deepCopy());
        return out;
    }

    /** A card's plan usage with CardDetailBean's (and TaoCanDetailBean's) field names. */
    private JsonObject usage(JsonObject card) {
        JsonObject usage = card.getAsJsonObject("usage").deepCopy();
        int balance = num(card, "balanceAmount");
        usage.addProperty("msisdn", str(card, "cardNo"));
        usage.addProperty("remain_amt", String.valueOf(balance));
        usage.addProperty("remain_amtShow", money(balance));
        usage.addProperty("total_volumeShow", volume(num(usage, "total_volume")));
        usage.addProperty("remain_volumeShow", volume(num(usage, "remain_volume")));
        return usage;
    }

    /** Every plan of the packs tree (pay type, plan type, gauge, plan). */
    private List<JsonObject> plans() {
        List<JsonObject> plans = new ArrayList<>();
        for (JsonElement payType : state.getAsJsonObject("packs").getAsJsonArray("payTypePacks")) {
            for (JsonElement planType : payType.getAsJsonObject().getAsJsonArray("planTypeVOS")) {
                for (JsonElement gauge : planType.getAsJsonObject().getAsJsonArray("sourcePlanGauges")) {
                    for (JsonElement plan : gauge.getAsJsonObject().getAsJsonArray("sourcePlansList")) {
                        plans.add(plan.getAsJsonObject());
                    }
                }
            }
        }
        return plans;
    }

    private JsonObject plan(String id) {
        for (JsonObject plan : plans()) {
            if (str(plan, "id").equals(id)) return plan;
        }
        return null;
    }

    private JsonObject requirePlan(String id) {
        JsonObject plan = plan(id);
        if (plan == null) throw new Refusal("This plan does not exist");
        return plan;
    }

    /** An order (packOrders or rechargeOrders) that can still be paid. */
    private JsonObject requireUnpaid(String key, String id) {
        JsonObject order = find(key, "id", id);
        if (order == null) throw new Refusal("This order does not exist");
        if (!order.get("canPay").getAsBoolean()) throw new Refusal("This order has already been paid");
        return order;
    }

    private JsonObject payment(String payId) {
        JsonObject payment = find("payments", "payId", payId);
        if (payment == null) throw new Refusal("Please choose a payment method");
        return payment;
    }

    private static void unpaid(JsonObject order) {
        order.addProperty("status", 10);
        order.addProperty("statusShow", "Unpaid");
        order.addProperty("payStatus", 10);
        order.addProperty("payStatusShow", "Unpaid");
        order.addProperty("canPay", true);
        order.addProperty("tipMsg", "Waiting for payment");
        order.addProperty("paidTimeShow", "");
    }

    /** Marks a pack order or recharge paid; a recharge adds its amount to the card's balance. */
    private void markPaid(JsonObject order) {
        LocalDateTime now = LocalDateTime.now();
        order.addProperty("status", 30);
        order.addProperty("statusShow", "Success");
        order.addProperty("payStatus", 20);
        order.addProperty("payStatusShow", "Paid");
        order.addProperty("canPay", false);
        order.addProperty("tipMsg", "");
        order.addProperty("paidTimeShow", now.format(TIME));
        if (order.has("sourcePlanId")) {
            String validDate = now.plusDays(num(requirePlan(str(order, "sourcePlanId")), "agingDays")).format(DAY);
            order.addProperty("paidTime", now.format(TIME));
            order.addProperty("validDate", validDate);
            order.addProperty("validDateShow", validDate);
        } else {
            JsonObject card = requireCard(str(order, "phoneCardId"));
            card.addProperty("balanceAmount", num(card, "balanceAmount") + num(order, "amount"));
        }
        note("Paid " + str(order, "orderNo") + ": " + str(order, "amountShow"), true);
    }

    // ---------------------------------------------------------------- sign-in and account

    private JsonObject sendVerificationCode(Req r) {
        String phone = r.need("phoneNo", "Please enter contact number");
        if (find("customers", "phone", phone) == null) throw new Refusal("This phone number is not registered");
        String code = code();
        state.getAsJsonObject("otps").addProperty(phone, code);
        note("OTP for " + phone + ": " + code, true);
        return done("The verification code has been sent to " + phone);
    }

    private JsonObject loginByOTP(Req r) {
        String phone = r.need("phoneNo", "Please enter contact number");
        String code = r.need("code", "Please enter the verification code");
        JsonObject otps = state.getAsJsonObject("otps");
        if (!otps.has(phone) || !otps.get(phone).getAsString().equals(code)) {
            throw new Refusal("The verification code is wrong");
        }
        otps.remove(phone);
        JsonArray cards = new JsonArray();
        for (JsonElement card : list("cards")) {
            if (str(card, "contactNumber").equals(phone)) cards.add(cardOut(card.getAsJsonObject()));
        }
        return ok(cards);
    }

    private JsonObject loginByPassword(Req r) {
        String cardNo = r.need("phoneNo", "Please enter service number");
        String password = r.need("password", "Please enter password");
        JsonObject card = requireCardNo(cardNo);
        if (str(card, "password").isEmpty()) {
            throw new Refusal("No password is set for this service number: log in with a verification code and set one");
        }
        if (!str(card, "password").equals(password)) throw new Refusal("Wrong password");
        return ok(cardOut(card));
    }

    private JsonObject updatePassword(Req r) {
        JsonObject card = requireCard(r.get("phoneCardId"));
        String password = r.need("password", "Please enter password");
        if (password.length() < 6 || password.length() > 12) {
            throw new Refusal("6~12 characters with numbers or letters.");
        }
        card.addProperty("password", password);
        return done("The password is set");
    }

    private JsonObject saveProfile(Req r, String param, String field, String emptyMessage) {
        JsonObject card = requireCard(r.get("phoneCardId"));
        String value = r.need(param, emptyMessage);
        card.addProperty(field, value);
        if ("birthDay".equals(field)) card.addProperty("birthDayShow", value);
        return done("Saved successfully");
    }

    private JsonObject pushRegister(Req r) {
        String token = r.need("deviceToken", "The push token is empty");
        String uniqueCode = r.get("uniqueCode");
        JsonArray tokens = list("pushTokens");
        for (int i = tokens.size() - 1; i >= 0; i--) {
            JsonElement old = tokens.get(i);
            if (str(old, "deviceToken").equals(token) || (!uniqueCode.isEmpty() && str(old, "uniqueCode").equals(uniqueCode))) {
                tokens.remove(i);
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("uniqueCode", uniqueCode);
        entry.addProperty("deviceTokenType", r.get("deviceTokenType"));
        entry.addProperty("deviceToken", token);
        entry.addProperty("phoneCardId", r.get("currentUserId"));
        tokens.add(entry);
        return done("Registered");
    }

    // ---------------------------------------------------------------- invites

    private JsonObject inviteOwner(Req r) {
        JsonObject card = requireCardNo(r.get("curServiceNo"));
        JsonObject owner = find("cards", "inviteCode", str(card, "inviteBy"));
        JsonObject obj = new JsonObject();
        obj.addProperty("inviteCode", str(card, "inviteCode"));
        obj.addProperty("inviteCodeContent", str(card, "inviteCodeContent"));
        obj.addProperty("ownerCode", str(card, "inviteBy"));
        obj.addProperty("ownerServiceNo", owner == null ? "" : str(owner, "cardNo"));
        return ok(obj);
    }

    private JsonObject requireInviteOwner(Req r) {
        String code = r.need("inviteCode", "Please enter the invite code").toUpperCase();
        JsonObject owner = find("cards", "inviteCode", code);
        if (owner == null) throw new Refusal("This invite code does not exist");
        return owner;
    }

    private JsonObject cardByInviteCode(Req r) {
        JsonObject owner = requireInviteOwner(r);
        JsonObject obj = new JsonObject();
        obj.addProperty("inviteCode", str(owner, "inviteCode"));
        obj.addProperty("cardNo", str(owner, "cardNo"));
        return all(obj, "Invite code " + str(owner, "inviteCode") + " belongs to service number "
                + str(owner, "cardNo") + ". Set it as your inviter?");
    }

    private JsonObject bindInviteRelation(Req r) {
        JsonObject client = requireCardNo(r.get("curServiceNo"));
        JsonObject owner = requireInviteOwner(r);
        if (owner == client) throw new Refusal("You cannot use your own invite code");
        if (!str(client, "inviteBy").isEmpty()) throw new Refusal("An inviter is already set for this service number");
        JsonObject relation = new JsonObject();
        relation.addProperty("id", nextId());
        relation.addProperty("ownerCode", str(owner, "inviteCode"));
        relation.addProperty("ownerServiceNo", str(owner, "cardNo"));
        relation.addProperty("clientCode", str(client, "inviteCode"));
        relation.addProperty("clientServiceNo", str(client, "cardNo"));
        relation.addProperty("createTimeShow", now());
        relation.addProperty("rewardHandling", 0);
        relation.addProperty("profileToShow", str(client, "name").isEmpty() ? str(client, "cardNo") : str(client, "name"));
        list("inviteRelations").add(relation);
        client.addProperty("inviteBy", str(owner, "inviteCode"));
        return all(relation, "The inviter is set");
    }

    private JsonObject myInviteClients(Req r) {
        JsonObject card = requireCardNo(r.get("curServiceNo"));
        return page(newestFirst("inviteRelations", "ownerServiceNo", str(card, "cardNo")), r);
    }

    // ---------------------------------------------------------------- messages

    private JsonObject queryMsgs(Req r) {
        List<JsonObject> messages = new ArrayList<>();
        for (JsonObject message : newestFirst("messages", "phoneCardId", r.get("phoneCardId"))) {
            messages.add(without(message, "phoneCardId"));
        }
        return page(messages, r);
    }

    private JsonObject markHadRead(Req r) {
        JsonObject message = find("messages", "id", r.get("appMsgId"));
        if (message == null) throw new Refusal("This message does not exist");
        message.addProperty("readStatus", 20);
        return done("");
    }

    private JsonObject countUnread(Req r) {
        int unread = 0;
        for (JsonObject message : newestFirst("messages", "phoneCardId", r.get("phoneCardId"))) {
            if (num(message, "readStatus") != 20) unread++;
        }
        return all(new JsonPrimitive(unread), "");
    }

    // ---------------------------------------------------------------- home, products, FAQ

    private JsonObject versionCheck(Req r) {
        String current = r.need("currentVersion", "The current version is missing");
        JsonObject version = state.getAsJsonObject("version");
        JsonObject obj = new JsonObject();
        obj.addProperty("needUpdate", compareVersions(current, str(version, "latestVersion")) < 0);
        obj.addProperty("isForceUpdate", compareVersions(current, str(version, "minVersion")) < 0);
        obj.addProperty("tipTitle", str(version, "tipTitle"));
        obj.addProperty("tipContent", str(version, "tipContent"));
        return ok(obj);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** Products of the second category if given, else of the first category's sub-categories, else all. */
    private JsonObject queryProducts(Req r) {
        List<String> subCategories = new ArrayList<>();
        if (!r.get("secondCategoryId").isEmpty()) {
            subCategories.add(r.get("secondCategoryId"));
        } else if (!r.get("firstCategoryId").isEmpty()) {
            JsonObject first = find("categories", "categoryId", r.get("firstCategoryId"));
            if (first != null) {
                for (JsonElement sub : first.getAsJsonArray("subCategory")) {
                    subCategories.add(str(sub, "categoryId"));
                }
            }
        }
        boolean filter = !r.get("secondCategoryId").isEmpty() || !r.get("firstCategoryId").isEmpty();
        JsonArray products = new JsonArray();
        for (JsonElement product : list("products")) {
            if (!filter || subCategories.contains(str(product, "subCategoryId"))) products.add(product);
        }
        return ok(products);
    }

    private JsonObject qaContent(Req r) {
        String qaId = r.need("qaId", "This question does not exist");
        for (JsonElement category : list("faqs")) {
            for (JsonElement sub : category.getAsJsonObject().getAsJsonArray("subCategory")) {
                for (JsonElement qa : sub.getAsJsonObject().getAsJsonArray("faqQas")) {
                    if (str(qa, "id").equals(qaId)) {
                        JsonObject obj = new JsonObject();
                        obj.addProperty("qaTitle", str(qa, "title"));
                        obj.addProperty("content", str(state.get("faqAnswers"), qaId));
                        return ok(obj);
                    }
                }
            }
        }
        throw new Refusal("This question does not exist");
    }

    // ---------------------------------------------------------------- plans and pack orders

    private JsonObject phonePlans(Req r) {
        JsonObject card = requireCardNo(r.need("phoneNo", "Please enter the contact number"));
        JsonObject usage = usage(card);
        JsonObject plan = plan(str(card, "currentPlanId"));
        JsonObject obj = new JsonObject();
        obj.addProperty("dataConsumed", volume(num(usage, "total_volume") - num(usage, "remain_volume")));
        obj.add("taoCanDetail", usage);
        obj.add("kvDescShow", plan == null ? new JsonArray() : plan.get("kvDescShow"));
        return ok(obj);
    }

    private JsonObject cardDetail(Req r) {
        JsonObject card = find("cards", "id", r.get("phoneCardId"));
        if (card == null) card = requireCardNo(r.get("phoneNo"));
        JsonObject obj = usage(card);
        obj.addProperty("inviteCode", str(card, "inviteCode"));
        obj.addProperty("inviteCodeContent", str(card, "inviteCodeContent"));
        return ok(obj);
    }

    /** Creates an unpaid pack order of a plan for a service number (PlanPayBean: its id). */
    private JsonObject payPlans(Req r) {
        JsonObject card = requireCardNo(r.need("phoneNo", "Please enter the contact number"));
        JsonObject plan = requirePlan(r.get("sourcePlanId"));
        JsonObject order = new JsonObject();
        int id = nextId();
        order.addProperty("id", id);
        order.addProperty("orderNo", "P" + id);
        order.addProperty("orderName", str(plan, "plansName"));
        order.addProperty("phoneCardId", num(card, "id"));
        order.addProperty("phoneCardNo", str(card, "cardNo"));
        order.addProperty("sourcePlanId", num(plan, "id"));
        order.addProperty("sourcePlanGaugeShow", str(plan, "sourcePlanGaugeShow"));
        order.addProperty("amount", num(plan, "price"));
        order.addProperty("amountShow", str(plan, "priceShow"));
        order.addProperty("createTimeShow", now());
        unpaid(order);
        order.addProperty("paidTime", "");
        order.addProperty("validDate", "");
        order.addProperty("validDateShow", "");
        list("packOrders").add(order);
        return ok(order);
    }

    private JsonObject queryPackOrders(Req r) {
        return page(newestFirst("packOrders", "phoneCardId", r.get("phoneCardId")), r);
    }

    private JsonObject packOrderDetail(Req r) {
        JsonObject order = find("packOrders", "id", r.get("packOrderId"));
        if (order == null) throw new Refusal("This order does not exist");
        JsonObject obj = new JsonObject();
        obj.add("order", order);
        obj.add("plans", requirePlan(str(order, "sourcePlanId")));
        return ok(obj);
    }

    /** PayTypeBean for an unpaid order; options paid at once (from the balance) only for pack orders. */
    private JsonObject payments(JsonObject order, boolean withBalance) {
        JsonArray payments = new JsonArray();
        for (JsonElement payment : list("payments")) {
            if (withBalance || !payment.getAsJsonObject().has("atOnce")) {
                payments.add(without(payment.getAsJsonObject(), "atOnce"));
            }
        }
        JsonObject obj = new JsonObject();
        obj.add("payments", payments);
        return ok(obj);
    }

    /** Pays a pack order: from the card's balance at once, or through the pay page (PayTargetBean). */
    private JsonObject orderPay(Req r) {
        JsonObject order = requireUnpaid("packOrders", r.get("packOrderId"));
        JsonObject payment = payment(r.get("payId"));
        JsonObject obj = new JsonObject();
        if (payment.has("atOnce")) {
            JsonObject card = requireCard(str(order, "phoneCardId"));
            int balance = num(card, "balanceAmount");
            if (balance < num(order, "amount")) throw new Refusal("Insufficient balance: " + money(balance));
            card.addProperty("balanceAmount", balance - num(order, "amount"));
            markPaid(order);
            obj.addProperty("paySuccess", true);
            obj.addProperty("successMsg", "Payment successful");
            return all(obj, "Payment successful");
        }
        obj.addProperty("paySuccess", false);
        obj.addProperty("payUrl", payUrl(r, order));
        return all(obj, "");
    }

    private static String payUrl(Req r, JsonObject order) {
        return r.base + "pay?orderNo=" + str(order, "orderNo");
    }

    // ---------------------------------------------------------------- recharge

    /** Creates an unpaid recharge of a service number (RechargePayBean: its id). */
    private JsonObject recharge(Req r) {
        JsonObject card = requireCardNo(r.need("phoneNo", "Please enter the phone number"));
        int amount = r.num("amount", 0);
        if (amount <= 0) throw new Refusal("Please choose an amount");
        JsonObject order = new JsonObject();
        int id = nextId();
        order.addProperty("id", id);
        order.addProperty("orderNo", "R" + id);
        order.addProperty("phoneCardId", num(card, "id"));
        order.addProperty("phoneNo", str(card, "cardNo"));
        order.addProperty("amount", amount);
        order.addProperty("amountShow", money(amount));
        order.addProperty("createTimeShow", now());
        unpaid(order);
        list("rechargeOrders").add(order);
        return ok(order);
    }

    /** The pay page URL of a recharge for the chosen payment option (HttpResponse of String). */
    private JsonObject rechargePay(Req r) {
        JsonObject order = requireUnpaid("rechargeOrders", r.get("rechargeOrderId"));
        if (payment(r.get("payId")).has("atOnce")) throw new Refusal("Please choose a payment method");
        return ok(new JsonPrimitive(payUrl(r, order)));
    }

    /** The pay page URL of an unpaid recharge from the records (PayBean). */
    private JsonObject payRecharge(Req r) {
        JsonObject order = requireUnpaid("rechargeOrders", r.get("orderId"));
        JsonObject obj = new JsonObject();
        obj.addProperty("payUrl", payUrl(r, order));
        return ok(obj);
    }

    private JsonObject queryRechargeRecord(Req r) {
        JsonObject card = requireCardNo(r.need("phoneNo", "Please enter the phone number"));
        return page(newestFirst("rechargeOrders", "phoneNo", str(card, "cardNo")), r);
    }

    // ---------------------------------------------------------------- SIM home delivery

    private JsonObject sendApplyCode(Req r) {
        String phone = r.need("phoneNo", "Please enter contact number");
        String code = code();
        state.getAsJsonObject("applyCodes").addProperty(phone, code);
        note("Apply code for " + phone + ": " + code, true);
        return done("The verification code has been sent to " + phone);
    }

    private JsonObject verifyApplyCode(Req r) {
        String phone = r.need("phoneNo", "Please enter contact number");
        String code = r.need("code", "Please enter the verification code");
        JsonObject codes = state.getAsJsonObject("applyCodes");
        if (!codes.has(phone) || !codes.get(phone).getAsString().equals(code)) {
            throw new Refusal("The verification code is wrong");
        }
        codes.remove(phone);
        return done("Verified");
    }

    private JsonObject addApply(Req r) {
        JsonObject apply = new JsonObject();
        int id = nextId();
        apply.addProperty("id", id);
        apply.addProperty("phoneNo", r.need("phoneNo", "Please enter contact number"));
        apply.addProperty("email", r.need("email", "Please input Contact Email"));
        apply.addProperty("name", r.need("name", "Please input Your Name"));
        apply.addProperty("IDNO", r.need("IDNO", "Please input National ID"));
        apply.addProperty("birthday", r.get("birthday"));
        String type = r.get("deliveryType");
        if (!"10".equals(type) && !"20".equals(type)) throw new Refusal("Please select Card Delivery Method");
        apply.addProperty("deliveryType", type);
        apply.addProperty("deliveryTypeShow", "10".equals(type) ? "Home Delivery" : "Store Pickup");
        apply.addProperty("shippingAddress", r.need("shippingAddress", "Please input Shipping Address"));
        apply.addProperty("createTimeShow", now());
        list("applies").add(apply);
        return done("Your application has been submitted");
    }

    private JsonObject queryApplyRecord(Req r) {
        JsonArray records = new JsonArray();
        for (JsonObject apply : newestFirst("applies", "phoneNo", r.need("phoneNo", "Please enter contact number"))) {
            records.add(apply);
        }
        return ok(records);
    }

    // ---------------------------------------------------------------- pay page

    /** GET: the order and a Pay button; POST: pays it and calls the app's bridge. */
    private String payPage(Req r, boolean post) {
        String orderNo = r.get("orderNo");
        JsonObject order = find("packOrders", "orderNo", orderNo);
        if (order == null) order = find("rechargeOrders", "orderNo", orderNo);
        if (order == null) return html("<p>There is no order " + escape(orderNo) + ".</p>");
        String title = str(order, order.has("orderName") ? "orderName" : "phoneNo");
        String summary = "<h3>Order " + escape(orderNo) + "</h3><p>" + escape(title) + "</p><p>"
                + escape(str(order, "amountShow")) + "</p>";
        if (!order.get("canPay").getAsBoolean()) return html(summary + "<p>This order is paid.</p>");
        if (post) {
            markPaid(order);
            return html(summary + "<p>Payment successful.</p>"
                    + "<script>window.Android && Android.payComplete();</script>");
        }
        return html(summary + "<form method=\"post\" action=\"/pay\">"
                + "<input type=\"hidden\" name=\"orderNo\" value=\"" + escape(orderNo) + "\">"
                + "<button type=\"submit\">Pay</button></form>");
    }

    private static String html(String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>Pay</title></head><body>"
                + body + "</body></html>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
