package com.calnelor.adaptor;

import com.calnelor.receipt.stub.ReceiptServer;

import java.io.IOException;
import java.nio.file.Paths;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * Starts the core bill service's stand-in on a free loopback port, with the bills that ship beside
 * it, and points receipt.service.url at it.
 */
public abstract class WithReceiptServer {

    private static ReceiptServer receiptServer;

    @BeforeAll
    static void startReceiptServer() throws IOException {
        receiptServer = new ReceiptServer(0, Paths.get("stubs/com/calnelor/receipt/stub/bills.json"));
    }

    @AfterAll
    static void stopReceiptServer() {
        receiptServer.stop();
    }

    @DynamicPropertySource
    static void receiptServiceUrl(DynamicPropertyRegistry registry) {
        registry.add("receipt.service.url", () -> "http://127.0.0.1:" + receiptServer.port());
    }
}
