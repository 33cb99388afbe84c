// Part of the backend stand-in (see BackendStandIn): the seed data it ships and the state it keeps while it runs
// (sessions, bookings and whatever else the app stores through it).
package com.pelvovel.livapp.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SeedData {
    private final File mDir;
    private final Map<String, JsonArray> mTables = new HashMap<>();
    /** access token -> customer id of the member it was issued to */
    private final Map<String, String> mSessions = new HashMap<>();

    SeedData(File dir) {
        mDir = dir;
    }

    /** The rows of seed/<name>.json (an array), loaded once; changes made by the routes stay while the server runs. */
    public synchronized JsonArray table(String name) {
        JsonArray rows = mTables.get(name);
        if (rows == null) {
            rows = JsonParser.parseString(BackendStandIn.read(new File(mDir, name + ".json"))).getAsJsonArray();
            mTables.put(name, rows);
        }
        return rows;
    }

    /** The first row of a table whose key equals the value (ignoring case), or null. */
    public synchronized JsonObject find(String table, String key, String value) {
        for (JsonElement row : table(table)) {
            JsonObject object = row.getAsJsonObject();
            if (object.has(key) && object.get(key).getAsString().equalsIgnoreCase(value)) return object;
        }
        return null;
    }

    public JsonObject user(String customerId) {
        return find("users", "customer_id", customerId);
    }

    public synchronized String openSession(String customerId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        mSessions.put(token, customerId);
        return token;
    }

    public synchronized void closeSession(String token) {
        mSessions.remove(token);
    }

    /** The member a token belongs to, or null when the token was never issued or has been closed. */
    public synchronized String sessionUser(String token) {
        return token == null ? null : mSessions.get(token);
    }
}
