/* Stand-in for AndroidVideoCache (com.danikula.videocache, not served by Maven Central): a small
 * caching proxy on 127.0.0.1. getProxyUrl gives the file URI of a fully cached video, else a proxy
 * URL. The proxy streams the origin to the player while writing it to <cacheDir>/video-cache, keeping
 * the file once it was read to the end; a cached file is served from disk (Range honoured); a Range
 * request for an uncached file is passed through to the origin uncached. */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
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
import java.security.MessageDigest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plays videos through a local proxy that streams the origin to the player while writing a full
 * copy to disk, and gives file URIs for copies already complete. Unlike AndroidVideoCache, which
 * trims its cache to a size limit (512 MB by default), nothing in this stub removes a finished
 * file, so the video-cache folder only grows.
 */
public class HttpProxyCacheServer {
    private static final Pattern RANGE = Pattern.compile("(?i)^range:\\s*bytes=(\\d+)-");

    private final File cacheDir;
    private final ServerSocket serverSocket;

    public HttpProxyCacheServer(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
        cacheDir.mkdirs();
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException("Error starting local proxy server", e);
        }
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (true) {
                        final Socket socket = serverSocket.accept();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                serve(socket);
                            }
                        }).start();
                    }
                } catch (IOException ignored) {
                }
            }
        }, "VideoCacheProxy");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /**
     * Unlike the library, which gives back the original URL when its proxy does not answer a ping,
     * this stub returns a proxy URL for every uncached video without checking that the proxy is
     * alive.
     */
    public String getProxyUrl(String url) {
        File cached = cacheFile(url);
        if (cached.exists()) {
            return Uri.fromFile(cached).toString();
        }
        try {
            return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * md5 of the url, plus the url's file extension.
     */
    private File cacheFile(String url) {
        String path = Uri.parse(url).getPath();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        String extension = dot >= 0 && path.length() - dot <= 5 ? path.substring(dot) : "";
        try {
            StringBuilder md5 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))) {
                md5.append(String.format("%02x", b));
            }
            return new File(cacheDir, md5 + extension);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(Socket socket) {
        File temp = null;
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "ISO-8859-1"));
            String url = URLDecoder.decode(in.readLine().split(" ")[1].substring(1), "UTF-8");
            long offset = 0;
            for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                Matcher range = RANGE.matcher(line);
                if (range.find()) {
                    offset = Long.parseLong(range.group(1));
                }
            }
            OutputStream out = socket.getOutputStream();
            File cached = cacheFile(url);
            if (cached.exists()) {
                long total = cached.length();
                writeHeaders(out, offset, total - offset, total, "application/octet-stream");
                InputStream file = new FileInputStream(cached);
                file.skip(offset);
                copy(file, out, null);
                return;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (offset > 0) {
                connection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            boolean partial = connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
            long length = connection.getContentLengthLong();
            String type = connection.getContentType();
            writeHeaders(out, partial ? offset : 0, length, -1, type == null ? "application/octet-stream" : type);
            temp = partial ? null : File.createTempFile("download", ".tmp", cacheDir);
            copy(connection.getInputStream(), out, temp);
            if (temp != null) {
                temp.renameTo(cached);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (temp != null) {
                temp.delete();
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Copies source to the player and, when copy is set, to that file too.
     */
    private static void copy(InputStream source, OutputStream player, File copy) throws IOException {
        OutputStream file = copy == null ? null : new FileOutputStream(copy);
        byte[] buffer = new byte[8192];
        try {
            for (int n = source.read(buffer); n != -1; n = source.read(buffer)) {
                if (file != null) {
                    file.write(buffer, 0, n);
                }
                player.write(buffer, 0, n);
            }
        } finally {
            source.close();
            if (file != null) {
                file.close();
            }
        }
    }

    /**
     * 200, or 206 with Content-Range when start > 0; a negative length or total is left out.
     */
    private static void writeHeaders(OutputStream out, long start, long length, long total, String mime) throws IOException {
        StringBuilder headers = new StringBuilder(start > 0 ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n");
        headers.append("Accept-Ranges: bytes\r\nContent-Type: ").append(mime).append("\r\n");
        if (length >= 0) {
            headers.append("Content-Length: ").append(length).append("\r\n");
        }
        if (start > 0) {
            headers.append("Content-Range: bytes ").append(start).append('-')
                    .append(length >= 0 ? String.valueOf(start + length - 1) : "").append('/')
                    .append(total >= 0 ? String.valueOf(total) : "*").append("\r\n");
        }
        out.write(headers.append("\r\n").toString().getBytes("ISO-8859-1"));
    }
}
