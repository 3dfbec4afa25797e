package com.fennerix.validation.password;

import java.util.regex.Pattern;

public class ObfuscatedValue {
	/**
	 * Matches one or more '*' characters and nothing else.
	 */
	private static final Pattern allStars = Pattern.compile(Pattern.quote("*") + "+");
	private final String value;

	public ObfuscatedValue(String value) {
		this.value = value;
	}

	//true if the value is non-empty and consists only of stars
	public boolean isAllStars() {
		if (value == null || value.isEmpty()) {
			return false;
		}
		return allStars.matcher(value).matches();
	}

	public String get() {
		if(value == null || value.isEmpty()) return null;
		// Always the same eight stars whatever the value's length; null or empty gives null.
		return "********";
	}

}
