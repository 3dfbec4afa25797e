package com.fennerix.validation.email;

public class EmailValidator {
	private static final EmailValidator INSTANCE = new EmailValidator();
	
	public static EmailValidator get() { return INSTANCE; }

	
	/**
	 * isValid
	 * 
	 * Validates an e-mail address using the Apache Commons Validator e-mail routine.
	 * 
	 */
	public static boolean isValid(String email){
		// Commons Validator's isValid returns false for null, so null input needs no separate
		// check here.
		return org.apache.commons.validator.routines.EmailValidator.getInstance().isValid(email);
	}
	
}
