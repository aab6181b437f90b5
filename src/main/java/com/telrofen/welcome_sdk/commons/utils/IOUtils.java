/*
 * Finds a local IPv4 address by walking every network interface and each of its addresses in the
 * order the platform lists them. It returns the first address that is neither loopback nor IPv6,
 * so on a device with several networks the first one listed wins. If no such address exists, or
 * enumerating the interfaces throws, the result is the empty string rather than null.
 */
package com.telrofen.welcome_sdk.commons.utils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;

public class IOUtils {
    private static int stateSlot = 0;
    private static int stateCounter = 1;

    public static String getLocalIpAddress() {
        int i = stateCounter + 93;
        stateSlot = i % 128;
        int i1 = i % 2;
        try {
            // Collections.list copies each Enumeration into a list so that the nested loops can
            // use ordinary iterators.
            Iterator it = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            while (it.hasNext()) {
                Iterator it2 = Collections.list(((NetworkInterface) it.next()).getInetAddresses()).iterator();
                while (it2.hasNext()) {
                    int i3 = stateCounter + 17;
                    stateSlot = i3 % 128;
                    int i4 = i3 % 2;
                    InetAddress inetAddress = (InetAddress) it2.next();
                    if (inetAddress.isLoopbackAddress()) {
                        continue;
                    }
                    String hostAddress = inetAddress.getHostAddress();
                    // An address without ':' is IPv4.
                    if (hostAddress.indexOf(58) < 0) {
                        int i5 = stateCounter + 113;
                        stateSlot = i5 % 128;
                        int i6 = i5 % 2;
                        return hostAddress;
                    }
                }
            }
            return "";
        } catch (Exception e) {
            return "";
        }
    }
}
