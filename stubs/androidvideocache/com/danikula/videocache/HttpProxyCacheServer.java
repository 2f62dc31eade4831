// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula:videocache, not served): a proxy
// on 127.0.0.1 that relays a video from its url and keeps a whole download in the cache folder (first as
// "<name>.download", renamed when complete; oldest files dropped past the size or count cap). A cached
// video is answered with its file uri. Only the members the app calls.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpProxyCacheServer {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-");
    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator;
    private final long maxSize;
    private final int maxCount;
    private final ServerSocket serverSocket;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Set<String> downloading = Collections.synchronizedSet(new HashSet<>());

    private HttpProxyCacheServer(Builder b) throws Exception {
        cacheRoot = b.cacheRoot;
        fileNameGenerator = b.fileNameGenerator;
        maxSize = b.maxSize;
        maxCount = b.maxCount;
        cacheRoot.mkdirs();
        serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket s = serverSocket.accept();
                    pool.execute(() -> serve(s));
                } catch (Exception e) {
                    return;
                }
            }
        }, "video-cache-proxy");
        accept.setDaemon(true);
        accept.start();
    }

    public String getProxyUrl(String url) {
        File cached = new File(cacheRoot, fileNameGenerator.generate(url));
        if (cached.exists()) {
            cached.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(cached).toString();
        }
        // This stub does not check that its proxy is alive; the library pings it first and returns
        // the original url when the ping fails.
        try {
            return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
            return url;
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
            String url = URLDecoder.decode(in.readLine().split(" ")[1].substring(1), "UTF-8");
            long offset = 0;
            for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                Matcher m = RANGE.matcher(line);
                if (line.toLowerCase().startsWith("range:") && m.find()) offset = Long.parseLong(m.group(1));
            }
            OutputStream out = s.getOutputStream();
            File cached = new File(cacheRoot, fileNameGenerator.generate(url));
            if (cached.exists()) {
                try (RandomAccessFile f = new RandomAccessFile(cached, "r")) {
                    long length = f.length();
                    writeHeaders(out, offset > 0 ? 206 : 200, length - offset,
                            offset > 0 ? "bytes " + offset + "-" + (length - 1) + "/" + length : null);
                    f.seek(offset);
                    byte[] buf = new byte[8192];
                    for (int n; (n = f.read(buf)) > 0; ) out.write(buf, 0, n);
                }
                return;
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            if (offset > 0) conn.setRequestProperty("Range", "bytes=" + offset + "-");
            writeHeaders(out, conn.getResponseCode(), conn.getContentLengthLong(), conn.getHeaderField("Content-Range"));
            // Only a download from the start, and one at a time per url, is kept.
            boolean keep = offset == 0 && conn.getResponseCode() == 200 && downloading.add(url);
            File temp = new File(cacheRoot, cached.getName() + ".download");
            try (InputStream body = conn.getInputStream(); OutputStream file = keep ? new FileOutputStream(temp) : null) {
                byte[] buf = new byte[8192];
                for (int n; (n = body.read(buf)) > 0; ) {
                    if (file != null) file.write(buf, 0, n);
                    // A client that went away ends the relay; the download itself goes on into the cache.
                    if (out != null) {
                        try {
                            out.write(buf, 0, n);
                        } catch (Exception gone) {
                            if (!keep) return;
                            out = null;
                        }
                    }
                }
            } finally {
                if (keep) downloading.remove(url);
            }
            if (keep && temp.renameTo(cached)) trim();
        } catch (Exception ignored) {
        }
    }

    private static void writeHeaders(OutputStream out, int code, long length, String contentRange) throws Exception {
        StringBuilder h = new StringBuilder("HTTP/1.1 " + code + (code == 206 ? " Partial Content" : " OK") + "\r\n");
        h.append("Accept-Ranges: bytes\r\nConnection: close\r\n");
        if (length >= 0) h.append("Content-Length: ").append(length).append("\r\n");
        if (contentRange != null) h.append("Content-Range: ").append(contentRange).append("\r\n");
        out.write(h.append("\r\n").toString().getBytes("UTF-8"));
    }

    private synchronized void trim() {
        File[] files = cacheRoot.listFiles((dir, name) -> !name.endsWith(".download"));
        if (files == null) return;
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long total = 0;
        for (File f : files) total += f.length();
        int count = files.length;
        for (int i = 0; i < files.length && (total > maxSize || count > maxCount); i++) {
            total -= files[i].length();
            count--;
            files[i].delete();
        }
    }

    public static final class Builder {
        private File cacheRoot;
        private FileNameGenerator fileNameGenerator;
        /**
         * With no maxCacheSize call this stub sets no size cap, whereas the library's builder
         * starts from a 512 MB cap.
         */
        private long maxSize = Long.MAX_VALUE;
        private int maxCount = Integer.MAX_VALUE;

        /**
         * The context is ignored in this stub, so the cache folder and file name generator stay
         * null until cacheDirectory and fileNameGenerator are called; the library's builder takes
         * a default folder from the context and names files by an MD5 of the url.
         */
        public Builder(Context context) {
        }

        public Builder cacheDirectory(File file) {
            cacheRoot = file;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator generator) {
            fileNameGenerator = generator;
            return this;
        }

        public Builder maxCacheSize(long bytes) {
            maxSize = bytes;
            return this;
        }

        /**
         * Here the count cap adds to any size cap, and trim drops files while either one is
         * exceeded; in the library each of these two calls replaces the other's limit, so only the
         * last one applies.
         */
        public Builder maxCacheFilesCount(int count) {
            maxCount = count;
            return this;
        }

        public HttpProxyCacheServer build() {
            try {
                return new HttpProxyCacheServer(this);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
