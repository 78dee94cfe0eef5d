package com.velratro.tmc.utils;

import java.util.ArrayList;

public class Url {
    /**
     * Selectable base addresses with display labels. The three-argument constructor marks its
     * entry as isUsing; all the others start false.
     */
    public static ArrayList<DebugUrl> urls = new ArrayList<DebugUrl>() {

        {
            add(new DebugUrl("https://api.travelhub.example/","线上"));
            add(new DebugUrl("http://192.168.1.214:8089/","测试环境内网"));
            add(new DebugUrl("http://203.0.113.34:8089/","测试环境外网"));
            add(new DebugUrl("https://preapi.travelhub.example/","预上线60 外网"));
            add(new DebugUrl("http://api.travelhub.example/","线上无https 可抓包",true));
            add(new DebugUrl("http://100.82.1.226:9000/xlgj/","本地"));
        }
    };

    public static class DebugUrl {


        private String name;
        private String url;
        private boolean isUsing = false;
        private int posetion;

        public DebugUrl(String url) {
            this.url = url;
        }

        public DebugUrl(String url, String name) {
            this.url = url;
            this.name = name;
        }

        public DebugUrl(String url, String name, boolean isUsing) {
            this.url = url;
            this.name = name;
            this.isUsing = isUsing;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }


        public boolean isUsing() {
            return isUsing;
        }

        public void setUsing(boolean using) {
            isUsing = using;
        }

        public int getPosetion() {
            return posetion;
        }

        public void setPosetion(int posetion) {
            this.posetion = posetion;
        }


        @Override
        public String toString() {
            return "DebugUrl{" +
                    "name='" + name + '\'' +
                    ", url='" + url + '\'' +
                    ", isUsing=" + isUsing +
                    '}';
        }


    }

    private static String url_online = "https://api.travelhub.example/";

    public static final int ONLINE = 0, OFFLINE = 1;
    /**
     * Starts as OFFLINE and becomes ONLINE the first time getUrl runs.
     */
    public static int using = OFFLINE;


    /**
     * The system property that points every network client at another server, e.g.
     * "http://127.0.0.1:8765/". When it is set, no client uses the fixed addresses.
     */
    public static final String SERVER_PROPERTY = "tmc.server";

    /**
     * The address a client uses instead of its fixed one: the tmc.server property when it is set.
     */
    public static String server(String fixedUrl) {
        String server = System.getProperty(SERVER_PROPERTY);
        // An empty property counts as unset.
        return server == null || server.isEmpty() ? fixedUrl : server;
    }

    /**
     * A page of the app's fixed web host, served by the tmc.server host (path and query kept) when
     * that property is set.
     */
    public static String page(String fixedUrl) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return fixedUrl;
        }
        // Trailing slashes are stripped from the server, and the scheme and host are stripped from
        // fixedUrl. Its path then starts with a single slash, so the join never doubles or drops
        // one. A fixedUrl without an http or https prefix is appended whole.
        return server.replaceAll("/+$", "") + fixedUrl.replaceFirst("^https?://[^/]+", "");
    }

    /**
     * The argument is ignored. Always sets using to ONLINE and returns the online base unless
     * tmc.server overrides it.
     */
    public static String getUrl(int FIRE_BELOW) {
        using = ONLINE;
        return server(url_online);
    }


}
