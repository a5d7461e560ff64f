/*
 * Exercises the position check and the HVPS and BEPS queues against the test database: position
 * results, booking and rollback of balance movements, and relinking of the queue chain when
 * entries leave. Balance tests read CS_HVPS_BALANCE_C of the row with ID 1 before and after each
 * step, so they compare deltas and tolerate what earlier tests left behind.
 */
package com.melvavio.cs.busi.service.position;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.melvavio.cpg.core.exception.BaseException;
import com.melvavio.cs.busi.api.IHandlePosition;
import com.melvavio.cs.busi.api.model.CheckModel;
import com.melvavio.cs.busi.service.position.csBalanceService.CsBalanceService;
import com.melvavio.cs.busi.service.position.csQueueService.CsQueueService;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;

@SpringBootTest
@ActiveProfiles("test")
class PositionQueueTest {

    @Autowired
    IHandlePosition position;

    @Autowired
    CsBalanceService csBalanceService;

    @Autowired
    CsQueueService csQueueService;

    @Autowired
    JdbcTemplate jdbc;

    /**
     * Builds the minimal check model these tests pass to the balance and queue services: core id,
     * debit/credit flag and amount.
     */
    static CheckModel entry(String coreId, String cdFlag, long amount) {
        return new CheckModel.Builder().setCoreId(coreId).setCDFlag(cdFlag).setAmount(amount).builder();
    }

    Long balanceC() {
        return jdbc.queryForObject("select CS_HVPS_BALANCE_C from CS_BALANCE where ID = 1", Long.class);
    }

    @Test
    void positionPassesWithinTheBalanceAndFailsBeyondIt() {
        // Result codes seen here are 00 when the amount fits the balance, 01 when it does not, and
        // 02 for a SAPS request.
        assertEquals("00", position.execute("HVPS", "C", 100000L));
        assertEquals("01", position.execute("HVPS", "C", 2000000000L));
        assertEquals("00", position.execute("BEPS", "C", 100000L));
        assertEquals("01", position.execute("BEPS", "C", 600000000L));
        // a debit adds to the BEPS position
        assertEquals("00", position.execute("BEPS", "D", 600000000L));
        assertEquals("02", position.execute("SAPS", "C", 1L));
    }

    @Test
    void rollbackRestoresTheBalance() {
        Long before = balanceC();
        CheckModel entry = entry("HVPS2026POSROLLBACK01", "C", 70000L);
        csBalanceService.saveBalanceDetailByPosition(entry);
        csBalanceService.saveCsBalance(entry);
        assertEquals(before + 70000L, balanceC());
        // Rollback undoes the booked 70000 and marks the detail row 02 instead of deleting it.
        position.roolback("HVPS2026POSROLLBACK01");
        assertEquals(before, balanceC());
        assertEquals("02", jdbc.queryForObject("select STATUS from CS_BALANCE_DETAIL where CORE_ID = 'HVPS2026POSROLLBACK01'", String.class));
    }

    @Test
    void rollbackKeepsAnAmountThatCnapsRefreshedAfterTheBooking() {
        Long before = balanceC();
        CheckModel entry = entry("HVPS2026POSREFRESH01", "C", 30000L);
        csBalanceService.saveBalanceDetailByPosition(entry);
        csBalanceService.saveCsBalance(entry);
        // booked before the CNAPS refresh of the totals on 20260101000000
        jdbc.update("update CS_BALANCE_DETAIL set MD_TIME = '20251231000000' where CORE_ID = 'HVPS2026POSREFRESH01'");
        position.roolback("HVPS2026POSREFRESH01");
        // With the booking older than that refresh, rollback leaves the total alone, so the
        // balance stays 30000 above where it started.
        assertEquals(before + 30000L, balanceC());
    }

    @Test
    void failedSendAfterThePositionPassUndoesTheBooking() {
        Long before = balanceC();
        // no CP2_TXN row: the outward handler throws after the balance was booked
        assertEquals("02", position.procResult("00", "HVPS2026POSPASS01", "hvps.112.001.01", "C", 10L));
        assertEquals(before, balanceC());
        // Unlike an explicit rollback, this path leaves no detail row at all, not even one marked
        // 02.
        assertEquals(0, jdbc.queryForObject("select count(*) from CS_BALANCE_DETAIL where CORE_ID = 'HVPS2026POSPASS01'", Integer.class));
    }

    @Test
    void unknownDebitCreditFlagMovesNothing() {
        Long before = balanceC();
        // An X flag is neither C nor D, so saving throws and the total is left unchanged.
        assertThrows(BaseException.class, () -> csBalanceService.saveCsBalance(entry("HVPS2026POSFLAG01", "X", 5L)));
        assertEquals(before, balanceC());
    }

    /**
     * Queues four entries A to D, each linked to its predecessor through PID, with PLACE_FLAG 01
     * on the first and 02 on the last. Removing an entry in process (STATUS 02) resets it to 01
     * and points its successor at its predecessor, so after B and C go, D's PID is A's ID;
     * removing head A then leaves D with no PID.
     */
    void removingTheMiddleClosesTheGap(String sys, String table) {
        for (String id : new String[] {"A", "B", "C", "D"}) {
            csQueueService.saveCsQueue(entry(sys + "2026QUEUE" + id, "C", 10L));
        }
        Map<String, Object> a = row(table, sys + "2026QUEUEA");
        assertEquals("01", a.get("PLACE_FLAG"));
        assertEquals("02", row(table, sys + "2026QUEUED").get("PLACE_FLAG"));
        // the queue's consumer marks a payment in process (02) before it is removed; C is in process too
        jdbc.update("update " + table + " set STATUS = '02' where CORE_ID in (?, ?)", sys + "2026QUEUEB", sys + "2026QUEUEC");
        csQueueService.removeCsQueue(sys + "2026QUEUEB");
        assertEquals("01", row(table, sys + "2026QUEUEB").get("STATUS"));
        assertEquals(a.get("ID"), row(table, sys + "2026QUEUEC").get("PID"));
        // The map a was read right after queuing, so this checks that the head had no predecessor
        // from the start.
        assertNull(a.get("PID"));
        jdbc.update("update " + table + " set STATUS = '02' where CORE_ID = ?", sys + "2026QUEUED");
        csQueueService.removeCsQueue(sys + "2026QUEUEC");
        assertEquals(a.get("ID"), row(table, sys + "2026QUEUED").get("PID"));
        // removing the head makes its successor in process the head
        jdbc.update("update " + table + " set STATUS = '02' where CORE_ID = ?", sys + "2026QUEUEA");
        csQueueService.removeCsQueue(sys + "2026QUEUEA");
        assertNull(row(table, sys + "2026QUEUED").get("PID"));
    }

    /**
     * The table name is concatenated because JDBC bind parameters can stand only for values;
     * callers pass fixed names.
     */
    Map<String, Object> row(String table, String coreId) {
        return jdbc.queryForMap("select * from " + table + " where CORE_ID = ?", coreId);
    }

    @Test
    void hvpsQueue() {
        removingTheMiddleClosesTheGap("HVPS", "CS_TXN_QUEUE");
    }

    @Test
    void bepsQueue() {
        removingTheMiddleClosesTheGap("BEPS", "CS_TXN_QUEUE_BEPS");
    }
}
