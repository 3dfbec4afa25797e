/*
 * Tests CIDRValidator's shared instance on two jobs: splitting address/prefix text into its parts,
 * and covering an inclusive IPv4 range with CIDR blocks.
 */
package com.fennerix.validation.ip.cidr;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class CIDRValidatorTest {
	private final CIDRValidator validator = CIDRValidator.get();

	@Test
	void readsCidrNotation() {
		assertTrue(validator.isCidrNotation("192.168.1.1/23"));
		assertEquals("192.168.1.1", validator.getIPAddress("192.168.1.1/23"));
		assertEquals(23, validator.getMask("192.168.1.1/23"));
		// Prefix 0 is accepted and 33 is rejected; bad or null input gives null, not an exception.
		assertEquals(0, validator.getMask("10.0.0.0/0"));
		assertNull(validator.getMask("10.0.0.0/33"));
		assertFalse(validator.isCidrNotation("192.168.1.1"));
		assertNull(validator.getIPAddress("192.168.1.1"));
		assertFalse(validator.isCidrNotation(null));
		assertNull(validator.getMask(null));
	}

	@Test
	void coversRangesWithCidrBlocks() {
		assertEquals(List.of("10.0.0.1/32", "10.0.0.2/31", "10.0.0.4/31", "10.0.0.6/32"), validator.rangeToCidrList("10.0.0.1", "10.0.0.6"));
		assertEquals(List.of("0.0.0.0/0"), validator.rangeToCidrList("0.0.0.0", "255.255.255.255"));
		assertEquals(List.of("255.255.255.254/31"), validator.rangeToCidrList("255.255.255.254", "255.255.255.255"));
		// A reversed or null bound gives an empty list, while a bad octet or a missing octet
		// throws.
		assertEquals(List.of(), validator.rangeToCidrList("10.0.0.2", "10.0.0.1"));
		assertEquals(List.of(), validator.rangeToCidrList(null, "10.0.0.1"));
		assertThrows(IllegalArgumentException.class, () -> validator.rangeToCidrList("10.0.0.256", "10.0.1.0"));
		assertThrows(IllegalArgumentException.class, () -> validator.rangeToCidrList("10.0.0", "10.0.1.0"));
	}
}
