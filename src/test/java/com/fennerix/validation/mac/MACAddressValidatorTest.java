/*
 * Tests MACAddressValidator's shared instance: format checks, blacklist hits, locally administered
 * detection and WAN miniport matching.
 */
package com.fennerix.validation.mac;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class MACAddressValidatorTest {
	private final MACAddressValidator validator = MACAddressValidator.get();

	@Test
	void screensOutMacsThatAreNotGloballyUnique() {
		// Mixed case is accepted, while hyphen separators and the all-zero address are not valid.
		assertTrue(validator.isValidAndNotBlackListed("00:1a:2B:3c:4D:5e"));
		assertFalse(validator.isValidMAC("00-1A-2B-3C-4D-5E"));
		assertFalse(validator.isValidMAC("00:00:00:00:00:00"));
		// fixed list, in another case
		assertTrue(validator.isBlackListedMAC("00:50:56:c0:00:08"));
		assertFalse(validator.isValidAndNotBlackListed("00:50:56:c0:00:08"));
		// Fortinet virtual
		assertTrue(validator.isBlackListedMAC("00:09:0F:09:AB:CD"));
		// locally administered: second digit 2, 6, A or E
		assertTrue(validator.isLocallyAdministered("0E:1A:2B:3C:4D:5E"));
		assertFalse(validator.isLocallyAdministered("03:1A:2B:3C:4D:5E"));
		// Locally administered addresses also count as blacklisted, and null counts as blacklisted
		// rather than throwing.
		assertTrue(validator.isBlackListedMAC("02:1A:2B:3C:4D:5E"));
		assertTrue(validator.isBlackListedMAC(null));
	}

	@Test
	void recognisesWanMiniPorts() {
		// Only this exact address matches: changing the first or last octet by one fails, and null
		// gives false.
		assertTrue(validator.isWanMiniPort("52:54:20:52:41:53"));
		assertFalse(validator.isWanMiniPort("53:54:20:52:41:53"));
		assertFalse(validator.isWanMiniPort("52:54:20:52:41:54"));
		assertFalse(validator.isWanMiniPort(null));
	}
}
