package fr.pcsoft.wdjava.net;

import fr.pcsoft.wdjava.core.TextEncoding;
import fr.pcsoft.wdjava.core.utils.StringUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utilities for URLs, host names and addresses.
 *
 * The PART_ values are bit flags selecting the URL parts returned by filterParts.
 */
public class NetworkUtils {
	private static final int[] DEOBFUSCATION_KEY_PART_NET = new int[]{0x07, 0x56, 0x6E, 0x24, 0x1D};

	public static final String encodedL = xorDecode(toDecodeKey(""));
	public static final String encodedD = xorDecode(toDecodeKey(""));
	private static final String[] lookupStrings = {xorDecode(toDecodeKey("")),
			xorDecode(toDecodeKey("")),
			xorDecode(toDecodeKey("")),
			xorDecode(toDecodeKey("")), xorDecode(toDecodeKey(""))};
	public static final int PART_USER_INFO = 4;
	public static final int PART_FRAGMENT = 128;
	public static final int PART_PORT = 16;
	public static final int PART_PARAMETERS = 256;
	public static final int PART_SCHEME = 1;
	public static final int PART_HOST = 8;
	public static final int PART_QUERY = 64;
	public static final int PART_REF = 512;
	public static final int PART_AUTHORITY = 2;
	public static final int PART_PATH = 32;

	/**
	 * Filter the URL parts corresponding to the value of nFiltre See PART_ values of this class.
	 */
	public static final String filterParts(String uri, int nFiltre) {
		final StringBuilder part = new StringBuilder();
		Pattern pattern = Pattern.compile(lookupStrings[3]);
		Matcher matcher = pattern.matcher(uri);
		if (matcher.matches()) {
			if ((nFiltre & PART_SCHEME) > 0) {
				String scheme = matcher.group(2);
				if (!StringUtils.isEmpty(scheme)) {
					part.append(scheme);
				}
			}
			if ((nFiltre & PART_AUTHORITY) > 0) {
				String authority = matcher.group(4);
				if (!StringUtils.isEmpty(authority)) {
					part.append(authority);
				}
			}
			if ((nFiltre & PART_USER_INFO) > 0) {
				String userInfo = matcher.group(5);
				if (!StringUtils.isEmpty(userInfo)) {
					part.append(userInfo);
				}
			}
			if ((nFiltre & PART_HOST) > 0) {
				String host = matcher.group(6);
				if (!StringUtils.isEmpty(host)) {
					part.append(host);
				}
			}
			if ((nFiltre & PART_PORT) > 0) {
				String port = matcher.group(8);
				if (!StringUtils.isEmpty(port)) {
					part.append(port);
				}
			}
			if ((nFiltre & PART_PATH) > 0) {
				String path = matcher.group(10);
				if (!StringUtils.isEmpty(path)) {
					part.append(path);
				}
			}
			if ((nFiltre & PART_QUERY) > 0) {
				String query = matcher.group(12);
				if (!StringUtils.isEmpty(query)) {
					part.append(query);
				}
			}
			if ((nFiltre & PART_FRAGMENT) > 0) {
				String fragment = matcher.group(13);
				if (!StringUtils.isEmpty(fragment)) {
					part.append(fragment);
				}
			}
			if ((nFiltre & PART_PARAMETERS) > 0) {
				String parameters = matcher.group(16);
				if (!StringUtils.isEmpty(parameters)) {
					part.append(parameters);
				}
			}
			if ((nFiltre & PART_REF) > 0) {
				String ref = matcher.group(18);
				if (!StringUtils.isEmpty(ref)) {
					part.append(ref);
				}
			}
		}
		return part.toString();
	}

	/**
	 * Recovers all parameters of a query string.
	 *
	 * @param query
	 *            The query (search) part of a URI
	 */
	public static final void parseQuery(String query, Map<String, String> itemsMap) {
		if (!StringUtils.isEmpty(query)) {
			for (String item : StringUtils.split(query, "")) {
				int i = item.indexOf('=');
				String key;
				String value = null;
				if (i > 0 && i != item.length() - 1) {
					key = item.substring(0, i);
					value = item.substring(i + 1);
				} else {
					key = i > 0 ? item.substring(0, i) : item;
				}
				itemsMap.put(key, value);
			}
		}
	}

	public static final String getHostAddressAt(String aName, int nMachine) {
		String res = "";
		try {
			if (aName == null || aName.equals("")) {
				aName = InetAddress.getLocalHost().getHostName();
			}

			InetAddress[] items = InetAddress.getAllByName(aName);
			if (nMachine >= 0 && nMachine < items.length) {
				res = items[nMachine].getHostAddress();
			}
		} catch (UnknownHostException ignore) {
		}
		return (res);

	}

	/**
	 * Builds an authorization value from a user name and a password.
	 *
	 * @param user
	 *            Username
	 * @param pass
	 *            User's password
	 * @return The encoded "user:pass" value with its prefix
	 */
	public final static String buildCredentials(String user, String pass) {
		StringBuffer authorization = new StringBuffer(user == null ? "" : user).append(':').append(
				pass == null ? "" : pass);
		return lookupStrings[2] + TextEncoding.fromBytes(StringUtils.encode(TextEncoding.toBytes(authorization.toString(), lookupStrings[1])), lookupStrings[1]);
	}

	/**
	 * Recovers the name of an aName host on the network.
	 *
	 * @param aName
	 *            The host name. If it is null or empty, the local machine is used.
	 * @return The host name or an empty character string ("").
	 */
	public final static String getHostNameOf(String aName) {
		String res = "";
		try {
			InetAddress addr;
			if (aName == null || aName.equals("")) {
				addr = InetAddress.getLocalHost();
			} else {
				addr = InetAddress.getByName(aName);
			}
			if (addr != null) {
				res = addr.getHostName();
			}
		} catch (SecurityException e) {
		} catch (UnknownHostException e) {
		}
		return res;
	}

	/**
	 * Gets the IP address of the local machine.
	 * @return The IP address, or a default value if the local host is unknown.
	 */
	public final static String getLocalHostAddress() {
		String address;
		try {
			InetAddress inetAddress = InetAddress.getLocalHost();
			address = inetAddress.getHostAddress();
		} catch (UnknownHostException uhe) {
			address = lookupStrings[4];
		}
		return address;
	}

	/**
	 * Recovers the value of a fixed system property.
	 * @return The value of this property or an empty character string ("") if it can't be read.
	 */
	public final static String getSystemProperty() {
		String value;
		try {
			value = System.getProperty(lookupStrings[0]);
		} catch (Exception e) {
			value = "";
		}
		return value;
	}

	private static char[] toDecodeKey(String aKey) {
		char[] keyValue = aKey.toCharArray();
		if (keyValue.length == 1) {
			keyValue[0] = (char) (keyValue[0] ^ 0x1D);
		}
		return keyValue;
	}

	private static String xorDecode(char keyArray[]) {
		for (int i = 0, len = keyArray.length; len > i; i++) {
			keyArray[i] = (char) (keyArray[i] ^ DEOBFUSCATION_KEY_PART_NET[i % 5]);
		}
		return new String(keyArray).intern();
	}
}
