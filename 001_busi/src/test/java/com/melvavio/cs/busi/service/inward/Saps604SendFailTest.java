/*
 * Runs the SAPS 604 inward flow with the T24 send target pointed at a path that cannot be written,
 * then checks that the transaction row records the failed send as status 47.
 */
package com.melvavio.cs.busi.service.inward;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;

/**
 * The send file is placed beneath pom.xml, which is a file and not a directory, so writing it
 * fails.
 */
@SpringBootTest(properties = "t24.send.file=pom.xml/t24-sent.xml")
@ActiveProfiles("test")
class Saps604SendFailTest {

    @Autowired
    ApplicationContext context;

    @Autowired
    JdbcTemplate jdbc;

    @Test
    void failedTransportMarksSendFail() throws Exception {
        InwardServicesTest.call(context, "cnaps_Saps_604_t24_1001", "saps604.txt");
        assertEquals("47", jdbc.queryForObject("select STATUS from CP2_TXN where CORE_ID = 'HVPS20261224090000000604'", String.class));
    }
}
