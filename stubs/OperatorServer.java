/*
 * Stand-in for the operator's server, which can't be had here: a com.sun.net.httpserver server on this machine over
 * an in-memory store seeded from routes.json. One-time codes are printed to the console in place of an SMS.
 */
import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;

/**
 * Answers query-string requests on a random local port: each request's query is split into a map,
 * handle chooses a reply by path, and Gson writes that reply as a 200 body, while any
 * IllegalArgumentException from find, check or handle becomes a 400 whose body is the bare
 * message. Seat holds, pending codes, known users and enquiries live in fields shared by every
 * request, so handle is synchronized.
 */
public class OperatorServer {
  final JsonObject data;
  final Set<String> held = new HashSet<>();
  final Map<String, String> codes = new HashMap<>();
  final Set<String> users = new HashSet<>();
  final List<Map<String, String>> enquiries = new ArrayList<>();
  final HttpServer http;

  public OperatorServer() throws Exception {
    data = JsonParser.parseString(Files.readString(Path.of("stubs/routes.json"))).getAsJsonObject();
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    http.createContext("/", exchange -> {
      Map<String, String> query = new HashMap<>();
      for (String pair : ("" + exchange.getRequestURI().getRawQuery()).split("&")) {
        query.put(pair.split("=")[0], URLDecoder.decode((pair + "=").split("=", -1)[1], "UTF-8"));
      }
      String body;
      try {
        body = new Gson().toJson(handle(exchange.getRequestURI().getPath(), query));
        exchange.sendResponseHeaders(200, 0);
      } catch (IllegalArgumentException e) {
        body = e.getMessage();
        exchange.sendResponseHeaders(400, 0);
      }
      exchange.getResponseBody().write(body.getBytes("UTF-8"));
      exchange.close();
    });
    http.start();
  }

  public String url() {
    return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
  }

  static JsonObject find(JsonElement list, String key, String value) {
    for (JsonElement e : list.getAsJsonArray()) if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
    throw new IllegalArgumentException("Unknown " + key + " " + value);
  }

  static void check(boolean ok, String error) {
    if (!ok) throw new IllegalArgumentException(error);
  }

  synchronized Object handle(String path, Map<String, String> q) {
    String mobile = q.get("mobile");
    switch (path) {
      case "/api/cities":
        return data.get("cities");
      case "/api/routes":
        JsonArray found = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("routes")) {
          JsonObject route = e.getAsJsonObject().deepCopy();
          for (JsonElement seat : route.getAsJsonArray("seats")) {
            seat.getAsJsonObject().addProperty("available", !held.contains(route.get("id") + q.get("date") + seat));
          }
          if ((route.get("from") + "-" + route.get("to")).equals(q.get("from") + "-" + q.get("to"))) found.add(route);
        }
        return found;
      case "/api/hold":
        JsonArray seats = find(data.get("routes"), "id", q.get("routeId")).getAsJsonArray("seats");
        for (String seat : q.get("seats").split(",")) {
          check(!held.contains(q.get("routeId") + q.get("date") + find(seats, "number", seat)), "Seat " + seat + " is already held");
        }
        String pnr = "PNR" + held.size();
        for (String seat : q.get("seats").split(",")) held.add(q.get("routeId") + q.get("date") + find(seats, "number", seat));
        return Map.of("orderId", pnr, "gateway", q.get("gateway"), "token", "TOKEN-" + pnr);
      case "/api/offers":
        return Map.of("offers", data.get("offers"));
      case "/api/offers/apply":
        JsonObject offer = find(data.get("offers"), "couponId", q.get("couponId"));
        double total = Double.parseDouble(q.get("fare"));
        check(total >= offer.get("minFare").getAsDouble(), "Fare too low for this offer");
        double discount = total * offer.get("percent").getAsDouble() / 100;
        return Map.of("couponId", q.get("couponId"), "discount", discount, "message", "You save " + discount);
      case "/api/otp":
        if (q.containsKey("code")) {
          check(q.get("code").equals(codes.remove(mobile)), "Wrong code");
          return Map.of("newUser", users.add(mobile));
        }
        codes.put(mobile, "" + (1000 + new Random().nextInt(9000)));
        System.out.println("SMS to " + mobile + ": your code is " + codes.get(mobile));
        return Map.of();
      case "/api/enquiry":
        enquiries.add(q);
        return Map.of("number", "E" + enquiries.size(), "lr", q.get("type").equals("truck") ? "LR" + enquiries.size() : "");
      case "/api/lr":
        for (Map<String, String> e : enquiries) {
          if (e.get("type").equals("truck") && q.get("number").equals("LR" + (enquiries.indexOf(e) + 1))) return Map.of("status", "Booked");
        }
        throw new IllegalArgumentException("Unknown LR number");
      case "/api/account/delete":
        return Map.of("deleted", users.remove(mobile));
      default:
        throw new IllegalArgumentException("No such page");
    }
  }
}
