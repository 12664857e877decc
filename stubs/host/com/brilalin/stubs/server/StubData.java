// Part of a small replacement server for the app's backend, written for tests and for starting the
// app by hand: the data read from the data file (stubs/data/server-data.json) and the replies
// computed from it, as JSON values and as the app's binary stream blocks.
package com.brilalin.stubs.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

@SuppressWarnings("unchecked")
public class StubData {
    final Map<String, Object> d;

    StubData(Map<String, Object> data) {
        d = data;
    }

    // ---- small accessors ----
    static Map<String, Object> m(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    static List<Object> l(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    static List<Map<String, Object>> maps(Object o) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Object x : l(o)) r.add(m(x));
        return r;
    }

    /** An int from a JSON number or a numeric string; -1 when missing or not a number. */
    static int i(Object o) {
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            return Integer.parseInt(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String s(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) r.put((String) kv[k], kv[k + 1]);
        return r;
    }

    List<Map<String, Object>> list(String key) {
        return maps(d.get(key));
    }

    Map<String, Object> byId(String key, int id) {
        return list(key).stream().filter(x -> i(x.get("id")) == id).findFirst().orElse(null);
    }

    String serverDate() {
        return d.get("serverDate") != null ? s(d.get("serverDate")) : LocalDate.now().toString();
    }

    // ---- users, routes and shops ----
    Map<String, Object> userByCode(String code) {
        return list("users").stream().filter(u -> s(u.get("code")).equalsIgnoreCase(code.trim()) && !code.isBlank())
                .findFirst().orElse(null);
    }

    Map<String, Object> user(Object id) {
        return byId("users", i(id));
    }

    List<Map<String, Object>> merchandisersOf(Map<String, Object> sup) {
        return list("users").stream().filter(u -> i(u.get("supervisorId")) == i(sup.get("id"))).collect(Collectors.toList());
    }

    /** The routes a user works: a merchandiser's own routes, a supervisor's merchandisers' routes. */
    List<Map<String, Object>> routesOf(Map<String, Object> user, String reviewType) {
        List<Integer> ids = new ArrayList<>();
        ids.add(i(user.get("id")));
        merchandisersOf(user).forEach(x -> ids.add(i(x.get("id"))));
        return list("routes").stream().filter(r -> ids.contains(i(r.get("merchandiserId"))))
                .filter(r -> reviewType == null || !r.containsKey("reviewTypes") || l(r.get("reviewTypes")).contains(reviewType))
                .collect(Collectors.toList());
    }

    List<Map<String, Object>> shopsOf(Map<String, Object> route) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Object id : l(route.get("shops"))) if (byId("shops", i(id)) != null) r.add(byId("shops", i(id)));
        return r;
    }

    /** Shops of the binary /app/loadShops: a route of a merchandiser, or a list type for a user. */
    List<Map<String, Object>> shopsFor(String type, int userId, int routeId) {
        Map<String, Object> u = user(userId);
        if (u == null) return new ArrayList<>();
        List<Map<String, Object>> r = new ArrayList<>();
        if (routeId != Integer.MIN_VALUE) {
            for (Map<String, Object> route : routesOf(u, type)) if (i(route.get("id")) == routeId) r.addAll(shopsOf(route));
        } else if (type.equals("UNVISITED")) {
            for (Map<String, Object> route : routesOf(u, null))
                for (Map<String, Object> shop : shopsOf(route)) if (!"Y".equals(shop.get("visited")) && !r.contains(shop)) r.add(shop);
        } else {
            for (Map<String, Object> shop : list("shops"))
                if (type.equals(shop.get("kind")) && i(shop.get("supervisorId")) == userId) r.add(shop);
        }
        return r;
    }

    // ---- JSON replies ----
    Map<String, Object> loginJson(Map<String, Object> u) {
        Map<String, Object> r = obj("id", u.get("id"), "code", u.get("code"), "name", u.get("name"), "phone", u.get("phone"),
                "region", u.get("region"), "type", u.get("type"), "projectType", u.get("projectType"), "date", serverDate());
        List<Object> routes = new ArrayList<>();
        for (Map<String, Object> route : list("routes")) {
            if (i(route.get("merchandiserId")) != i(u.get("id"))) continue;
            Map<String, Object> rj = routeJson(route);
            rj.put("shopList", shopsOf(route).stream().map(this::shopJson).collect(Collectors.toList()));
            routes.add(rj);
        }
        r.put("routeList", routes);
        r.put("channelList", list("channels").stream().map(c -> channelJson(c, true)).collect(Collectors.toList()));
        r.put("chillerProductList", list("chillers").stream().map(c -> channelJson(c, false)).collect(Collectors.toList()));
        r.put("hangerProductList", list("hangers").stream().map(c -> channelJson(c, false)).collect(Collectors.toList()));
        r.put("remarks", list("remarks").stream().map(this::remarkJson).collect(Collectors.toList()));
        r.put("planogramList", list("planograms").stream().map(p -> obj("channel", obj("id", p.get("channelId")),
                "image", obj("id", p.get("imageId")), "assetTypeId", p.get("assetTypeId"), "complaintGroupId", p.get("complaintGroupId"),
                "questionCategoryId", p.get("questionCategoryId"), "type", p.get("type"))).collect(Collectors.toList()));
        r.put("offTakeGroupList", list("offTakeGroups").stream().map(this::groupJson).collect(Collectors.toList()));
        r.putAll(m(d.get("lists")));
        r.putAll(m(u.get("lists")));
        r.put("surveyorsList", merchandisersOf(u).stream().map(x -> obj("id", x.get("id"), "fullName", x.get("name"),
                "m_code", x.get("code"))).collect(Collectors.toList()));
        return r;
    }

    Map<String, Object> routeJson(Map<String, Object> route) {
        return obj("id", route.get("id"), "route_title", route.get("title"), "routeDate", route.getOrDefault("date", serverDate()));
    }

    Map<String, Object> shopJson(Map<String, Object> sh) {
        return obj("id", sh.get("id"), "shop_name", sh.get("name"), "shop_address", sh.get("address"), "channelId", sh.get("channelId"),
                "channelName", channelName(sh), "isDisplayDrive", sh.get("displayDrive"), "isChillerAllocated", sh.get("chiller"),
                "isOffTakeActive", sh.get("offTake"), "isCompetitionActive", sh.get("competition"), "longitude", sh.get("longitude"),
                "latitude", sh.get("latitude"), "isChillerVerification", sh.get("chillerVerification"),
                "hangerAvailable", s(sh.get("hanger")), "offTakeGroupId", s(sh.get("shopGroup")), "tradeLetter", s(sh.get("tradeLetter")),
                "rtmRemarks", sh.get("rtm"), "modulesList", l(sh.get("modules")),
                "rtmCategoryList", maps(m(d.get("lists")).get("rtmList")).stream().filter(x -> l(sh.get("rtmCategories")).contains(x.get("id")))
                        .collect(Collectors.toList()),
                "competitionGroupList", l(sh.get("competitionGroups")).stream().map(id -> groupJson(byId("competitionGroups", i(id))))
                        .collect(Collectors.toList()),
                "chillerList", maps(sh.get("chillers")).stream().map(c -> obj("typeId", c.get("typeId"), "title", c.get("title"),
                        "codeVerification", c.get("codeVerification"))).collect(Collectors.toList()),
                "hangerList", maps(sh.get("hangers")).stream().map(c -> obj("typeId", c.get("typeId"), "title", c.get("title")))
                        .collect(Collectors.toList()));
    }

    String channelName(Map<String, Object> shop) {
        Map<String, Object> c = byId("channels", i(shop.get("channelId")));
        return c == null ? "" : s(c.get("title"));
    }

    Map<String, Object> productJson(Map<String, Object> p) {
        Map<String, Object> r = new LinkedHashMap<>(p);
        r.put("rangType", p.get("rangeType"));
        return r;
    }

    Map<String, Object> groupJson(Map<String, Object> g) {
        return obj("id", g.get("id"), "groupName", g.get("groupName"), "takePic", g.get("takePic"),
                "productList", l(g.get("productIds")).stream().map(id -> productJson(byId("products", i(id)))).collect(Collectors.toList()));
    }

    /** A channel, chiller or hanger with its category data (ChannelCategoryData and MapProduct). */
    Map<String, Object> channelJson(Map<String, Object> c, boolean channel) {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> cd : maps(c.get("dataList"))) {
            Map<String, Object> cat = byId("categories", i(cd.get("categoryId")));
            Map<String, Object> at = byId("assetTypes", i(cat.get("assetTypeId")));
            List<Object> products = new ArrayList<>();
            for (Map<String, Object> mp : maps(cd.get("products"))) {
                Map<String, Object> p = productJson(byId("products", i(mp.get("productId"))));
                p.putAll(obj("productMapId", mp.get("mapId"), "desiredFacing", mp.get("facing"), "desiredWeight", mp.getOrDefault("weight", 0),
                        "channelId", c.get("id"), "depth", mp.getOrDefault("depth", p.get("depth"))));
                products.add(p);
            }
            data.add(obj("id", cd.get("id"), "shareShelf", cd.get("shareShelf"), "rtmRemark", cd.get("rtmRemark"),
                    "productCategory", obj("id", cat.get("id"), "title", cat.get("title"), "takePicture", cat.get("takePicture"),
                            "postTakePicture", cat.get("postTakePicture"), "assetType", at),
                    "productList", products));
        }
        Map<String, Object> r = obj("id", c.get("id"), "title", c.get("title"));
        if (channel) r.put("showUnitAvailable", c.get("showUnitAvailable"));
        r.put(channel ? "dataList" : "assetCatList", data);
        return r;
    }

    Map<String, Object> remarkJson(Map<String, Object> x) {
        return obj("id", x.get("id"), "remark", x.get("remark"), "remarkTypeId", x.get("remarkTypeId"),
                "remarkType", s(m(d.get("remarkTypes")).get(s(x.get("remarkTypeId")))), "isSkdnaRemark", x.getOrDefault("isSkdnaRemark", "N"),
                "assetTypeId", x.getOrDefault("assetTypeId", 0), "actionType", x.getOrDefault("actionType", ""));
    }

    /** SupervisorEvaluationScore of a user, with one entry per merchandiser of that user. */
    Map<String, Object> evaluationJson(Map<String, Object> u) {
        Map<String, Object> r = evaluationOf(u);
        r.put("merchandiserEvaluationScore", merchandisersOf(u).stream().map(this::evaluationOf).collect(Collectors.toList()));
        return r;
    }

    Map<String, Object> evaluationOf(Map<String, Object> u) {
        Map<String, Object> e = m(u.get("evaluation"));
        return obj("surveyor", obj("id", u.get("id"), "fullName", u.get("name")), "mtdScore", m(e.get("mtd")),
                "previousDayScore", m(e.get("previousDay")));
    }

    List<Object> scoresJson(int userId, String scoreType, String list) {
        List<Object> r = new ArrayList<>();
        for (Map<String, Object> x : list("scores")) {
            if (i(x.get("userId")) == userId && s(x.get("scoreType")).equals(scoreType) && s(x.get("list")).equals(list))
                r.add(obj("title", x.get("title"), "score", x.get("score"), "protalScore", x.get("protalScore"),
                        "regional", x.get("regional"), "zonal", x.get("zonal")));
        }
        return r;
    }

    /** Ranking by month-to-date ISE plus productivity: "SUP" ranks the user among its peers, "VO" ranks its merchandisers. */
    List<Object> rankingJson(Map<String, Object> u, String userType) {
        List<Map<String, Object>> peers = "VO".equals(userType) ? merchandisersOf(u)
                : list("users").stream().filter(x -> Objects.equals(x.get("type"), u.get("type"))).collect(Collectors.toList());
        peers.sort(Comparator.comparingInt(this::mtdTotal).reversed());
        List<Object> r = new ArrayList<>();
        for (Map<String, Object> p : peers) {
            if ("VO".equals(userType) || p == u)
                r.add(obj("title", p.get("name"), "score", String.valueOf(peers.indexOf(p) + 1), "protalScore", String.valueOf(mtdTotal(p)),
                        "regional", s(p.get("region")), "zonal", String.valueOf(peers.size())));
        }
        return r;
    }

    int mtdTotal(Map<String, Object> u) {
        Map<String, Object> mtd = m(m(u.get("evaluation")).get("mtd"));
        return i(mtd.get("iseScore")) + i(mtd.get("productivityScore"));
    }

    // ---- binary stream blocks (big-endian int32 and int32-length-prefixed UTF-8) ----
    static class Bin extends ByteArrayOutputStream {
        Bin i(Object v) {
            int x = StubData.i(v);
            write(x >>> 24);
            write(x >>> 16);
            write(x >>> 8);
            write(x);
            return this;
        }

        Bin s(Object v) {
            // Unlike DataOutputStream.writeUTF, which writes a two-byte length and modified UTF-8,
            // this writes a four-byte big-endian length and standard UTF-8, so "é" becomes 00 00
            // 00 02 C3 A9 instead of 00 02 C3 A9.
            byte[] b = StubData.s(v).getBytes(StandardCharsets.UTF_8);
            i(b.length);
            write(b, 0, b.length);
            return this;
        }
    }

    void profile(Bin b, Map<String, Object> u) {
        b.i(u.get("projectType")).i(u.get("id")).s(u.get("code")).s(u.get("name")).s(u.get("phone")).s(u.get("region"))
                .i(u.get("type")).s(serverDate());
    }

    /** CHANNELS (chiller == false) or CHILLERS block, from the JSON form of the same data. */
    void channels(Bin b, String key, boolean chiller) {
        List<Map<String, Object>> all = list(key);
        b.i(all.size());
        for (Map<String, Object> c : all) {
            List<Map<String, Object>> data = maps(channelJson(c, !chiller).get(chiller ? "assetCatList" : "dataList"));
            b.i(c.get("id")).s(c.get("title")).i(data.size());
            for (Map<String, Object> cd : data) {
                Map<String, Object> cat = m(cd.get("productCategory")), at = m(cat.get("assetType"));
                b.i(cd.get("id")).s(cat.get("title")).s(cat.get("takePicture"));
                if (!chiller) b.s(cat.get("postTakePicture"));
                b.i(at.get("id")).s(at.get("title")).s(at.get("hasSubcategories")).s(at.get("takePicture"));
                if (!chiller) b.s(at.get("postTakePicture")).s(cd.get("rtmRemark"));
                List<Map<String, Object>> products = maps(cd.get("productList"));
                b.i(products.size());
                for (Map<String, Object> p : products) {
                    b.i(p.get("productMapId")).s(p.get("title")).s(p.get("mustHave")).i(p.get("desiredFacing"));
                    if (chiller) b.i(p.get("depth"));
                }
            }
        }
    }

    void remarks(Bin b) {
        List<Map<String, Object>> all = list("remarks");
        b.i(all.size());
        for (Map<String, Object> x : all) {
            Map<String, Object> r = remarkJson(x);
            b.i(r.get("id")).s(r.get("remark")).i(r.get("remarkTypeId")).s(r.get("remarkType")).s(r.get("isSkdnaRemark"))
                    .i(r.get("assetTypeId")).s(r.get("actionType"));
        }
    }

    void complaints(Bin b) {
        Map<String, Object> lists = m(d.get("lists"));
        List<Map<String, Object>> g = maps(lists.get("groupsList")), c = maps(lists.get("categoriesList")), a = maps(lists.get("actionsList"));
        b.i(g.size());
        g.forEach(x -> b.i(x.get("id")).s(x.get("title")));
        b.i(c.size());
        c.forEach(x -> b.i(x.get("id")).s(x.get("title")).i(x.get("groupId")).s(x.get("instruction")));
        b.i(a.size());
        a.forEach(x -> b.i(x.get("id")).s(x.get("title")).i(x.get("complaintCategoryId")));
    }

    void offTakeDetail(Bin b) {
        List<Map<String, Object>> all = list("offTakeGroups");
        b.i(all.size());
        for (Map<String, Object> g : all) {
            b.i(g.get("id")).s(g.get("groupName")).s(g.get("takePic")).i(l(g.get("productIds")).size());
            for (Object id : l(g.get("productIds"))) b.i(id).s(byId("products", i(id)).get("title"));
        }
    }

    void idTitles(Bin b, String listKey, String third) {
        List<Map<String, Object>> all = maps(m(d.get("lists")).get(listKey));
        b.i(all.size());
        all.forEach(x -> {
            b.i(x.get("id")).s(x.get("title"));
            if (third != null) b.s(x.get(third));
        });
    }

    void merchandisers(Bin b, Map<String, Object> u) {
        List<Map<String, Object>> all = merchandisersOf(u);
        b.i(all.size());
        all.forEach(x -> b.i(x.get("id")).s(x.get("code")).s(x.get("name")));
    }

    void planograms(Bin b) {
        List<Map<String, Object>> all = list("planograms");
        b.i(all.size());
        all.forEach(p -> b.i(p.get("channelId")).i(p.get("assetTypeId")).i(p.get("complaintActionId")).i(p.get("imageId")).s(p.get("type")));
    }

    /** /app/supervisor-login? reply after the flag. */
    void supervisorLogin(Bin b, Map<String, Object> u) {
        profile(b, u);
        channels(b, "channels", false);
        channels(b, "chillers", true);
        remarks(b);
        complaints(b);
        offTakeDetail(b);
        idTitles(b, "rtmList", null);
        merchandisers(b, u);
        idTitles(b, "additionalPictureList", "required");
        planograms(b);
    }

    /** ROUTES block (regular shop layout with gondola and survey flags). */
    void routes(Bin b, List<Map<String, Object>> routes) {
        b.i(routes.size());
        for (Map<String, Object> r : routes) {
            b.i(r.get("id")).s(r.get("title")).s(r.getOrDefault("date", serverDate()));
            List<Map<String, Object>> shops = shopsOf(r);
            b.i(shops.size());
            shops.forEach(sh -> shop(b, sh, false));
        }
    }

    /** COMPETITION, and the display-drive block of /app/loadShops: the groups of the ids, each with its products. */
    void groups(Bin b, String key, List<Object> ids) {
        b.i(ids.size());
        for (Object id : ids) {
            Map<String, Object> g = byId(key, i(id));
            b.i(id).s(g.get("groupName")).i(l(g.get("productIds")).size());
            for (Object pid : l(g.get("productIds"))) b.i(pid).s(byId("products", i(pid)).get("title"));
        }
    }

    /**
     * One shop; the supervisor layout (/app/loadShops) has the visited flag, the display-drive
     * block after a "Y" display-drive flag, and no gondola/survey flags.
     */
    void shop(Bin b, Map<String, Object> sh, boolean supervisor) {
        b.i(sh.get("id")).s(sh.get("name")).s(sh.get("address")).s(sh.get("longitude")).s(sh.get("latitude")).i(sh.get("shopGroup"));
        if (supervisor) b.s(sh.getOrDefault("visited", "N"));
        b.i(sh.get("tradeLetter")).i(sh.get("channelId")).s(channelName(sh)).i(sh.get("chiller")).i(sh.get("chillerVerification"))
                .i(sh.get("hanger")).s(sh.get("offTake")).s(sh.get("competition")).s(sh.get("rtm"));
        if ("Y".equals(sh.get("rtm"))) {
            b.i(l(sh.get("rtmCategories")).size());
            l(sh.get("rtmCategories")).forEach(b::i);
        }
        b.s(sh.get("retailerRemarks")).s(sh.get("displayDrive"));
        if (supervisor && "Y".equalsIgnoreCase(s(sh.get("displayDrive")))) groups(b, "displayDriveGroups", l(sh.get("displayDriveGroups")));
        b.s(sh.get("pop")).s(sh.get("additionalPicture"));
        if (!supervisor) b.s(sh.get("gondola")).s(sh.get("survey"));
        List<Object> off = l(sh.get("offTakeGroups"));
        b.i(off.size());
        if (!off.isEmpty()) {
            b.s(sh.getOrDefault("offTakePicture", "N"));
            if ("Y".equals(sh.get("offTakePicture"))) b.s(sh.get("offTakeButton"));
        }
        off.forEach(b::i);
        groups(b, "competitionGroups", l(sh.get("competitionGroups")));
        List<Map<String, Object>> assets = maps(sh.get("assets"));
        b.i(assets.size());
        assets.forEach(a -> b.i(a.get("id")).s(a.get("title")).s(a.get("parentTitle")));
        List<Map<String, Object>> chillers = maps(sh.get("chillers"));
        b.i(chillers.size());
        chillers.forEach(c -> b.i(c.get("typeId")).s(c.get("title")).s(c.get("codeVerification")));
    }
}
