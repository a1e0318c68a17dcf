/*
 * Stand-in for the ad server, which is not part of this library: it listens on the port that the
 * library's settings name and answers each JSON request line with one line, the list in list.json
 * for method 100, the item in item.json for method 200, and "none" where there is no such file.
 */
package adserver;

import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public final class AdServer extends Thread {
    private final ServerSocket server = new ServerSocket();
    private final File folder;

    // Serves the data files in folder on this machine's port
    public AdServer(int port, File folder) throws IOException {
        this.folder = folder;
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress("127.0.0.1", port));
        setDaemon(true);
        start();
    }

    @Override
    public void run() {
        while (!server.isClosed()) {
            try (Socket client = server.accept()) {
                Reader in = new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8);
                int method = JsonParser.parseString(new BufferedReader(in).readLine()).getAsJsonObject().get("method").getAsInt();
                File data = new File(folder, method == 100 ? "list.json" : method == 200 ? "item.json" : "");
                String reply = "none";
                if (data.isFile()) {
                    try (Reader file = new FileReader(data)) {
                        reply = JsonParser.parseReader(file).toString();
                    }
                }
                OutputStream out = client.getOutputStream();
                out.write((reply + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                // closed, or a client that went away
            }
        }
    }

    public void close() throws IOException {
        server.close();
    }

    // Started from the project's root: serves stubs/ on the port in the library's settings
    public static void main(String[] args) throws Exception {
        Properties config = new Properties();
        try (FileInputStream in = new FileInputStream("src/main/assets/adserver.properties")) {
            config.load(in);
        }
        new AdServer(Integer.parseInt(config.getProperty("port")), new File("stubs")).join();
    }
}
