// Part of the replacement backend server (the app's own server can't be had): start, stop and main.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The replacement of the app's backend: serves the HotApi paths on the loopback address from an
 * in-memory store. Run it alone with main (port 8990, or the first argument), or in the same JVM
 * with {@code Server s = Server.start(0); s.url(); ... s.stop();}.
 */
public class Server {

    public static final int DEFAULT_PORT = 8990;

    private final Store store = new Store();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "replacement-server");
        t.setDaemon(true);
        return t;
    });

    private Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        Router router = new Router(store);
        UserApi.register(router);
        CircleApi.register(router);
        CircleSettingsApi.register(router);
        DynamicApi.register(router);
        TopicApi.register(router);
        RewardApi.register(router);
        SquareApi.register(router);
        SearchApi.register(router);
        MessageApi.register(router);
        MessageApi.tellChatCloud(store);
        QaApi.register(router);
        SettingsApi.register(router);
        UploadApi.register(router);
        VoiceApi.register(router);
        PeopleApi.register(router);
        NoticeApi.register(router);
        WalletApi.register(router);
        http.createContext("/", router);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on the loopback address; port 0 takes a free one. */
    public static Server start(int port) throws IOException {
        return new Server(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL to point the app at, e.g. "http://127.0.0.1:8990". */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The last SMS code made for this phone and not used yet (null if none). */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Replacement server listening at " + s.url() + " (SMS codes are printed here)");
    }
}
