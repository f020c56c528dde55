/*
 * Reads the public-key PEM file bundled in the app's assets and returns its text. One lazily
 * created shared instance does the reading and keeps no state, so each call reopens the asset.
 */
package com.selrador.sdk.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * assets 读取
 */
public class AssetsUtils {

    /**
     * 接口公钥文件
     */
    private static final String API_SECRET_KEY = "wing_api_secret_key.pem";

    private static AssetsUtils instance;

    /**
     * Creation happens under the class lock, so concurrent first calls still get a single
     * instance.
     */
    public static AssetsUtils getInstance() {
        synchronized (AssetsUtils.class) {
            if (instance == null) {
                instance = new AssetsUtils();
            }
        }
        return instance;
    }

    /**
     * @return 应用携带的接口公钥(PEM文本)
     */
    public String getApiSecretKey(Context context) throws IOException {
        // try-with-resources closes the stream on success and on failure; a missing asset reaches
        // the caller as IOException.
        try (InputStream in = context.getAssets().open(API_SECRET_KEY)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            // Decoding the whole array at once keeps a multi-byte UTF-8 character intact even when
            // it straddled two 1024-byte reads.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
