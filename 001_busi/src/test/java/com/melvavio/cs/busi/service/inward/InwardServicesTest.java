/*
 * Runs inward services end to end in a Spring Boot context under the test profile. Each test sends
 * a sample file through call to a named service bean, then reads the resulting rows with
 * JdbcTemplate and, for two tests, the XML found in target/t24-sent.xml. The tests depend on rows
 * already in the test database and on example files in ../examples, resolved from the working
 * directory.
 */
package com.melvavio.cs.busi.service.inward;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melvavio.cs.busi.core.IBaseCoreService;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;

@SpringBootTest
@ActiveProfiles("test")
class InwardServicesTest {

    @Autowired
    ApplicationContext context;

    @Autowired
    JdbcTemplate jdbc;

    /**
     * The bean name doubles as msgType; the file is read whole and trimmed as data, and the bean
     * must be an IBaseCoreService or the cast fails.
     */
    static void call(ApplicationContext context, String bean, String example) throws Exception {
        Map<String, Object> request = new HashMap<>();
        request.put("msgType", bean);
        request.put("data", Files.readString(Path.of("../examples/" + example)).trim());
        ((IBaseCoreService) context.getBean(bean)).execute(request);
    }

    String status(String sql) {
        // queryForObject throws unless exactly one row comes back, so each status check also
        // asserts that the row exists.
        return jdbc.queryForObject(sql, String.class);
    }

    @Test
    void hvps115IsStoredUnderItsPackageAndChecked() throws Exception {
        // Resets the stored status to 01 so the expected 16 after the check does not depend on
        // earlier runs.
        jdbc.update("update CP2_TXN set STATUS = '01' where CORE_ID = 'HVPS20261224090000000115'");
        call(context, "cnaps_hvps_115_t24_2000", "hvps115.json");
        assertEquals("CPG", status("select SOURCE from CS_CUST_TXN where ID = 'HVPS20261224090000000115'"));
        assertEquals("0", status("select STATUS from CS_STP_DETAIL where CORE_ID = 'HVPS20261224090000000115'"));
        // the check's transaction status reaches the stored payment
        assertEquals("16", status("select STATUS from CP2_TXN where CORE_ID = 'HVPS20261224090000000115'"));
    }

    @Test
    void beps121SendsAcceptedDetailsOnlyToT24() throws Exception {
        call(context, "cnaps_beps_121_t24_2000", "beps121.json");
        assertEquals(30000L, jdbc.queryForObject("select AMOUNT from CS_CUST_TXN where ID = 'BEPS20261224090000001211'", Long.class));
        assertEquals("53", status("select STATUS from CP2_TXN where CORE_ID = 'BEPS20261224090000001211'"));
        assertTrue(Files.readString(Path.of("target/t24-sent.xml")).contains("<cpgRefno>BEPS20261224090000001211</cpgRefno>"));
        // The second detail must leave no customer transaction row.
        assertEquals(0, jdbc.queryForObject("select count(*) from CS_CUST_TXN where ID = 'BEPS20261224090000001212'", Integer.class));
    }

    @Test
    void saps604IsSentToT24() throws Exception {
        call(context, "cnaps_Saps_604_t24_1001", "saps604.txt");
        assertEquals("53", status("select STATUS from CP2_TXN where CORE_ID = 'HVPS20261224090000000604'"));
        assertTrue(Files.readString(Path.of("target/t24-sent.xml")).contains("<cpgRefno>HVPS20261224090000000604</cpgRefno>"));
    }
}
