package com.seldelix.new_movies_33;

import com.vendor.dataserver.DataServer;

import java.io.File;
import java.io.IOException;

/** Starts the data server stand-in once on a free port and points the vendor host at it. */
public final class TestServer {
    private static DataServer server;

    public static synchronized DataServer start() throws IOException {
        if (server == null) {
            server = DataServer.start(0, new File("stubs/server/data"));
            System.setProperty("vendor.data.host", "127.0.0.1:" + server.getPort());
        }
        return server;
    }
}
