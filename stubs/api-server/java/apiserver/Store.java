/*
 * Stand-in for the app's REST API server: the state it holds in memory, seeded from
 * apiserver/seed.json, and the work behind each system/api/*.php call. Not the real server.
 * Answers use the JSON keys of the app's model classes (network/models), in the language that
 * "lang" asks for: "en" English, anything else Arabic. Seed entries keep both languages as
 * key_ar / key_en and are answered as key.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Predicate;

final class Store {

    private final String base;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final JsonObject about;
    private final JsonObject info;
    /** Uploaded images by their path on this server, e.g. "uploads/1003-car.jpg". */
    private final Map<String, byte[]> files = new HashMap<>();
    /** Ids of records made at run time; seed ids stay below it. */
    private int lastId = 1000;

    Store(String base) {
        this.base = base;
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonElement row : e.getValue().getAsJsonArray()) table(e.getKey()).add(row.getAsJsonObject());
            }
        }
        about = seed.getAsJsonObject("about");
        info = seed.getAsJsonObject("info");
    }

    synchronized byte[] file(String path) {
        return files.get(path);
    }

    /** Runs one call; null when there is no such call. */
    synchronized Object call(String name, Map<String, String> p, List<Map.Entry<String, byte[]>> uploads) {
        String lang = p.get("lang");
        switch (name) {
            case "login.php": return login(p);
            case "registerations.php": return register(p);
            case "check-number-exist.php": return checkNumber(p);
            case "update_pass.php": return updatePassword(p);
            case "client_update.php": return updateClient(p);
            case "get-lookUp.php": return lookup(lang, p.get("country_id"));
            case "get-home.php": return home(lang, p.get("country_id"));
            case "get-agencies.php": return agencies(lang, p.get("type"), p.get("country_id"));
            case "get-brands-by-agency-type-id.php": return brands(lang, p.get("type"), p.get("agency_id"));
            case "get-ads-by-parent-category-id.php":
                return ads(lang, ad -> same(p.get("parent_category_id"), ad, "parent_category_id")
                        && sameType(p.get("type"), ad) && same(p.get("country_id"), ad, "country_id"));
            case "get-ads-by-brand-agency-type-id.php":
                return ads(lang, ad -> same(p.get("agency_id"), ad, "agency_id") && same(p.get("brand_id"), ad, "brand_id")
                        && sameType(p.get("type"), ad) && same(p.get("country_id"), ad, "country_id"));
            case "get-ads-by-car-and-agency-id.php":
                return ads(lang, ad -> same(p.get("car_id"), ad, "car_id") && same(p.get("agency_id"), ad, "agency_id"));
            case "get-my-ads.php": return myAds(lang, p.get("client_id"));
            case "search-advertise.php": return search(p);
            case "add-advertise.php": return saveAd(p, uploads, newAd(p));
            case "update-advertise.php": return saveAd(p, uploads, find("ads", p.get("advertise_id")));
            case "delete-advertise.php": return deleteAd(p);
            case "add-advertise-view.php": return count(p, "views");
            case "add-advertise-call.php": return count(p, "calls");
            case "add-advertise-message.php": return count(p, "messages");
            case "add-advertise-whatsapp.php": return count(p, "whatsapp");
            case "add-to-fav.php": return addFavourite(p);
            case "delete-fav.php": return removeFavourite(p);
            case "get-client-fav.php": return favourites(lang, p.get("client_id"));
            case "add-chat.php": return addChat(p);
            case "get-chat.php": return chat(p);
            case "get-chats-users.php": return chatUsers(p);
            case "get-ads-chats.php": return adsWithChats(lang, p.get("client_id"));
            case "request-offer.php": return requestOffer(p);
            case "get-notify.php": return notifications(lang, p.get("client_id"));
            case "add-complaint.php": return complaint(p);
            case "add-request-car.php": return rentRequest(p);
            case "get_about.php": return aboutText(lang);
            case "app_info.php": return appInfo(lang);
            default: return null;
        }
    }

    // ---- clients ----

    /**
     * Sign-up and login send the phone as typed ("33001122"), while forgot password
     * (check-number-exist) and the password update send "+973" and the number ("+97333001122"):
     * both are the same number, so phones are always matched in this form, without a leading
     * +973 or 00973 and without spaces.
     */
    private static String phone(String phone) {
        String p = phone == null ? "" : phone.replaceAll("[\\s-]", "");
        if (p.startsWith("00973")) return p.substring(5);
        return p.startsWith("+973") ? p.substring(4) : p;
    }

    private JsonObject clientByPhone(String phone) {
        String wanted = phone(phone);
        for (JsonObject c : table("clients")) {
            if (!wanted.isEmpty() && wanted.equals(phone(s(c, "phone")))) return c;
        }
        return null;
    }

    private JsonObject client(JsonObject c, String lang) {
        JsonObject r = out(c, lang);
        r.addProperty("country_name", name("countries", s(c, "country_id"), lang));
        return r;
    }

    private JsonObject login(Map<String, String> p) {
        String lang = p.get("lang");
        JsonObject c = clientByPhone(p.get("phone"));
        if (c == null || !s(c, "password").equals(p.get("password"))) {
            return fail(tr(lang, "رقم الهاتف أو كلمة المرور غير صحيحة", "Wrong phone number or password"));
        }
        c.addProperty("device_token", p.get("device_token"));
        c.addProperty("type", p.get("type"));
        JsonObject r = ok(tr(lang, "تم تسجيل الدخول", "Logged in"));
        r.add("client", client(c, lang));
        return r;
    }

    private JsonObject register(Map<String, String> p) {
        String lang = p.get("lang");
        if (phone(p.get("phone")).isEmpty() || empty(p.get("password"))) {
            return fail(tr(lang, "أدخل رقم الهاتف وكلمة المرور", "Enter the phone number and password"));
        }
        if (clientByPhone(p.get("phone")) != null) {
            return fail(tr(lang, "رقم الهاتف مسجل من قبل", "This phone number is already registered"));
        }
        JsonObject c = record("clients");
        for (String key : new String[]{"name", "email", "phone", "password", "country_id", "type"}) {
            c.addProperty(key, p.get(key));
        }
        JsonObject r = ok(tr(lang, "تم التسجيل", "Registered"));
        r.add("client", client(c, lang));
        return r;
    }

    private JsonObject checkNumber(Map<String, String> p) {
        JsonObject c = clientByPhone(p.get("phone"));
        if (c == null) return fail(tr(p.get("lang"), "رقم الهاتف غير مسجل", "This phone number is not registered"));
        JsonObject r = ok(null);
        r.addProperty("client_id", s(c, "id"));
        return r;
    }

    private JsonObject updatePassword(Map<String, String> p) {
        String lang = p.get("lang");
        JsonObject c = find("clients", p.get("client_id"));
        if (c == null) c = clientByPhone(p.get("phone"));
        if (c == null) return fail(tr(lang, "رقم الهاتف غير مسجل", "This phone number is not registered"));
        if (empty(p.get("password"))) return fail(tr(lang, "أدخل كلمة المرور", "Enter the password"));
        c.addProperty("password", p.get("password"));
        return ok(tr(lang, "تم تغيير كلمة المرور", "Password changed"));
    }

    private JsonObject updateClient(Map<String, String> p) {
        String lang = p.get("lang");
        JsonObject c = find("clients", p.get("client_id"));
        if (c == null) return fail(tr(lang, "المستخدم غير موجود", "No such client"));
        JsonObject other = clientByPhone(p.get("phone"));
        if (other != null && other != c) {
            return fail(tr(lang, "رقم الهاتف مسجل من قبل", "This phone number is already registered"));
        }
        for (String key : new String[]{"name", "email", "phone", "password"}) {
            if (p.get(key) != null) c.addProperty(key, p.get(key));
        }
        return ok(tr(lang, "تم تحديث البيانات", "Profile updated"));
    }

    // ---- lookups and pages ----

    private JsonObject lookup(String lang, String countryId) {
        JsonObject r = ok(null);
        r.add("countries", list("countries", lang, o -> true));
        r.add("regions", list("regions", lang, o -> same(countryId, o, "country_id")));
        r.add("parent_categories", list("categories", lang, o -> true));
        r.add("agencies", list("agencies", lang, o -> same(countryId, o, "country_id")));
        r.add("brands", list("brands", lang, o -> true));
        r.add("models", list("models", lang, o -> true));
        r.add("colors", list("colors", lang, o -> true));
        r.add("case_type", list("case_types", lang, o -> true));
        r.add("driving_way", list("driving_ways", lang, o -> true));
        r.add("payMent_method", list("payment_methods", lang, o -> true));
        r.add("capacity", list("capacities", lang, o -> true));
        return r;
    }

    private JsonObject home(String lang, String countryId) {
        JsonObject r = ok(null);
        r.add("parent_categories", list("categories", lang, o -> true));
        r.add("sliders", list("sliders", lang, o -> same(countryId, o, "country_id")));
        r.add("links", list("links", lang, o -> true));
        return r;
    }

    private JsonObject agencies(String lang, String type, String countryId) {
        JsonObject r = ok(null);
        r.add("agencies", list("agencies", lang, o -> same(type, o, "type") && same(countryId, o, "country_id")));
        return r;
    }

    /** The brands that an agency of that type deals in. */
    private JsonObject brands(String lang, String type, String agencyId) {
        JsonObject agency = find("agencies", agencyId);
        JsonObject r = ok(null);
        r.add("brands", list("brands", lang, o -> agency != null && same(type, agency, "type")
                && agency.getAsJsonArray("brand_ids").contains(o.get("id"))));
        return r;
    }

    private JsonObject aboutText(String lang) {
        JsonObject r = ok(null);
        JsonArray items = new JsonArray();
        items.add(out(about, lang));
        r.add("about", items);
        return r;
    }

    private JsonObject appInfo(String lang) {
        JsonObject r = ok(null);
        r.add("info", out(info, lang));
        return r;
    }

    // ---- ads ----

    private JsonObject ads(String lang, Predicate<JsonObject> filter) {
        JsonArray ads = new JsonArray();
        for (JsonObject ad : table("ads")) if (filter.test(ad)) ads.add(item(ad, lang));
        JsonObject r = ok(null);
        r.add("ads", ads);
        return r;
    }

    /** An ad as the app's Item reads it: one title and description, names of the looked-up ids. */
    private JsonObject item(JsonObject ad, String lang) {
        JsonObject r = out(ad, lang);
        r.add("images", outAll(ad.getAsJsonArray("images"), lang));
        r.addProperty("car_id_value", name("models", s(ad, "car_id"), lang));
        r.addProperty("capacity_id_value", name("capacities", s(ad, "capacity_id"), lang));
        r.addProperty("payment_method_value", name("payment_methods", s(ad, "payment_method"), lang));
        r.addProperty("case_type_value", name("case_types", s(ad, "case_type"), lang));
        r.addProperty("color_value", name("colors", s(ad, "color"), lang));
        r.addProperty("driving_way_value", name("driving_ways", s(ad, "driving_way"), lang));
        r.addProperty("brand_name", name("brands", s(ad, "brand_id"), lang));
        JsonObject category = find("categories", s(ad, "parent_category_id"));
        r.addProperty("parent_catgeory_type", category == null ? null : s(category, "type"));
        JsonObject agency = find("agencies", s(ad, "agency_id"));
        if (agency != null) r.add("agency_info", out(agency, lang));
        JsonObject owner = find("clients", s(ad, "client_id"));
        JsonArray clientInfo = new JsonArray();
        if (owner != null) {
            JsonObject ci = new JsonObject();
            ci.addProperty("id", s(owner, "id"));
            ci.addProperty("client_name", s(owner, "name"));
            ci.addProperty("phone", s(owner, "phone"));
            clientInfo.add(ci);
        }
        r.add("client_info", clientInfo);
        return r;
    }

    /** The client's ads, each in a list of its own. */
    private JsonObject myAds(String lang, String clientId) {
        JsonArray ads = new JsonArray();
        for (JsonObject ad : table("ads")) {
            if (clientId != null && clientId.equals(s(ad, "client_id"))) {
                JsonArray group = new JsonArray();
                group.add(item(ad, lang));
                ads.add(group);
            }
        }
        JsonObject r = ok(null);
        r.add("ads", ads);
        return r;
    }

    private JsonObject newAd(Map<String, String> p) {
        if (find("clients", p.get("client_id")) == null || find("categories", p.get("parent_category_id")) == null) {
            return null;
        }
        JsonObject ad = record("ads");
        ad.addProperty("client_id", p.get("client_id"));
        ad.addProperty("country_id", p.get("country_id"));
        ad.addProperty("status", "1");
        for (String key : new String[]{"views", "calls", "messages", "whatsapp"}) ad.addProperty(key, "0");
        ad.add("images", new JsonArray());
        return ad;
    }

    /** Adds (ad made by newAd) or updates an ad from its multipart parts; parts left out keep their value. */
    private JsonObject saveAd(Map<String, String> p, List<Map.Entry<String, byte[]>> uploads, JsonObject ad) {
        String lang = p.get("lang");
        if (ad == null || !ad.get("client_id").getAsString().equals(p.getOrDefault("client_id", s(ad, "client_id")))) {
            return fail(tr(lang, "تعذر حفظ الإعلان", "The ad could not be saved"));
        }
        for (String key : new String[]{"region_id", "title_en", "parent_category_id", "price", "driving_way",
                "payment_method", "case_type", "color", "car_id", "capacity_id", "year", "killo_meters_from",
                "kill_meters_to", "description_en", "phone_number", "agency_id", "brand_id"}) {
            if (p.get(key) != null) ad.addProperty(key, p.get(key));
        }
        if (p.get("title") != null) ad.addProperty("title_ar", p.get("title"));
        if (p.get("description") != null) ad.addProperty("description_ar", p.get("description"));
        JsonArray images = ad.getAsJsonArray("images");
        // deleted_images: the ids of the ad's images to drop, joined with commas, e.g. "12,15"
        for (String id : p.getOrDefault("deleted_images", "").split(",")) {
            for (int i = images.size() - 1; i >= 0; i--) {
                JsonObject image = images.get(i).getAsJsonObject();
                if (id.trim().equals(s(image, "id"))) {
                    files.remove(s(image, "image"));
                    images.remove(i);
                }
            }
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<String, byte[]> upload : uploads) {
            String id = nextId();
            String fileName = id + "-" + upload.getKey().replaceAll("[^A-Za-z0-9._-]", "_");
            files.put("uploads/" + fileName, upload.getValue());
            JsonObject image = new JsonObject();
            image.addProperty("id", id);
            image.addProperty("advertise_id", s(ad, "id"));
            image.addProperty("image", "uploads/" + fileName);
            image.addProperty("date_added", now());
            images.add(image);
            JsonObject uploaded = new JsonObject();
            uploaded.addProperty("error", false);
            uploaded.addProperty("message", tr(lang, "تم رفع الصورة", "Image uploaded"));
            uploaded.addProperty("file_name", fileName);
            uploaded.addProperty("file_path", base + "uploads/" + fileName);
            result.add(uploaded);
        }
        JsonObject r = ok(tr(lang, "تم حفظ الإعلان", "The ad was saved"));
        r.addProperty("advertise_id", s(ad, "id"));
        r.add("result", result);
        return r;
    }

    private JsonObject deleteAd(Map<String, String> p) {
        JsonObject ad = find("ads", p.get("id"));
        if (ad == null) return fail(tr(p.get("lang"), "الإعلان غير موجود", "No such ad"));
        table("ads").remove(ad);
        for (JsonElement image : ad.getAsJsonArray("images")) files.remove(s(image.getAsJsonObject(), "image"));
        table("favourites").removeIf(f -> s(ad, "id").equals(s(f, "ads_id")));
        return ok(tr(p.get("lang"), "تم حذف الإعلان", "The ad was deleted"));
    }

    /** Counts a view, call, message or WhatsApp contact on the ad. */
    private JsonObject count(Map<String, String> p, String key) {
        JsonObject ad = find("ads", p.get("advertise_id"));
        if (ad == null) return fail(tr(p.get("lang"), "الإعلان غير موجود", "No such ad"));
        ad.addProperty(key, String.valueOf((int) number(s(ad, key), 0) + 1));
        return ok(null);
    }

    /** Every filter given (not empty) must match; the text is looked for in titles and details. */
    private JsonObject search(Map<String, String> p) {
        String lang = p.get("lang");
        Map<String, JsonArray> byCategory = new LinkedHashMap<>();
        for (JsonObject ad : table("ads")) {
            boolean match = true;
            for (String key : new String[]{"region_id", "parent_category_id", "driving_way", "payment_method",
                    "case_type", "color", "car_id", "capacity_id"}) {
                match &= same(p.get(key), ad, key);
            }
            double price = number(s(ad, "price"), 0);
            match &= price >= number(p.get("price_from"), Double.NEGATIVE_INFINITY)
                    && price <= number(p.get("price_to"), Double.POSITIVE_INFINITY);
            String text = p.get("text") == null ? "" : p.get("text").trim().toLowerCase(Locale.ROOT);
            String words = String.join(" ", String.valueOf(s(ad, "title_ar")), String.valueOf(s(ad, "title_en")),
                    String.valueOf(s(ad, "description_ar")), String.valueOf(s(ad, "description_en"))).toLowerCase(Locale.ROOT);
            if (match && words.contains(text)) {
                byCategory.computeIfAbsent(s(ad, "parent_category_id"), k -> new JsonArray()).add(item(ad, lang));
            }
        }
        JsonArray ads = new JsonArray();
        byCategory.values().forEach(ads::add);
        JsonObject r = ok(null);
        r.add("ads", ads);
        return r;
    }

    // ---- favourites ----

    private JsonObject favourite(Map<String, String> p) {
        for (JsonObject f : table("favourites")) {
            if (same(p.get("client_id"), f, "client_id") && same(p.get("ads_id"), f, "ads_id")) return f;
        }
        return null;
    }

    private JsonObject addFavourite(Map<String, String> p) {
        String lang = p.get("lang");
        if (find("clients", p.get("client_id")) == null || find("ads", p.get("ads_id")) == null) {
            return fail(tr(lang, "تعذرت الإضافة إلى المفضلة", "Could not add to favourites"));
        }
        if (favourite(p) == null) {
            JsonObject f = record("favourites");
            f.addProperty("client_id", p.get("client_id"));
            f.addProperty("ads_id", p.get("ads_id"));
        }
        return ok(tr(lang, "تمت الإضافة إلى المفضلة", "Added to favourites"));
    }

    private JsonObject removeFavourite(Map<String, String> p) {
        table("favourites").remove(favourite(p));
        return ok(tr(p.get("lang"), "تم الحذف من المفضلة", "Removed from favourites"));
    }

    private JsonObject favourites(String lang, String clientId) {
        JsonArray favourites = new JsonArray();
        for (JsonObject f : table("favourites")) {
            JsonObject ad = find("ads", s(f, "ads_id"));
            if (ad != null && same(clientId, f, "client_id") && clientId != null) {
                JsonObject r = f.deepCopy();
                JsonArray adsInfo = new JsonArray();
                adsInfo.add(item(ad, lang));
                r.add("ads_info", adsInfo);
                favourites.add(r);
            }
        }
        JsonObject r = ok(null);
        r.add("ads_fav", favourites);
        return r;
    }

    // ---- chats, offers, notifications ----

    private JsonObject addChat(Map<String, String> p) {
        String lang = p.get("lang");
        JsonObject ad = find("ads", p.get("ads_id"));
        if (ad == null || empty(p.get("message")) || empty(p.get("client_id_from")) || empty(p.get("client_id_to"))) {
            return fail(tr(lang, "تعذر إرسال الرسالة", "The message could not be sent"));
        }
        JsonObject m = record("chats");
        for (String key : new String[]{"ads_id", "client_id_from", "client_id_to", "message"}) m.addProperty(key, p.get(key));
        if (!s(ad, "client_id").equals(p.get("client_id_from"))) {
            notify(s(ad, "client_id"), "رسالة جديدة عن إعلانك: " + s(ad, "title_ar"),
                    "New message about your ad: " + s(ad, "title_en"), ad);
        }
        JsonObject r = ok(tr(lang, "تم إرسال الرسالة", "Message sent"));
        r.add("chat", m.deepCopy());
        return r;
    }

    /** The messages about an ad between two clients, whoever wrote them, oldest first. */
    private JsonObject chat(Map<String, String> p) {
        String a = p.get("client_id");
        String b = p.get("client_id_two");
        JsonArray messages = new JsonArray();
        for (JsonObject m : table("chats")) {
            String from = s(m, "client_id_from");
            String to = s(m, "client_id_to");
            if (same(p.get("ads_id"), m, "ads_id") && (from.equals(a) && to.equals(b) || from.equals(b) && to.equals(a))) {
                messages.add(m.deepCopy());
            }
        }
        JsonObject r = ok(null);
        r.add("chat", messages);
        return r;
    }

    /** The other clients in the chats of an ad, each with the last message and their name. */
    private JsonObject chatUsers(Map<String, String> p) {
        String me = p.get("client_id");
        Map<String, JsonObject> last = new LinkedHashMap<>();
        for (JsonObject m : table("chats")) {
            String from = s(m, "client_id_from");
            String to = s(m, "client_id_to");
            if (same(p.get("ads_id"), m, "ads_id") && (from.equals(me) || to.equals(me))) {
                String other = from.equals(me) ? to : from;
                JsonObject user = m.deepCopy();
                user.addProperty("client_name", s(find("clients", other), "name"));
                last.remove(other);
                last.put(other, user);
            }
        }
        JsonArray users = new JsonArray();
        last.values().forEach(users::add);
        JsonObject r = ok(null);
        r.add("chat_user", users);
        return r;
    }

    /** The ads on which a client has chats (as owner or writer), each with its last message. */
    private JsonObject adsWithChats(String lang, String clientId) {
        Map<String, JsonObject> last = new LinkedHashMap<>();
        for (JsonObject m : table("chats")) {
            JsonObject ad = find("ads", s(m, "ads_id"));
            if (ad != null && clientId != null && (same(clientId, m, "client_id_from") || same(clientId, m, "client_id_to"))) {
                JsonObject chat = m.deepCopy();
                JsonArray adsInfo = new JsonArray();
                adsInfo.add(item(ad, lang));
                chat.add("ads_info", adsInfo);
                last.remove(s(m, "ads_id"));
                last.put(s(m, "ads_id"), chat);
            }
        }
        JsonArray chats = new JsonArray();
        last.values().forEach(chats::add);
        JsonObject r = ok(null);
        r.add("chats", chats);
        return r;
    }

    private JsonObject requestOffer(Map<String, String> p) {
        String lang = p.get("lang");
        JsonObject ad = find("ads", p.get("ads_id"));
        JsonObject c = find("clients", p.get("client_id"));
        if (ad == null || c == null) return fail(tr(lang, "تعذر إرسال الطلب", "The request could not be sent"));
        JsonObject offer = record("offers");
        offer.addProperty("client_id", p.get("client_id"));
        offer.addProperty("ads_id", p.get("ads_id"));
        notify(s(ad, "client_id"), s(c, "name") + " يطلب عرض سعر على إعلانك: " + s(ad, "title_ar"),
                s(c, "name") + " requests an offer on your ad: " + s(ad, "title_en"), ad);
        return ok(tr(lang, "تم إرسال طلب عرض السعر", "Your offer request was sent"));
    }

    private void notify(String clientId, String textAr, String textEn, JsonObject ad) {
        JsonObject n = record("notifications");
        n.addProperty("client_id", clientId);
        n.addProperty("ads_id", s(ad, "id"));
        n.addProperty("text_ar", textAr);
        n.addProperty("text_en", textEn);
    }

    /** A client's notifications, newest first. */
    private JsonObject notifications(String lang, String clientId) {
        JsonArray list = new JsonArray();
        List<JsonObject> all = table("notifications");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject n = all.get(i);
            if (clientId != null && same(clientId, n, "client_id")) {
                JsonObject item = out(n, lang);
                item.addProperty("date", s(n, "date_added"));
                list.add(item);
            }
        }
        JsonObject r = ok(null);
        r.add("notifications", list);
        return r;
    }

    private JsonObject complaint(Map<String, String> p) {
        String lang = p.get("lang");
        if (empty(p.get("message"))) return fail(tr(lang, "اكتب رسالتك", "Write your message"));
        JsonObject complaint = record("complaints");
        complaint.addProperty("client_id", p.get("client_id"));
        complaint.addProperty("message", p.get("message"));
        return ok(tr(lang, "شكراً لك، تم استلام رسالتك", "Thank you, your message was received"));
    }

    /** A rent cars request; its body is a LoginRequest, so the client is found by its phone. */
    private JsonObject rentRequest(Map<String, String> p) {
        if (empty(p.get("phone"))) return fail(tr(p.get("lang"), "اكتب رقم هاتفك", "Write your phone number"));
        JsonObject request = record("rent_requests");
        p.forEach(request::addProperty);
        request.remove("password");
        JsonObject c = clientByPhone(p.get("phone"));
        request.addProperty("client_id", c == null ? null : s(c, "id"));
        return ok(tr(p.get("lang"), "تم إرسال طلبك", "Your request was sent"));
    }

    // ---- helpers ----

    private List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private String nextId() {
        return String.valueOf(++lastId);
    }

    /** A new row in a table, with its id and date. */
    private JsonObject record(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId());
        o.addProperty("date_added", now());
        table(name).add(o);
        return o;
    }

    private JsonObject find(String name, String id) {
        for (JsonObject o : table(name)) if (id != null && id.equals(s(o, "id"))) return o;
        return null;
    }

    private String name(String table, String id, String lang) {
        JsonObject o = find(table, id);
        return o == null ? null : s(o, "en".equals(lang) ? "name_en" : "name_ar");
    }

    /** A row as answered: key_ar / key_en become key in the language, image paths full URLs. */
    private JsonObject out(JsonObject o, String lang) {
        JsonObject r = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            String key = e.getKey();
            JsonElement value = e.getValue();
            if (key.endsWith("_ar") || key.endsWith("_en")) {
                if (key.endsWith("en".equals(lang) ? "_en" : "_ar")) r.add(key.substring(0, key.length() - 3), value);
            } else if (value.isJsonPrimitive() && value.getAsString().matches("(images|uploads)/.*")) {
                r.addProperty(key, base + value.getAsString());
            } else {
                r.add(key, value.deepCopy());
            }
        }
        return r;
    }

    private JsonArray outAll(JsonArray rows, String lang) {
        JsonArray r = new JsonArray();
        for (JsonElement row : rows) r.add(out(row.getAsJsonObject(), lang));
        return r;
    }

    private JsonArray list(String table, String lang, Predicate<JsonObject> filter) {
        JsonArray r = new JsonArray();
        for (JsonObject o : table(table)) if (filter.test(o)) r.add(out(o, lang));
        return r;
    }

    /** An empty or missing filter value matches everything. */
    private static boolean same(String wanted, JsonObject o, String key) {
        return empty(wanted) || wanted.equals(s(o, key));
    }

    private boolean sameType(String type, JsonObject ad) {
        JsonObject category = find("categories", s(ad, "parent_category_id"));
        return empty(type) || category != null && type.equals(s(category, "type"));
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static double number(String s, double otherwise) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static String tr(String lang, String ar, String en) {
        return "en".equals(lang) ? en : ar;
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("Africa/Cairo"));
        return format.format(new Date());
    }

    static JsonObject ok(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("success", 1);
        if (message != null) r.addProperty("message", message);
        return r;
    }

    static JsonObject fail(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("success", 0);
        r.addProperty("message", message);
        return r;
    }
}
