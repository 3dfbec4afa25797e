package com.fennerix.validation.mac;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

public class MACAddressValidator {
	private final static MACAddressValidator INSTANCE = new MACAddressValidator();
	private static Pattern macPattern = Pattern.compile("[0-9A-F]{2}:[0-9A-F]{2}:[0-9A-F]{2}:[0-9A-F]{2}:[0-9A-F]{2}:[0-9A-F]{2}", Pattern.CASE_INSENSITIVE);
	private static Pattern fortinetVirtualMacAddress = Pattern.compile("00:09:0f:09:[0-9A-F]{2}:[0-9A-F]{2}", Pattern.CASE_INSENSITIVE);
	/**
	 * Entries are stored lowercase, and lookups lowercase the input first, so matching ignores
	 * case.
	 */
	private final static Set<String> notGloballyUnique = new HashSet<String>();
	
	public static MACAddressValidator get() { return INSTANCE; }

	static {
		notGloballyUnique.add("20:41:53:59:4E:FF".toLowerCase());
		notGloballyUnique.add("50:50:54:50:30:30".toLowerCase());
		notGloballyUnique.add("33:50:6F:45:30:30".toLowerCase());
		notGloballyUnique.add("20:7C:20:52:41:53".toLowerCase());
		notGloballyUnique.add("00:50:56:C0:00:01".toLowerCase());
		notGloballyUnique.add("00:50:56:C0:00:08".toLowerCase());
		notGloballyUnique.add("00:00:00:00:00:00".toLowerCase());
		notGloballyUnique.add("00:09:0F:FE:00:01".toLowerCase());
		notGloballyUnique.add("00:09:0F:AA:00:01".toLowerCase());
		notGloballyUnique.add("00:05:9A:3C:7A:00".toLowerCase());
		notGloballyUnique.add("00:A0:C6:00:00:11".toLowerCase());
		notGloballyUnique.add("00:A0:C6:00:00:04".toLowerCase());
	}

	
	//null, known non-unique, fortinet virtual and locally administered addresses are black listed
	public boolean isBlackListedMAC(String mac) {
		// Null counts as blacklisted.
		if(mac == null) return true;
		String lowerMac = mac.toLowerCase();
		if(notGloballyUnique.contains(lowerMac)) return true;
		// This pattern is case-insensitive, so the original casing is fine here.
		if(fortinetVirtualMacAddress.matcher(mac).matches()) return true;
		if(isLocallyAdministered(lowerMac)) return true;
		
		return false;
	}
	
	//locally administered mac addresses are not globally unique
	public boolean isLocallyAdministered(String mac) {
		// The length guard protects charAt(1); no format check is made, so any string with a
		// matching second character counts.
		if(mac != null && mac.length() >=2) {
			//The first three octets (Organizationally Unique Identifier or OUI) indicate the organization that issued the identifier.
			//The second hex digit in the OUI indicates whether the address is locally (i.e. non-global) administered.
         	char c = mac.charAt(1);
         	// These digits mean the first octet has bit 0x02 set and bit 0x01 clear; for example
         	// 02:... matches but 03:... does not.
         	if(c == '2' || c == '6' || c == 'a' || c == 'e' || c == 'A' || c == 'E' ) return true;
		}

		return false;
	}
	
	
	//wan mini ports: valid mac with an even second hex digit, ending with "20:52:41:53"
	public boolean isWanMiniPort(String mac) {
		// A valid MAC is 17 characters, so charAt(1) below is in range.
		if(!isValidMAC(mac)) return false;
		
		boolean secondDigitIsEven = false;
		char c = mac.charAt(1);
		// 0, 2, 4, 6, 8, A, C, E (lower and upper case)
		for(char b : new char[] {'0','2','4','6','8','A','a','C','c','E','e'}) {
			if (c == b) {
				secondDigitIsEven = true;
				break;
			}
		}
		if (secondDigitIsEven) {
			
			//ends with "20:52:41:53"
			// 0x20 0x52 0x41 0x53
			// 32 82 65 83
			// space R A S
			if(mac.endsWith("20:52:41:53")) return true;	
		}

		return false;
	}
	
	public boolean isValidAndNotBlackListed(String mac) {
		// isValidMAC runs first, so null never reaches the blacklist check.
		if(!isValidMAC(mac) || isBlackListedMAC(mac)) return false;
		else return true;
	}

	/**
	 * MAC address format 01:23:45:67:89:AB (17 ASCII char)
	 */
	public boolean isValidMAC(String mac) {
		if(mac == null)  return false;
		if(mac.length() != 17) return false;
		if(Objects.equals(mac, "00:00:00:00:00:00")) return false;
		return macPattern.matcher(mac).matches();
	}
	
	
}
