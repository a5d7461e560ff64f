/*
 * Runs outward payments and a prepared inward hvps.115 entry through the STP checks, with a
 * GreenMail SMTP server on port 2525 counting the alert mails. Rows in CPG_STP_CTL switch single
 * checks on and off, and each test that flips one restores it in a finally block so later tests
 * see the usual setting. Before each test the inward row is put back to status 16, since passing
 * cases move it on.
 */
package com.melvavio.cs.busi.service.stp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.melvavio.cs.busi.api.model.CheckModel;
import com.melvavio.cs.busi.api.model.CheckRequest;
import com.melvavio.cs.busi.api.model.CheckResult;
import com.melvavio.cs.busi.service.outward.T24_1000;
import com.melvavio.cs.busi.utils.STPCheckHelperService;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;

/**
 * A datasource URL of its own gives this class a separate Spring context and in-memory database,
 * and DB_CLOSE_DELAY=-1 keeps that database alive while no connection is open.
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:stp;MODE=LEGACY;DB_CLOSE_DELAY=-1")
@ActiveProfiles("test")
class StpFlowTest {

    static final String HVPS115 = "HVPS20261224090000000115";

    /**
     * Static so the BeforeAll and AfterAll hooks can start and stop it once for the whole class.
     */
    static GreenMail smtp = new GreenMail(new ServerSetup(2525, null, "smtp"));

    @Autowired
    T24_1000 t24_1000;

    @Autowired
    StpCheckCall stpCheckCall;

    @Autowired
    STPCheckHelperService helper;

    @Autowired
    JdbcTemplate jdbc;

    @BeforeAll
    static void startSmtp() {
        smtp.start();
    }

    @BeforeEach
    void resetInwardRow() {
        jdbc.update("update CP2_TXN set STATUS = '16' where CORE_ID = ?", HVPS115);
    }

    @AfterAll
    static void stopSmtp() {
        smtp.stop();
    }

    /**
     * Makes a variant of the example: every 000101 becomes the given sequence, the P account type
     * becomes the given one, and the amount is swapped; the row is then found by INTERNAL_ID1
     * equal to T24SEQ plus that sequence.
     */
    Map<String, Object> payment(String seq, String actnoType, String amount) throws Exception {
        t24_1000.execute(Files.readString(Path.of("../examples/t24-1000-otbn.xml")).replace("000101", seq)
                .replace("<actnoType>P", "<actnoType>" + actnoType).replace("1500.00", amount));
        return jdbc.queryForMap("select * from CP2_TXN where INTERNAL_ID1 = ?", "T24SEQ" + seq);
    }

    /**
     * Builds the inward entry for HVPS115 with a fixed 1250000 debit; the helper turns the given
     * requests into its request map, and passing none gives the illegal-parameter case.
     */
    CheckModel inward(CheckRequest... requests) {
        return new CheckModel.Builder().setSource("PRC").setTarget("T24").setDirection("2").setCDFlag("D")
                .setCoreId(HVPS115).setMsgType("hvps.115.001.01").setAmount(1250000L)
                .setCheckRequestMap(helper.setRequestParam(requests)).builder();
    }

    String cp2Status(Object coreId) {
        return jdbc.queryForObject("select STATUS from CP2_TXN where CORE_ID = ?", String.class, coreId);
    }

    @Test
    void failedCheckStopsThePaymentAndMails() throws Exception {
        int mails = smtp.getReceivedMessages().length;
        // With account type C and 60000000.00 the payment is recorded with NSTP_TYPE 09, stops at
        // status 17, and sends one mail whose subject carries E001.
        Map<String, Object> txn = payment("900001", "C", "60000000.00");
        assertEquals("17", txn.get("STATUS"));
        assertEquals("09", txn.get("NSTP_TYPE"));
        assertEquals(mails + 1, smtp.getReceivedMessages().length);
        assertTrue(smtp.getReceivedMessages()[mails].getSubject().contains("E001"));
    }

    @Test
    void disabledControlRowSkipsItsCheck() throws Exception {
        Map<String, Object> checked = payment("900002", "C", "1000.00");
        assertEquals("6222000055556666", jdbc.queryForObject("select PAYEE_ACTNO from CS_BALANCE_DETAIL where CORE_ID = ?",
                String.class, checked.get("CORE_ID")));
        jdbc.update("update CPG_STP_CTL set STATUS = '0' where DRCT = '1' and NSTP_TYPE = '15'");
        try {
            Map<String, Object> unchecked = payment("900003", "C", "1000.00");
            assertEquals("20", unchecked.get("STATUS"));
            // queryForObject would throw if the row were missing, so a detail row is still booked;
            // only its payee account stays null while control 15 is off.
            assertNull(jdbc.queryForObject("select PAYEE_ACTNO from CS_BALANCE_DETAIL where CORE_ID = ?",
                    String.class, unchecked.get("CORE_ID")));
        } finally {
            jdbc.update("update CPG_STP_CTL set STATUS = '1' where DRCT = '1' and NSTP_TYPE = '15'");
        }
    }

    @Test
    void illegalParametersFailAndMail() throws Exception {
        int mails = smtp.getReceivedMessages().length;
        CheckModel entry = stpCheckCall.execute(inward());
        assertEquals(CheckModel.CHECK_STATUS.FAIL, entry.getStatus());
        assertEquals("97", jdbc.queryForObject("select NSTP_TYPE from CP2_TXN where CORE_ID = ?", String.class, HVPS115));
        assertEquals("1", jdbc.queryForObject("select STATUS from CS_STP_DETAIL where ID = ?", String.class, entry.getId()));
        assertTrue(smtp.getReceivedMessages()[mails].getSubject().contains("E002"));
    }

    @Test
    void passedInwardEntryIsSentToT24() {
        CheckModel entry = stpCheckCall.execute(inward(CheckRequest.request4InNRA("6222999900001111")));
        assertEquals(CheckModel.CHECK_STATUS.SUCCESS, entry.getStatus());
        assertEquals("53", cp2Status(HVPS115));
    }

    @Test
    void forcedSendGoesStraightToT24() {
        // With the flag set the entry still reaches T24 as status 53, and the STP record keeps
        // TXN_STATUS 18.
        CheckModel entry = inward(CheckRequest.request4InNRA("6222999900001111")).setEnableCheck("1");
        stpCheckCall.execute(entry);
        assertEquals("53", cp2Status(HVPS115));
        assertEquals("18", jdbc.queryForObject("select TXN_STATUS from CS_STP_DETAIL where ID = ?", String.class, entry.getId()));
    }

    @Test
    void enabledInwardBlacklistWaitsForTheScreening() {
        jdbc.update("update CPG_STP_CTL set STATUS = '1' where DRCT = '2' and NSTP_TYPE = '22'");
        try {
            CheckModel entry = stpCheckCall.execute(inward(CheckRequest.request4InBlacklist("6222999900001111")));
            assertEquals("已发送来账黑名单检查", ((CheckResult) entry.getCheckResultMap()
                    .get("inwardCheckBlacklist")).getRemark());
            // The remark says the inward blacklist check was sent, and the row stays at 16 because
            // the entry waits for the screening result.
            assertEquals("16", cp2Status(HVPS115));
        } finally {
            jdbc.update("update CPG_STP_CTL set STATUS = '0' where DRCT = '2' and NSTP_TYPE = '22'");
        }
    }
}
