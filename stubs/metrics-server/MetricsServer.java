// Replacement for the metrics server behind app.telemetry.MetricaApi, which can't be had.
// It takes POST /602 (records) and /629 (status) text bodies in the layout AesCrypto reads
// (Base64 of IV + AES/CBC cipher text, then the key, then the key length in four Base64 chars),
// appends each decrypted body to a file (and prints it), and answers StatusResponse JSON
// ({"success":true}, or false for a body it cannot read) sealed the same way under the same key.
// Run: java stubs/metrics-server/MetricsServer.java [port, default 8602, 0 = any] [file, default received.log]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class MetricsServer {
  static Path store;

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8602;
    store = Path.of(args.length > 1 ? args[1] : "received.log");
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/602", MetricsServer::handle);
    server.createContext("/629", MetricsServer::handle);
    server.start();
    System.out.println("metrics-server listening on http://127.0.0.1:" + server.getAddress().getPort() + "/");
  }

  static void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    String key;
    String text;
    try {
      int length = Integer.parseInt(new String(Base64.getMimeDecoder().decode(body.substring(body.length() - 4)), StandardCharsets.UTF_8));
      key = body.substring(body.length() - 4 - length, body.length() - 4);
      text = crypt(Cipher.DECRYPT_MODE, key, body.substring(0, body.length() - 4 - length));
    } catch (Exception e) {
      reply(exchange, 400, "{\"success\":false}");
      return;
    }
    String line = path + " " + text.replace("\n", " ");
    synchronized (MetricsServer.class) {
      Files.writeString(store, line + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }
    System.out.println(line);
    try {
      reply(exchange, 200, crypt(Cipher.ENCRYPT_MODE, key, "{\"success\":true}") + key
          + Base64.getEncoder().encodeToString(String.valueOf(key.length()).getBytes(StandardCharsets.UTF_8)));
    } catch (Exception e) {
      reply(exchange, 500, "{\"success\":false}");
    }
  }

  /** Decrypts Base64(IV + cipher text) to text, or encrypts text to that form under a random IV. */
  static String crypt(int mode, String key, String input) throws Exception {
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    SecretKeySpec spec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
    if (mode == Cipher.DECRYPT_MODE) {
      byte[] bytes = Base64.getMimeDecoder().decode(input);
      cipher.init(mode, spec, new IvParameterSpec(bytes, 0, 16));
      return new String(cipher.doFinal(bytes, 16, bytes.length - 16), StandardCharsets.UTF_8);
    }
    byte[] iv = new byte[16];
    new SecureRandom().nextBytes(iv);
    cipher.init(mode, spec, new IvParameterSpec(iv));
    byte[] sealed = cipher.doFinal(input.getBytes(StandardCharsets.UTF_8));
    return Base64.getEncoder().encodeToString(ByteBuffer.allocate(16 + sealed.length).put(iv).put(sealed).array());
  }

  static void reply(HttpExchange exchange, int code, String text) throws IOException {
    byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
    exchange.sendResponseHeaders(code, bytes.length);
    exchange.getResponseBody().write(bytes);
    exchange.close();
  }
}
