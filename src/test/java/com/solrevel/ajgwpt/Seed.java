package com.solrevel.ajgwpt;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** The backend stand-in's seed data, which the tests compare the screens with. */
public final class Seed {
    /**
     * Read once, when the class loads; a missing resource or unparsable JSON makes every use of
     * Seed fail.
     */
    private static final JsonObject SEED = JsonParser.parseReader(new InputStreamReader(
            Seed.class.getResourceAsStream("/backend-seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();

    private Seed() {
    }

    /**
     * Null when the seed has no member of that name.
     */
    public static JsonArray list(String name) {
        return SEED.getAsJsonArray(name);
    }
}
