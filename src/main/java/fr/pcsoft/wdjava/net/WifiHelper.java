/*
 * Manages the device's Wi-Fi through Android's WifiManager: it toggles the radio, lists, adds,
 * removes and connects saved networks, scans, and reports details of the current connection.
 * Security types are strings from lookupStrings. applySecurity and applyPassword write them into a
 * WifiConfiguration, and getConfigSecurityType and getSecurityType read them back from a
 * configuration or a scan result. The static state (callback, stateReceiver, connectionReceiver,
 * restorePending) is set by setCallback and connect and torn down by reset. Most public entry
 * points first obtain the manager through getWifiManager, which throws NetworkException when the
 * service is unavailable.
 */
package fr.pcsoft.wdjava.net;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import fr.pcsoft.wdjava.core.Converter;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.ProcedureReference;
import fr.pcsoft.wdjava.core.application.ApplicationManager;
import fr.pcsoft.wdjava.core.application.permission.PermissionException;
import fr.pcsoft.wdjava.core.application.permission.PermissionHelper;
import fr.pcsoft.wdjava.core.debug.Trace;
import fr.pcsoft.wdjava.core.resources.messages.Messages;
import fr.pcsoft.wdjava.core.version.AndroidVersion;
import fr.pcsoft.wdjava.core.utils.PollingTask;
import fr.pcsoft.wdjava.core.utils.SystemUtils;
import fr.pcsoft.wdjava.core.utils.Utils;

import java.util.Collections;
import java.util.List;

public class WifiHelper
{
	/**
	 * Upper bound for a network priority; when the next priority would pass it, connect renumbers
	 * the priorities of the configured networks instead.
	 */
	private static final int		MAX_PRIORITY	= 99999;

	/**
	 * Built once at class load by decodeString; entries serve both as keys passed to
	 * Messages.getMessage and as the security type names compared throughout, so each index must
	 * keep its meaning.
	 */
	static final String[]	lookupStrings	= { decodeString( toCharArray( "" ) ), decodeString( toCharArray( "" ) ), decodeString( toCharArray( "" ) ), decodeString( toCharArray( "" ) ),
			decodeString( toCharArray( "" ) ), decodeString( toCharArray( "" ) ), decodeString( toCharArray( "" ) ), decodeString( toCharArray( "" ) ),
			decodeString( toCharArray( "" ) ), decodeString( toCharArray( "" ) ), decodeString( toCharArray( "" ) ), decodeString( toCharArray( "" ) ),
			decodeString( toCharArray( "" ) ), decodeString( toCharArray( "" ) ), decodeString( toCharArray( "" ) ), decodeString( toCharArray( "" ) ),
			decodeString( toCharArray( "" ) ), decodeString( toCharArray( "" ) ), decodeString( toCharArray( "" ) ), decodeString( toCharArray( "" ) ),
			decodeString( toCharArray( "" ) ), decodeString( toCharArray( "" ) ), decodeString( toCharArray( "" ) ), decodeString( toCharArray( "" ) ) };

	/**
	 * Set by setCallback and cleared by stopListening.
	 */
	static WDCallback		callback		= null;

	/**
	 * Registered for the action in lookupStrings[14]; checked against null so setCallback
	 * registers it at most once.
	 */
	private static BroadcastReceiver	stateReceiver = null;
	/**
	 * Not assigned in this class; unregisterConnectionReceiver unregisters and clears it after
	 * scanNetworks and on reset.
	 */
	static BroadcastReceiver			connectionReceiver=null;

	/**
	 * Runs once when the class loads, registering a NetDisconnectTask with the application
	 * manager.
	 */
	static
	{
		ApplicationManager.getInstance().addListener(new NetDisconnectTask());
	}

	/**
	 * Set by connect just before it enables one network with others disabled; reset checks it to
	 * call disableAllNetworks.
	 */
	private static boolean restorePending=false;

	public final static void connect(String networkId, String psw) throws NetworkException
	{
		WifiManager wm = getWifiManager();

		if(!wm.isWifiEnabled())
		{
			throw new NetworkException( Messages.getMessage(lookupStrings[2]) );
		}

		// The id string goes through Converter.toInt; an id absent from the configured list raises
		// the lookupStrings[12] message with the id.
		WifiConfiguration wc = findNetworkById( wm, Converter.toInt( networkId ) );

		if( wc == null )
		{
			throw new NetworkException( Messages.getMessage(lookupStrings[12], networkId ) );
		}
		// A null or empty password keeps the stored credentials; otherwise applyPassword gets a
		// null security and so derives the type from the configuration's bitsets.
		if( psw != null && !psw.equals( "" ) )
		{
			applyPassword( wc, null, psw );
			if( wm.updateNetwork( wc ) == -1 )
				throw new NetworkException( Messages.getMessage(lookupStrings[13]) );
		}

		int id = wc.networkId;
		// Kept so a failed enable or save can put the priority field of wc back.
		int oldPriority=wc.priority;
		
		WifiConfiguration top = getHighestPriorityNetwork( wm );

		// Raise the priority unless the network already holds the top, non-zero priority
		if( (top != null && top != wc) || wc.priority == 0 )
		{
			// Example: top priority 7 gives 8; a top of 99999 gives 100000, which passes
			// MAX_PRIORITY, so with five networks reorderPriorities returns 5 and wc gets 6.
			int high = top != null ? top.priority : 0;
			int newPriority = high + 1;
			if (newPriority > MAX_PRIORITY)
			{
				newPriority = reorderPriorities( wm ) + 1;
				// reorderPriorities worked on its own freshly fetched list, so wc is looked up
				// again to carry the renumbered state before its priority is set.
				wc=findNetwork( wm, wc.SSID, wc.BSSID, null );
				if( wc==null )
				{
					throw new NetworkException( Messages.getMessage(lookupStrings[13]) );
				}
			}
			wc.priority = newPriority;

			// updateNetwork returns the network id, or -1 on failure.
			id = wm.updateNetwork( wc );
			if (id == -1)
			{
				throw new NetworkException( Messages.getMessage(lookupStrings[13]) );
			}
		}

		// Enabling without disabling others and saving first persists the priority change before
		// the exclusive enable below.
		if( !wm.enableNetwork( id, false ) )
		{
			wc.priority = oldPriority;
			throw new NetworkException( Messages.getMessage(lookupStrings[13]) );
		}
		if( !wm.saveConfiguration() )
		{
			wc.priority = oldPriority;
			throw new NetworkException( Messages.getMessage(lookupStrings[13]) );
		}

		WifiConfiguration nwc=findNetwork( wm, wc.SSID, wc.BSSID, null );
		if (nwc!=null)
		{
			// The other networks are re-enabled on reset
			restorePending=true;
			int nid=nwc.networkId;
			// Passing true disables the other networks; reassociate then makes the device connect.
			// restorePending is already set, so reset reacts even when these calls fail.
			if( !wm.enableNetwork( nid, true ) )
			{
				throw new NetworkException( Messages.getMessage(lookupStrings[13]) );
			}
			if( !wm.reassociate() )
			{
				throw new NetworkException( Messages.getMessage(lookupStrings[13]) );
			}
		}
		else
			throw new NetworkException( Messages.getMessage(lookupStrings[13]) );
	}

	/**
	 * Clears the five bitsets, then fills them from the security name; an unknown name throws the
	 * lookupStrings[6] message. The lookupStrings[8] and [10] types differ only in WPA versus RSN
	 * protocol and require a password. lookupStrings[4] and [7] differ only in key management, and
	 * lookupStrings[9] sets no key management.
	 */
	private final static void applySecurity(WifiConfiguration wc, String security, String psw) throws NetworkException
	{
		boolean isPsw = psw != null && !psw.equals( "" );

		wc.allowedAuthAlgorithms.clear();
		wc.allowedGroupCiphers.clear();
		wc.allowedKeyManagement.clear();
		wc.allowedPairwiseCiphers.clear();
		wc.allowedProtocols.clear();

		if( security.equals( lookupStrings[8] ) || security.equals( lookupStrings[10] ) )
		{
			wc.allowedGroupCiphers.set( WifiConfiguration.GroupCipher.TKIP );
			wc.allowedGroupCiphers.set( WifiConfiguration.GroupCipher.CCMP );
			wc.allowedKeyManagement.set( WifiConfiguration.KeyMgmt.WPA_PSK );
			wc.allowedPairwiseCiphers.set( WifiConfiguration.PairwiseCipher.CCMP );
			wc.allowedPairwiseCiphers.set( WifiConfiguration.PairwiseCipher.TKIP );
			wc.allowedProtocols.set( security.equals( lookupStrings[10] ) ? WifiConfiguration.Protocol.RSN : WifiConfiguration.Protocol.WPA );
			if( !isPsw )
				throw new NetworkException( Messages.getMessage(lookupStrings[5]) );
		}
		else if( security.equals( lookupStrings[11] ) )
		{
			if( isPsw )
			{
				int len = psw.length();
				boolean hex = Utils.isHexadecimal( psw );
				// A hexadecimal key is stored raw only at 10, 26 or 58 characters; for example 12
				// hex characters are quoted as a passphrase.
				if(hex && len != 10 && len != 26 && len != 58)
				{
					hex = false;
				}
				wc.wepKeys[0] = hex ? psw : quote( psw );

			}

			// The WEP settings are applied even without a password.
			wc.wepTxKeyIndex = 0;
			wc.allowedKeyManagement.set( WifiConfiguration.KeyMgmt.NONE );
			wc.allowedGroupCiphers.set( WifiConfiguration.GroupCipher.WEP40 );
			wc.allowedGroupCiphers.set( WifiConfiguration.GroupCipher.WEP104 );
			wc.allowedAuthAlgorithms.set( WifiConfiguration.AuthAlgorithm.OPEN );
			wc.allowedAuthAlgorithms.set( WifiConfiguration.AuthAlgorithm.SHARED );
		}
		else if( security.equals( lookupStrings[4] ) || security.equals( lookupStrings[7] ) )
		{
			if( isPsw )
				wc.preSharedKey = quote( psw );
			wc.allowedKeyManagement.set( security.equals( lookupStrings[4] ) ? WifiConfiguration.KeyMgmt.WPA_EAP : WifiConfiguration.KeyMgmt.IEEE8021X );
			wc.allowedGroupCiphers.set( WifiConfiguration.GroupCipher.TKIP );
			wc.allowedGroupCiphers.set( WifiConfiguration.GroupCipher.CCMP );
		}
		else if( security.equals( lookupStrings[9] ) )
		{
			wc.allowedKeyManagement.set( WifiConfiguration.KeyMgmt.NONE );
		}
		else
		{
			throw new NetworkException( Messages.getMessage(lookupStrings[6], security ) );
		}

		// applyPassword runs with the explicit type; for the WPA types this adds the 8 to 64
		// length check.
		if( isPsw )
		{
			applyPassword( wc, security, psw );
		}
	}

	/**
	 * Calls enableNetwork with false for each configured network; a null manager makes it return
	 * at once.
	 */
	final static void disableAllNetworks(WifiManager wm)
	{
		if(wm==null)
			return;
		List<WifiConfiguration> wcs = wm.getConfiguredNetworks();
		for(WifiConfiguration wc : wcs)
		{
			wm.enableNetwork( wc.networkId, false );
		}
	}
	
	@SuppressWarnings("deprecation")
	private final static void applyPassword(WifiConfiguration wc, String security, String psw) throws NetworkException
	{
		// A null or empty security type is read back from the configuration's bitsets.
		security = security == null || security.equals( "" ) ? getConfigSecurityType( wc ) : security;
		if( security.equals( lookupStrings[8] ) 
				|| security.equals( lookupStrings[10] ))
		{
			int len = psw.length();
			// Example: a 7-character password throws, a 63-character one is quoted, and 64 hex
			// characters are kept raw.
			if( len < 8 || len > 64 )
			{
				throw new NetworkException( Messages.getMessage(lookupStrings[5]) );
			}
			// Only a 64 digit hexadecimal key is stored unquoted
			boolean hex = Utils.isHexadecimal( psw );
			wc.preSharedKey = hex && len == 64 ? psw : quote( psw );
		}
		else if( security.equals( lookupStrings[11] ) )
		{
			int len = psw.length();
			boolean hex = Utils.isHexadecimal( psw );
			if(hex && len != 10 && len != 26 && len != 58)
			{
				hex = false;
			}
			wc.wepKeys[0] = hex ? psw : quote( psw );
		}
		else if( security.equals( lookupStrings[4] ) || security.equals( lookupStrings[7] ) )
		{
			wc.preSharedKey = quote( psw );
		}

	}

	/**
	 * Tests upper-cased capability substrings in a fixed order, so a string containing both
	 * lookupStrings[11] and [8] is classed as lookupStrings[11]. Within [8], the checks for [4],
	 * [19], [20] and [18] come before [10]. Anything unmatched is lookupStrings[9].
	 */
	final static String getSecurityType(ScanResult result)
	{
		String capabilities = result.capabilities.toUpperCase();

		if( capabilities.contains( lookupStrings[11] ) )
		{
			return lookupStrings[11];
		}
		else if( capabilities.contains( lookupStrings[8] ) )
		{
			if( capabilities.contains( lookupStrings[4] ) || capabilities.contains( lookupStrings[19] ) || capabilities.contains( lookupStrings[20] ) || capabilities.contains( lookupStrings[18] ) )
			{
				return lookupStrings[4];
			}
			else if( capabilities.contains( lookupStrings[10] ) )
			{
				return lookupStrings[10];
			}
			else
			{
				return lookupStrings[8];
			}
		}
		else if( capabilities.contains( lookupStrings[7] ) )
		{
			return lookupStrings[7];
		}
		else
		{
			return lookupStrings[9];
		}
	}

	/**
	 * Linear search by id; null when the list is null or holds no match.
	 */
	private final static WifiConfiguration findNetworkById(WifiManager wm, int networkId)
	{
		List<WifiConfiguration> wcl = wm.getConfiguredNetworks();
		if( wcl != null )
		{
			for( WifiConfiguration wc : wcl )
			{
				if( wc.networkId == networkId )
					return wc;
			}
		}
		return null;
	}

	// Renumbers the priorities from 1 and returns the highest one
	private final static int reorderPriorities(WifiManager wm)
	{
		// Priorities follow NetworkPriorityComparator order: three networks get 1, 2 and 3, and 3
		// is returned; an empty list returns 0.
		int n = 0;
		List<WifiConfiguration> wcs = wm.getConfiguredNetworks();
		Collections.sort( wcs, new NetworkPriorityComparator() );
		for( WifiConfiguration wc : wcs )
		{
			wc.priority = ++n;
			wm.updateNetwork( wc );
		}
		wm.saveConfiguration();
		return n;
	}

	/**
	 * A procedure reference whose text is empty stops listening. Otherwise the callback is
	 * replaced, and the receiver is registered only on the first call.
	 */
	public final static void setCallback(ProcedureReference cb) throws NetworkException
	{
		if( !cb.toString().equals( "" ) )
		{
			callback = WDCallback.create( cb, -1, true );
			if( stateReceiver == null )
			{
				IntentFilter filter = new IntentFilter();
				filter.addAction( lookupStrings[14] );
				stateReceiver = new CallbackReceiver();
				ApplicationManager.getInstance().getContext().registerReceiver( stateReceiver, filter );
			}
		}
		else
			stopListening();
	}

	/**
	 * Reads the bitsets that applySecurity sets. NONE key management means WEP when only WEP group
	 * ciphers or SHARED auth are set, else lookupStrings[9]. Then WPA_EAP, IEEE8021X, RSN and WPA
	 * are checked in that order. Anything else is logged with lookupStrings[16] and treated as
	 * lookupStrings[9].
	 */
	private final static String getConfigSecurityType(WifiConfiguration wc)
	{
		if( wc.allowedKeyManagement.get( WifiConfiguration.KeyMgmt.NONE ) )
		{
			if( !wc.allowedGroupCiphers.get( WifiConfiguration.GroupCipher.CCMP ) && !wc.allowedGroupCiphers.get( WifiConfiguration.GroupCipher.TKIP )
					&& (wc.allowedGroupCiphers.get( WifiConfiguration.GroupCipher.WEP40 ) || wc.allowedGroupCiphers.get( WifiConfiguration.GroupCipher.WEP104 )) )
			{
				return lookupStrings[11];
			}
			return wc.allowedAuthAlgorithms.get( WifiConfiguration.AuthAlgorithm.SHARED ) ? lookupStrings[11] : lookupStrings[9];
		}
		else if( wc.allowedKeyManagement.get( WifiConfiguration.KeyMgmt.WPA_EAP ) )
		{
			return lookupStrings[4];
		}
		else if( wc.allowedKeyManagement.get( WifiConfiguration.KeyMgmt.IEEE8021X ) )
		{
			return lookupStrings[7];
		}
		else if( wc.allowedProtocols.get( WifiConfiguration.Protocol.RSN ) )
		{
			return lookupStrings[10];
		}
		else if( wc.allowedProtocols.get( WifiConfiguration.Protocol.WPA ) )
		{
			return lookupStrings[8];
		}
		Trace.log(lookupStrings[16]);
		return lookupStrings[9];
	}

	/**
	 * Returns the first network in list order whose SSID equals quote(ssid) ignoring case. The
	 * BSSID matches when either side is null, when the stored one equals lookupStrings[0], or when
	 * they are equal. A null security skips the type check.
	 */
	final static WifiConfiguration findNetwork(WifiManager wm, String ssid, String bssid, String security)
	{
		List<WifiConfiguration> wcl = wm.getConfiguredNetworks();
		for( WifiConfiguration wc : wcl )
		{
			if( wc.SSID != null && wc.SSID.equalsIgnoreCase( quote( ssid ) ) && (wc.BSSID == null || bssid == null || wc.BSSID.equalsIgnoreCase( lookupStrings[0] ) || wc.BSSID.equalsIgnoreCase( bssid ))
					&& (security == null || getConfigSecurityType( wc ).equalsIgnoreCase( security )) )
			{
				return wc;
			}
		}
		return null;
	}

	/**
	 * Entries are sorted by NetworkListComparator, each written as id, tab, SSID, tab, security
	 * type, and joined by lookupStrings[1]; no networks yields an empty string.
	 */
	public final static String listNetworks() throws NetworkException
	{
		WifiManager wm = getWifiManager();
	
		if (!wm.isWifiEnabled())
		{
			throw new NetworkException( Messages.getMessage(lookupStrings[2]) );
		}

		StringBuffer res = new StringBuffer();

		List<WifiConfiguration> wcl = wm.getConfiguredNetworks();
		Collections.sort( wcl, new NetworkListComparator() );

		for( WifiConfiguration wc : wcl )
		{
			if(res.length()>0)
				res.append( lookupStrings[1] );

			res.append( wc.networkId );
			res.append( "\t" );
			res.append( unquote( wc.SSID ) );
			
			res.append( "\t" );
			
			res.append(getConfigSecurityType( wc ));
		}
		return res.toString();
	}

	/**
	 * The radio is switched only when it is not already in or heading to the requested state;
	 * enabling while ENABLING does nothing. The state is read again afterwards and may still be
	 * transitional.
	 */
	public final static int setWifiEnabled(boolean enable) throws NetworkException
	{
		WifiManager wm = getWifiManager();

		int ws = wm.getWifiState();

		boolean starting = ws == WifiManager.WIFI_STATE_ENABLED || ws==WifiManager.WIFI_STATE_ENABLING;
		boolean stopping = ws == WifiManager.WIFI_STATE_DISABLED || ws==WifiManager.WIFI_STATE_DISABLING;

		if(enable && !starting)
		{
			wm.setWifiEnabled( enable );
		}
		else if(!enable && !stopping)
		{
			wm.setWifiEnabled( enable );
		}
		return toWifiState(wm.getWifiState());
	}

	/**
	 * Unregisters the state receiver if present and always drops the callback.
	 */
	private final static void stopListening()
	{
		if( stateReceiver != null )
		{
			ApplicationManager.getInstance().getContext().unregisterReceiver( stateReceiver );
			stateReceiver = null;
		}
		callback = null;
	}

	/**
	 * An empty bssid becomes null so findNetwork treats it as a wildcard. A network matching SSID,
	 * BSSID and type returns its existing id without applying the password. New entries are marked
	 * hidden. With save, the configuration is written and must then be findable, else the
	 * lookupStrings[17] message is thrown.
	 */
	public final static int addNetwork(String ssid, String bssid, String security, String psw, boolean save) throws NetworkException
	{
		WifiManager wm = getWifiManager();

		if( bssid.equals( "" ) )
			bssid = null;

		if( !wm.isWifiEnabled() )
			throw new NetworkException( Messages.getMessage(lookupStrings[2]) );
		
		WifiConfiguration wc = findNetwork( wm, ssid, bssid, security );
		if( wc != null )
		{
			return wc.networkId;
		}

		wc = new WifiConfiguration();
		wc.SSID = quote( ssid );
		wc.BSSID = bssid;
		wc.hiddenSSID = true;

		applySecurity( wc, security, psw );

		
		int r = wm.addNetwork( wc );

		if( r >= 0 )
		{
			if( save )
			{
				wm.saveConfiguration();
				if( findNetwork( wm, ssid, bssid, security ) == null )
					throw new NetworkException( Messages.getMessage(lookupStrings[17]) );
			}
			return r;
		}
		else
		{
			throw new NetworkException( Messages.getMessage(lookupStrings[17]) );
		}
	}

	/**
	 * data is a bit mask: 1 SSID, 2 BSSID, 4 IP, 8 MAC, 16 link speed, 32 saved network id. Parts
	 * are emitted in that order, joined by lookupStrings[1]. For example, data 5 gives the SSID,
	 * the separator and the dotted IP address. From OREO_MR1 on, location permission is required
	 * first.
	 */
	public static String getConnectionInfo(int data) throws NetworkException
	{
		if (SystemUtils.isAtLeast(AndroidVersion.OREO_MR1))
		{
			try
			{
				PermissionHelper.requireLocationPermission(true);
			}
			catch (PermissionException e)
			{
				throw new NetworkException( 690010,e.getMessage());
			}
		}

		WifiManager wm = getWifiManager();
		
		WifiInfo info = wm.getConnectionInfo();
		
		// A null connection info counts as DISCONNECTED, so it ends in the lookupStrings[23]
		// exception.
		NetworkInfo.DetailedState cstate=NetworkInfo.DetailedState.DISCONNECTED;
		if(info!=null)
			cstate=WifiInfo.getDetailedStateOf(info.getSupplicantState());
		
		if (cstate != NetworkInfo.DetailedState.CONNECTED && cstate != NetworkInfo.DetailedState.CONNECTING && cstate != NetworkInfo.DetailedState.OBTAINING_IPADDR)
		{
			throw new NetworkException( Messages.getMessage(lookupStrings[23]));
		}
		
		StringBuffer s=new StringBuffer();
		
		if ((data&1)==1)
			s.append( unquote( info.getSSID()));
		
		if ((data&2)==2)
		{
			if(s.length()>0)
				s.append( lookupStrings[1] );
			s.append( info.getBSSID() );
		}
		
		if ((data&4)==4)
		{
			if(s.length()>0)
				s.append( lookupStrings[1] );
			s.append( Formatter.formatIpAddress( info.getIpAddress()));
		}
		
		if ((data&8)==8)
		{
			if(s.length()>0)
				s.append( lookupStrings[1] );
			s.append( info.getMacAddress());
		}

		if ((data&16)==16)
		{
			if(s.length()>0)
				s.append( lookupStrings[1] );
			s.append( info.getLinkSpeed());
		}

		if ((data&32)==32)
		{
			if(s.length()>0)
				s.append( lookupStrings[1] );
			
			// An unmatched network contributes an empty string after the separator, so the fields
			// keep their positions.
			WifiConfiguration wc=findNetwork( wm, info.getSSID(),  info.getBSSID(), null );
			
			s.append( wc!=null ? String.valueOf( wc.networkId ) : "");
		}

		return s.toString();
	}

	// Returns the configured network with the highest priority
	private final static WifiConfiguration getHighestPriorityNetwork(WifiManager wm)
	{
		WifiConfiguration top = null;
		List<WifiConfiguration> wcs = wm.getConfiguredNetworks();
		for( WifiConfiguration wc : wcs )
		{
			if( top == null || wc.priority > top.priority )
			{
				top = wc;
			}
		}
		return top;
	}

	/**
	 * Existence is checked first, so an unknown id gives the lookupStrings[12] message rather than
	 * [15]; both removal and saving must succeed.
	 */
	public final static void removeNetwork(String networkId) throws NetworkException
	{
		WifiManager wm = getWifiManager();

		WifiConfiguration wc = findNetworkById( wm, Converter.toInt( networkId ) );
		if( wc == null )
			throw new NetworkException( Messages.getMessage(lookupStrings[12], networkId ) );
		
		if(!wm.removeNetwork( Converter.toInt( networkId ) ) || !wm.saveConfiguration())
			throw new NetworkException( Messages.getMessage(lookupStrings[15]) );
	}

	/**
	 * Safe to call repeatedly; the field is nulled after unregistering.
	 */
	final static void unregisterConnectionReceiver()
	{
		if( connectionReceiver != null )
		{
			ApplicationManager.getInstance().getContext().unregisterReceiver( connectionReceiver );
			connectionReceiver = null;
		}
	}

	/**
	 * Null or empty input returns an empty string.
	 */
	private final static String quote(String s)
	{
		return s == null||s.equals( "" ) ? "" : s.startsWith( "" ) && s.endsWith( "" ) ? s : "" + s + "";
	}
	
	private final static String unquote(String s)
	{
		return s == null||s.equals( "" ) ? "" : s.startsWith( "" ) && s.endsWith( "" ) ? s.substring( 1, s.length() - 1 ) : s;
	}
	
	public final static int getWifiState() throws NetworkException
	{
		WifiManager wm = getWifiManager();
				
		return toWifiState(wm.getWifiState());
	}
	
	/**
	 * Maps manager states to 1 enabled, 2 enabling, 3 disabling, 4 disabled, and anything else,
	 * such as an unknown state, to -1.
	 */
	static int toWifiState(int s)
	{
		switch (s)
		{
		case WifiManager.WIFI_STATE_ENABLED:
			return 1;
		case WifiManager.WIFI_STATE_DISABLED:
			return 4;
		case WifiManager.WIFI_STATE_DISABLING:
			return 3;
		case WifiManager.WIFI_STATE_ENABLING:
			return 2;
		}
		return -1;
	}
	
	/**
	 * Unregisters both receivers and drops the callback; when connect had run, calls
	 * disableAllNetworks, swallowing any exception so reset finishes.
	 */
	final static void reset()
	{
		stopListening();
		unregisterConnectionReceiver();
		
		if(restorePending)
		{
			try
			{
				disableAllNetworks(getWifiManager());
			}
			catch (Exception e)
			{
			}
		}
	}
	
	/**
	 * Fetches the system service named by lookupStrings[22]; a null result throws the
	 * lookupStrings[21] message.
	 */
	final static WifiManager getWifiManager() throws NetworkException
	{
		WifiManager wm = (WifiManager) ApplicationManager.getInstance().getSystemService( lookupStrings[22] );
		if( wm != null )
			return wm;

		throw new NetworkException( Messages.getMessage(lookupStrings[21]) );
	}

	/**
	 * From MARSHMALLOW on, location permission is required. A WifiScanTask is polled with step 3
	 * and at most timeOut * 10 steps, negatives clamped to 0, so timeOut 5 allows 50 steps. Any
	 * failure becomes the lookupStrings[3] message. The finally block unregisters the connection
	 * receiver even then, and a null result yields an empty string.
	 */
	public static String scanNetworks(int timeOut) throws NetworkException
	{
		if (SystemUtils.isAtLeast(AndroidVersion.MARSHMALLOW))
		{
			try
			{
				PermissionHelper.requireLocationPermission(true);
			}
			catch (PermissionException e)
			{
				throw new NetworkException( 690010,e.getMessage());
			}
		}
		
		WifiManager wm = getWifiManager();

		if (!wm.isWifiEnabled())
		{
			throw new NetworkException( Messages.getMessage(lookupStrings[2]) );
		}
		
		PollingTask task=new WifiScanTask(wm);
		try
		{
			task.setStep(3);
			task.setMaxSteps(Math.max( 0,timeOut * 10 ));
			task.execute();
		}
		catch (Exception e)
		{
			throw new NetworkException( Messages.getMessage(lookupStrings[3]), e.getMessage() );
		}
		finally
		{
			unregisterConnectionReceiver();
		}
		StringBuffer res=(StringBuffer) task.getResult();
		return res!=null?res.toString():"";
	
	}

	/**
	 * XORs each character in place with one of five values chosen by its index modulo 5, then
	 * interns the result; an empty array gives an empty string.
	 */
	private static String decodeString(char[] chars)
	{
		int length = chars.length;
		for (int i = 0; length > i; i++)
		{
			char c = chars[i];
			int pos = i % 5;
			chars[i] = (char) (c ^ (pos != 0 ? pos != 1 ? pos != 2 ? pos != 3 ? 12 : 68 : 9 : 11 : 59));
		}
		return new String(chars).intern();
	}

	/**
	 * A one-character array gets an extra XOR with 0xc before decodeString runs.
	 */
	private static char[] toCharArray(String s)
	{
		char[] chars = s.toCharArray();
		if (chars.length == 1)
		{
			chars[0] ^= 0xc;
		}
		return chars;
	}

}
