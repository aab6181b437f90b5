package com.soltezo.quest.util;

/**
 * Length check of one text against a {min, max} range (see FieldValidator).
 */
public final class LengthValidator {

	private LengthValidator() {
	}

	public static boolean isWithinLimits(String text, int[] range) {
		return FieldValidator.isValid(text, range);
	}
}
