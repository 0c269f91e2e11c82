package com.cyberia.game.ui.user.provider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class JSONUtils {
    /** Parses json into the token's type; null when it is not valid. */
    public static <T> T fromJson(String json, TypeToken<T> token) {
        try {
            return new Gson().fromJson(json, token.getType());
        } catch (Exception e) {
            return null;
        }
    }
}
