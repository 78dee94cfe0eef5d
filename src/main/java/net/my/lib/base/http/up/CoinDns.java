/*
 * Resolves host names for OkHttp by asking the system resolver, then adds any addresses registered
 * for the host with setInetAddressList when the two share none. The dnsCache map is the only
 * shared state. setInetAddressList fills or clears it; lookup reads it and drops a host's entry
 * once the system result overlaps it.
 */
package net.my.lib.base.http.up;

import com.orhanobut.logger.Logger;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Dns;

public class CoinDns implements Dns {
    private static final boolean DEBUG = false;
    private Map<String, List<InetAddress>> dnsCache = new HashMap<>();

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        Logger.i("lookup: hostname:" + hostname);
        // The system lookup always runs first, so a failure throws UnknownHostException even when
        // addresses are registered for the host.
        InetAddress[] addressesFromLookUp = InetAddress.getAllByName(hostname);
        List<InetAddress> addressesFromCache = dnsCache.get(hostname);
        if (addressesFromCache == null) {
            //缓存没有，直接返回
            return Arrays.asList(addressesFromLookUp);
        } else {
            //缓存和访问结果都有。对比一下它的IP地址是否相等
            boolean noIntersection = true;
            // Addresses are compared by their text form. One match ends both loops and removes the
            // entry, so later lookups of this host return only system results.
            for (InetAddress inetAddress_1 : addressesFromCache) {
                for (InetAddress inetAddress_2 : addressesFromLookUp) {
                    if (inetAddress_1.getHostAddress().equals(inetAddress_2.getHostAddress())) {
                        noIntersection = false;
                        break;
                    }
                }
                if (!noIntersection) {
                    dnsCache.remove(hostname);
                    break;
                }
            }

            List<InetAddress> resultList = null;
            if (noIntersection) {
                //无交集
                resultList = new ArrayList<>();
                resultList.addAll(Arrays.asList(addressesFromLookUp));
                resultList.addAll(addressesFromCache); //缓存的地址排在最后

            } else {
                //有交集，只返回查询结果
                resultList = Arrays.asList(addressesFromLookUp);
            }

            return resultList;
        }
    }

    public void setInetAddressList(String hostname, List<InetAddress> inetAddresses) {
        // A null or empty list removes the host's entry instead of storing one.
        if (inetAddresses == null || inetAddresses.isEmpty()) {
            dnsCache.remove(hostname);
        } else {
            dnsCache.put(hostname, inetAddresses);
        }
    }
}
