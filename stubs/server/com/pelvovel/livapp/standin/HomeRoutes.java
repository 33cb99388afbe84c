// Part of the backend stand-in (see BackendStandIn): home, drawer and membership features (LIV List, cruises, contact pages, QR code, photobook, notifications).
// Seed: seed/home_cms_pages.json (contact pages), home_sites.json (cruise site), home_photobooks.json (members'
// photos), home_rewards.json (coins and credits awarded, newest last).
package com.pelvovel.livapp.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import static com.pelvovel.livapp.standin.BackendStandIn.expired;
import static com.pelvovel.livapp.standin.BackendStandIn.lastSegment;
import static com.pelvovel.livapp.standin.BackendStandIn.ok;
import static com.pelvovel.livapp.standin.BackendStandIn.reply;

public class HomeRoutes {
    /** Photos per photobook page (first page and each "load more"). */
    static final int PHOTOBOOK_PAGE = 9;
    static final String CLUB_ID = "51";

    static void register(final BackendStandIn server) {
        final SeedData data = server.data;

        server.route("api1", "api/cruises/cruiseUrl", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                JsonObject user = member(data, call);
                if (user == null) return expired();
                JsonObject site = data.find("home_sites", "site", "cruises");
                if (!hasCategory(user, site.get("category").getAsString())) {
                    return reply("0", "Cruises are not part of your membership.");
                }
                return ok(String.format(site.get("url").getAsString(), user.get("customer_id").getAsString(), call.param("club_id")));
            }
        });
        server.route("api1", "api/cmspages/livCmsPage", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                if (member(data, call) == null) return expired();
                JsonObject page = data.find("home_cms_pages", "cms_title", call.param("cms_title"));
                if (page == null) return reply("0", "No such page.");
                return ok(page.get("html").getAsString());
            }
        });
        server.route("api1", "api/password/forgotPassword", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                if (!CLUB_ID.equals(call.param("club_id"))) return reply("0", "Unknown club.");
                JsonObject user = data.find("users", "email", call.param("email").trim());
                if (user == null) return reply("0", "No member uses this e-mail address.");
                return reply("1", "We have sent a link to reset your password to " + user.get("email").getAsString() + ".");
            }
        });
        server.route("api1", "api/cmspages/getPhotoBook", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                return photobookPage(data, call, 0);
            }
        });
        server.route("api1", "api/cmspages/getNextPhoto", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                int offset;
                try {
                    offset = Integer.parseInt(call.param("offset"));
                } catch (NumberFormatException e) {
                    return reply("0", "Invalid offset.");
                }
                return photobookPage(data, call, offset);
            }
        });
        // photo files named <customer id>-<number>.png, as given in the photobook replies
        server.route("api1", "photobook/*", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                String name = lastSegment(call);
                if (!name.endsWith(".png") || data.find("home_photobooks", "customer_id", name.split("-")[0]) == null) {
                    return new MockResponse().setResponseCode(404);
                }
                return png(picture(name, 24, false));
            }
        });
        // customers/{id}/qrcode: the path has the id in the middle, so each seed member gets its own route
        for (JsonElement row : data.table("users")) {
            final String id = row.getAsJsonObject().get("customer_id").getAsString();
            server.route("livclub", "customers/" + id + "/qrcode", new BackendStandIn.Handler() {
                @Override
                public Object handle(BackendStandIn.Call call) {
                    return png(picture("LIV member " + id, 25, true));
                }
            });
        }
        server.route("vvthotel", "api/getCoinCreditValue", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                JsonObject user = CoreRoutes.hotelMember(data, call);
                if (user == null) return new MockResponse().setResponseCode(401).setBody("{\"error\":\"Unauthorized\"}");
                Map<String, Object> reward = new LinkedHashMap<>();
                reward.put("coin", "0");
                reward.put("credit", "0");
                // the newest award of the member (rows are kept oldest first)
                for (JsonElement row : data.table("home_rewards")) {
                    JsonObject award = row.getAsJsonObject();
                    if (award.get("customer_id").getAsString().equals(user.get("customer_id").getAsString())) {
                        reward.put("coin", award.get("coin").getAsString());
                        reward.put("credit", award.get("credit").getAsString());
                    }
                }
                return reward;
            }
        });
    }

    /** The member of a main-API call: its access_token must be a session of the member named by `email` (customer id). */
    static JsonObject member(SeedData data, BackendStandIn.Call call) {
        String member = data.sessionUser(call.param("access_token"));
        return member != null && member.equals(call.param("email")) ? data.user(member) : null;
    }

    static boolean hasCategory(JsonObject user, String category) {
        for (JsonElement element : user.getAsJsonArray("categories")) {
            if (element.getAsString().equalsIgnoreCase(category)) return true;
        }
        return false;
    }

    /** One page of a member's photobook from the offset on; totalposted and nextphoto give the number of photos. */
    static Object photobookPage(SeedData data, BackendStandIn.Call call, int offset) {
        if (!CLUB_ID.equals(call.param("club_id")) || call.param("csrf_token").isEmpty()) return reply("0", "Invalid request.");
        JsonObject book = data.find("home_photobooks", "customer_id", call.param("member_id"));
        if (book == null) return reply("0", "No photos have been posted to your photobook yet.");
        JsonArray photos = book.getAsJsonArray("photos");
        if (offset < 0 || offset >= photos.size()) return reply("0", "There are no more photos.");
        String base = call.request.getRequestUrl().resolve("/api1/photobook/").toString();
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = offset; i < Math.min(photos.size(), offset + PHOTOBOOK_PAGE); i++) {
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("image_url", base + call.param("member_id") + "-" + (i + 1) + ".png");
            image.put("caption", photos.get(i).getAsJsonObject().get("caption").getAsString());
            page.add(image);
        }
        Map<String, Object> answer = reply("1", "Success");
        answer.put("totalposted", String.valueOf(photos.size()));
        answer.put("nextphoto", String.valueOf(photos.size()));
        answer.put("owner_username", book.get("owner_username").getAsString());
        answer.put("imageurl", page);
        return answer;
    }

    /**
     * A square picture drawn from the text's digest: a grid of modules (with the three corner squares of a QR code
     * when asked). It stands in for the QR code and the photos; it does not encode the text.
     */
    static BufferedImage picture(String text, int modules, boolean corners) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        int scale = 8, size = modules * scale;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < modules; y++) {
            for (int x = 0; x < modules; x++) {
                int bit = y * modules + x;
                boolean dark = ((digest[(bit / 8) % digest.length] >> (bit % 8)) & 1) == 1;
                if (corners) {
                    Boolean finder = finder(x, y, modules);
                    if (finder != null) dark = finder;
                }
                int rgb = dark ? 0x111111 : 0xFFFFFF;
                for (int dy = 0; dy < scale; dy++) {
                    for (int dx = 0; dx < scale; dx++) image.setRGB(x * scale + dx, y * scale + dy, rgb);
                }
            }
        }
        return image;
    }

    /** Inside a corner square: whether the module is dark; elsewhere null. */
    private static Boolean finder(int x, int y, int modules) {
        int[][] origins = {{0, 0}, {modules - 7, 0}, {0, modules - 7}};
        for (int[] o : origins) {
            int fx = x - o[0], fy = y - o[1];
            if (fx >= -1 && fx <= 7 && fy >= -1 && fy <= 7) {
                if (fx < 0 || fy < 0 || fx > 6 || fy > 6) return false;
                int ring = Math.min(Math.min(fx, fy), Math.min(6 - fx, 6 - fy));
                return ring != 1;
            }
        }
        return null;
    }

    static MockResponse png(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(out.toByteArray()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
