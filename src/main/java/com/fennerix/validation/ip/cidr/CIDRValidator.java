package com.fennerix.validation.ip.cidr;

import com.fennerix.validation.ip.IPAddressValidator;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CIDRValidator {
	private static final CIDRValidator INSTANCE = new CIDRValidator();
	/**
	 * Index n holds the 32-bit netmask for prefix length n (entries 0 to 32), e.g. index 24 is
	 * 0xFFFFFF00.
	 */
	private static final int[] CIDR2MASK = new int[] { 0x00000000, 0x80000000,
			0xC0000000, 0xE0000000, 0xF0000000, 0xF8000000, 0xFC000000,
			0xFE000000, 0xFF000000, 0xFF800000, 0xFFC00000, 0xFFE00000,
			0xFFF00000, 0xFFF80000, 0xFFFC0000, 0xFFFE0000, 0xFFFF0000,
			0xFFFF8000, 0xFFFFC000, 0xFFFFE000, 0xFFFFF000, 0xFFFFF800,
			0xFFFFFC00, 0xFFFFFE00, 0xFFFFFF00, 0xFFFFFF80, 0xFFFFFFC0,
			0xFFFFFFE0, 0xFFFFFFF0, 0xFFFFFFF8, 0xFFFFFFFC, 0xFFFFFFFE,
			0xFFFFFFFF };
	/**
	 * The pattern checks shape only: octets up to 999 and prefixes up to 99 still match; getMask
	 * range-checks the prefix.
	 */
	private static Pattern cidrPattern = Pattern.compile("^(\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3})/(\\d{1,2})$");
	
	public static CIDRValidator get() { return INSTANCE; }
	
	
	 /**
     * Returns the IP address part of a CIDR address.
     *
     * @param cidr A CIDR address.
     * @return String It returns ip from CIDR, or null if it is not in CIDR notation.
     */
    public String getIPAddress(String cidr) {
    	if(cidr == null) return null;
        Matcher m = cidrPattern.matcher(cidr);
        if (m.matches()) {
            return m.group(1);
        } else {
            return null;
        }
    }
	
	/**
	 * Matches mask
	 * @param cidr A CIDR address.
	 * @return it returns CIDR mask, or null if missing or out of range.
	 */
	public Integer getMask(String cidr) {
		if(cidr == null) return null;
        Matcher m = cidrPattern.matcher(cidr);
        if (m.matches()) {
        	try {
	            Integer mask = Integer.parseInt(m.group(2));
	            if(mask >= 0 && mask <= 32) return mask;
        	} catch(Exception e) {
        		return null;
        	}
        } 
        return null;
    }

	//e.g. "192.168.1.1/23"
    public boolean isCidrNotation(String cidr) {
        if(cidr == null) return false;
        return cidrPattern.matcher(cidr).matches();
    }

    
    
    
    
    /**
     * converts an ip range into a list of CIDRs that would cover it
     */
    public List<String> rangeToCidrList(String startIp, String endIp)
    {
        List<String> cidrs = new ArrayList<String>();

        long start;
        long end;

        if(startIp == null || endIp == null) return cidrs;
        
        start = IPAddressValidator.get().ipv4ToLong(startIp);
        end = IPAddressValidator.get().ipv4ToLong(endIp);

        while (end >= start) {
          byte maxsize = 32;
          // Shortens the prefix while start stays aligned, ending at the largest block starting at
          // start.
          while (maxsize > 0) {
            // The int mask is sign-extended to long, but start fits in 32 bits, so the AND
            // compares only the low 32 bits.
            long mask = CIDR2MASK[maxsize - 1];
            
            if ((start & mask) != start) {
              break;
            }
            maxsize--;
          }
          // log2 of the remaining count; for 6 addresses floor(2.58) = 2, so maxdiff is /30.
          double x = Math.log(end - start + 1) / Math.log(2);
          byte maxdiff = (byte) (32 - Math.floor(x));
          // The longer of the two prefixes keeps the block both aligned and inside the range.
          if (maxsize < maxdiff) {
            maxsize = maxdiff;
          }
          cidrs.add(IPAddressValidator.get().longToIpv4(start) + "/" + maxsize);
          // Moves start past the emitted block, e.g. /30 adds 4.
          start += Math.pow(2, (32 - maxsize));
        }
        return cidrs;
    }        

}
