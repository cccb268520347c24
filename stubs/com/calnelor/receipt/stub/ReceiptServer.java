// Stand-in for the core bill (receipt) service, a server that can't be had here. It answers
// POST /bills/query?tenantId=... (a BillMainQueryRequest as JSON) with a Response whose result is
// that tenant's bills, in file order, whose salesbillId is in billIds or whose salesbillNo is in
// billNos. The bills come from a JSON file of bills by tenant, read anew for each query.
// Start: ReceiptServer <port> <bills file>
package com.calnelor.receipt.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calnelor.receipt.vo.request.BillMainQueryRequest;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ReceiptServer {

    private final HttpServer server;
    private final Path billsFile;

    public ReceiptServer(int port, Path billsFile) throws IOException {
        this.billsFile = billsFile;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/bills/query", this::query);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void query(HttpExchange exchange) throws IOException {
        BillMainQueryRequest request = JSON.parseObject(
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), BillMainQueryRequest.class);
        List<Long> billIds = Objects.requireNonNullElse(request.getBillIds(), Collections.emptyList());
        List<String> billNos = Objects.requireNonNullElse(request.getBillNos(), Collections.emptyList());
        JSONArray bills = JSON.parseObject(Files.readString(billsFile)).getJSONArray(tenantId(exchange));
        JSONArray result = new JSONArray();
        for (Object o : Objects.requireNonNullElse(bills, new JSONArray())) {
            JSONObject bill = (JSONObject) o;
            if (billIds.contains(bill.getLong("salesbillId")) || billNos.contains(bill.getString("salesbillNo"))) {
                result.add(bill);
            }
        }
        JSONObject response = new JSONObject();
        response.put("result", result);
        byte[] body = response.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String tenantId(HttpExchange exchange) {
        String query = Objects.toString(exchange.getRequestURI().getRawQuery(), "");
        for (String pair : query.split("&")) {
            if (pair.startsWith("tenantId=")) {
                return URLDecoder.decode(pair.substring("tenantId=".length()), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        ReceiptServer server = new ReceiptServer(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("receipt stand-in on 127.0.0.1:" + server.port());
    }
}
