/*
 * Checks a value-masking wrapper: isAllStars is true only for a non-empty all-star string, and get
 * turns text into stars but returns null for null or empty input.
 */
package com.fennerix.validation.password;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ObfuscatedValueTest {

	@Test
	void masksValues() {
		assertTrue(new ObfuscatedValue("***").isAllStars());
		assertFalse(new ObfuscatedValue("*a*").isAllStars());
		assertFalse(new ObfuscatedValue("").isAllStars());
		assertFalse(new ObfuscatedValue(null).isAllStars());
		// A six-character input gives eight stars here.
		assertEquals("********", new ObfuscatedValue("secret").get());
		assertNull(new ObfuscatedValue(null).get());
		assertNull(new ObfuscatedValue("").get());
	}
}
