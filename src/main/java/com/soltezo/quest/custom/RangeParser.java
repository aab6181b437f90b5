package com.soltezo.quest.custom;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits a lab reference-range text into its low and high bounds.
 * "70-99 mg/dL" gives {"70", "99"}, "&lt;200" gives {"", "200"}, "&gt;40" gives {"40", ""};
 * a text with no recognisable bound gives {"", ""}, and null gives null.
 */
public class RangeParser {

	private static final Pattern RANGE = Pattern.compile("(\\d+(?:\\.\\d+)?)\\s*(?:-|to)\\s*(\\d+(?:\\.\\d+)?)");
	private static final Pattern NUMBER = Pattern.compile("(\\d+(?:\\.\\d+)?)");

	public String[] parse(String text) {
		return parseRange(text);
	}

	public static String[] parseRange(String text) {
		if (text == null) {
			return null;
		}
		String range = text.trim().toLowerCase();
		String[] bounds = new String[] {"", ""};
		Matcher m = RANGE.matcher(range);
		if (m.find()) {
			bounds[0] = m.group(1);
			bounds[1] = m.group(2);
			return bounds;
		}
		m = NUMBER.matcher(range);
		if (m.find()) {
			if (range.startsWith("<") || range.startsWith("less") || range.startsWith("up to")) {
				bounds[1] = m.group(1);
			} else if (range.startsWith(">") || range.startsWith("greater") || range.startsWith("more")) {
				bounds[0] = m.group(1);
			}
		}
		return bounds;
	}
}
