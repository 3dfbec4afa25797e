package com.fennerix.validation.ip;

import java.util.regex.Pattern;

public class IPAddressValidator {
	private static final IPAddressValidator INSTANCE = new IPAddressValidator();
	//one octet, 0 to 255
	private static Pattern octetPattern = Pattern.compile("25[0-5]|2[0-4]\\d|[01]?\\d?\\d");

	public static IPAddressValidator get() { return INSTANCE; }

	//dotted IPv4 address to its unsigned 32-bit value, e.g. "192.168.1.1" gives 3232235777
	public long ipv4ToLong(String ip) {
		String[] octets = ip.split("\\.", -1);
		if(octets.length != 4) throw new IllegalArgumentException("Not an IPv4 address: " + ip);
		long result = 0;
		for(String octet : octets) {
			if(!octetPattern.matcher(octet).matches()) throw new IllegalArgumentException("Not an IPv4 address: " + ip);
			result = (result << 8) | Integer.parseInt(octet);
		}
		return result;
	}

	//unsigned 32-bit value to a dotted IPv4 address, e.g. 0 gives "0.0.0.0"
	public String longToIpv4(long ip) {
		return ((ip >> 24) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + (ip & 0xFF);
	}

}
