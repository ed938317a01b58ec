// Stand-in for AndroidVideoCache (not served): a 127.0.0.1 proxy that fetches a URL once into the cache folder and serves it from there.
package com.danikula.videocache;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class HttpProxyCacheServer {
    private final File dir;
    private final ServerSocket server;

    public HttpProxyCacheServer(Context context) {
        dir = new File(context.getCacheDir(), "video-cache");
        try {
            server = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    Socket s = server.accept();
                    Thread w = new Thread(() -> serve(s));
                    w.setDaemon(true);
                    w.start();
                } catch (Exception e) {
                    return;
                }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    /** The proxy's URL for the given one. */
    public String getProxyUrl(String url) {
        try {
            // Always gives a proxy URL, where the library returns a file URI once the whole video
            // is cached and the original URL if its proxy does not answer.
            return "http://127.0.0.1:" + server.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized File cached(String url) throws Exception {
        File f = new File(dir, UUID.nameUUIDFromBytes(url.getBytes(StandardCharsets.UTF_8)).toString());
        if (!f.exists()) {
            dir.mkdirs();
            File tmp = new File(dir, f.getName() + ".download");
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                copy(in, out);
            } finally {
                c.disconnect();
            }
            tmp.renameTo(f);
        }
        return f;
    }

    private void serve(Socket s) {
        try (Socket sock = s; OutputStream out = sock.getOutputStream()) {
            BufferedReader r = new BufferedReader(new InputStreamReader(sock.getInputStream(), StandardCharsets.UTF_8));
            String line = r.readLine();
            // Headers, Range included, are dropped: the file is fully fetched before replying and
            // always sent whole with 200, while the library streams during the download and
            // answers ranges.
            while (true) {
                String h = r.readLine();
                if (h == null || h.isEmpty()) break;
            }
            try {
                String url = URLDecoder.decode(line.split(" ")[1].substring(1), "UTF-8");
                File f = cached(url);
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/octet-stream\r\nContent-Length: " + f.length()
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                try (InputStream in = new FileInputStream(f)) {
                    copy(in, out);
                }
            } catch (Exception e) {
                out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception ignored) {
        }
    }

    private static void copy(InputStream in, OutputStream out) throws Exception {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
    }
}
