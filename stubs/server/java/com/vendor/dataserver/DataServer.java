// Stand-in for the vendor's data server (not reachable): serves data-set URLs and data sets from files on 127.0.0.1.
package com.vendor.dataserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DataServer {
    private final HttpServer server;
    private final File dataDir;

    private DataServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/data/getOssUrlByDataId", this::dataUrl);
        server.createContext("/files/", this::file);
        server.start();
    }

    public static DataServer start(int port, File dataDir) throws IOException {
        return new DataServer(port, dataDir);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private String base() {
        return "http://127.0.0.1:" + getPort();
    }

    private void dataUrl(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getQuery();
        String id = query != null && query.startsWith("dataId=") ? query.substring(7) : "";
        String json = new File(dataDir, id + ".json").isFile() && !id.contains("/")
                ? "{\"code\":10000,\"msg\":\"ok\",\"data\":\"" + base() + "/files/" + id + ".json\"}"
                : "{\"code\":40400,\"msg\":\"数据集 " + id.replace("\\", "").replace("\"", "") + " 不存在\",\"data\":null}";
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex) throws IOException {
        File f = new File(dataDir, new File(ex.getRequestURI().getPath()).getName());
        if (!f.isFile()) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else if (f.getName().endsWith(".json")) {
            String json = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("{{base}}", base());
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, f.getName().endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(f.toPath()));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        DataServer s = start(Integer.parseInt(args[0]), new File(args.length > 1 ? args[1] : "stubs/server/data"));
        System.out.println("Data server on " + s.base() + ", data in " + s.dataDir.getAbsolutePath());
    }
}
