/*
 * Checks that EmailValidator accepts a well-formed address and rejects a doubled at sign and null.
 */
package com.fennerix.validation.email;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EmailValidatorTest {

	@Test
	void validatesAddresses() {
		assertTrue(EmailValidator.isValid("jane.doe@example.com"));
		assertFalse(EmailValidator.isValid("jane.doe@@example"));
		assertFalse(EmailValidator.isValid(null));
	}
}
