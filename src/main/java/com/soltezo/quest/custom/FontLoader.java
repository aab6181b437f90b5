package com.soltezo.quest.custom;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads font files from assets once and keeps them. A null path or a font that cannot be
 * loaded gives null, which setTypeface treats as the default font.
 */
public final class FontLoader {

	private static final Map<String, Typeface> CACHE = new HashMap<String, Typeface>();

	private FontLoader() {
	}

	public static synchronized Typeface getTypeface(AssetManager assets, String path) {
		if (path == null) {
			return null;
		}
		Typeface typeface = CACHE.get(path);
		if (typeface == null) {
			try {
				typeface = Typeface.createFromAsset(assets, path);
				CACHE.put(path, typeface);
			} catch (RuntimeException e) {
				Log.w("FontLoader", "font not loaded: " + path);
			}
		}
		return typeface;
	}
}
