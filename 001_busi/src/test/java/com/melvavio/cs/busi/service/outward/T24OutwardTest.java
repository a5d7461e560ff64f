/*
 * Feeds T24 1000 payment messages from the examples directory through the outward handler and
 * checks the resulting cp2_txn, cs_cust_txn, STP and balance rows, plus one T24 2001 result. Each
 * case sends first and then finds its row by query rather than by a returned id. Variants are made
 * by plain text replacement on an example file, so the replaced fragment must appear in the file
 * exactly as written or the message goes out unchanged.
 */
package com.melvavio.cs.busi.service.outward;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;

@SpringBootTest
@ActiveProfiles("test")
class T24OutwardTest {

    @Autowired
    T24_1000 t24_1000;

    @Autowired
    JdbcTemplate jdbc;

    @Autowired
    T24_2001 t24_2001;

    /**
     * The path resolves against the working directory, so the tests expect to run from the module
     * folder with the examples one level up.
     */
    Map<String, Object> run(String example) throws Exception {
        return send(Files.readString(Path.of("../examples/" + example)));
    }

    Map<String, Object> send(String xml) {
        t24_1000.execute(xml);
        // Picks the cp2_txn row whose CORE_ID is the greatest cs_cust_txn ID matching HVPS202%
        // with an upstream id, taken as the row the send just made; this holds only while new ids
        // sort after older ones as strings.
        return jdbc.queryForMap("select * from CP2_TXN where CORE_ID = (select max(ID) from CS_CUST_TXN where ID like 'HVPS202%' and UPSTREAM_ID is not null)");
    }

    @Test
    void paymentPassesChecksAndIsSent() throws Exception {
        Map<String, Object> txn = run("t24-1000-otbn.xml");
        assertEquals("20", txn.get("STATUS"));
        assertEquals("hvps.112.001.01", txn.get("PKGNO"));
        assertEquals(1, jdbc.queryForObject("select count(*) from CS_STP_DETAIL where CORE_ID = ? and STATUS = '0'",
                Integer.class, txn.get("CORE_ID")));
        // Amounts are stored in hundredths: the example's 1500.00 becomes 150000.
        assertEquals(150000L, jdbc.queryForObject("select AMOUNT from CS_BALANCE_DETAIL where CORE_ID = ?",
                Long.class, txn.get("CORE_ID")));
    }

    @Test
    void otcnPaymentIsSentAsHvps111() throws Exception {
        Map<String, Object> txn = run("t24-1000-otcn.xml");
        assertEquals("hvps.111.001.01", txn.get("PKGNO"));
        assertEquals("20", txn.get("STATUS"));
    }

    @Test
    void futureValueDateParksBothRows() throws Exception {
        Map<String, Object> txn = run("t24-1000-future.xml");
        assertEquals("50", txn.get("STATUS"));
        assertEquals("50", jdbc.queryForObject("select STATUS from CS_CUST_TXN where ID = ?", String.class, txn.get("CORE_ID")));
        String future = Files.readString(Path.of("../examples/t24-1000-future.xml"));
        // The same future-dated payment with 1500.5 instead is stored as 150050.
        assertEquals(150050L, send(future.replace("<amount>1500.00", "<amount>1500.5")).get("AMOUNT"));
        // a return of the original's amount is parked as well
        txn = send(future.replace("<amount>1500.00",
                "<returnType>CTR</returnType><returnOriPkgId>ORIPKG000001</returnOriPkgId><amount>5600.00"));
        assertEquals("50", txn.get("STATUS"));
    }

    @Test
    void unknownPayeeBankFailsBothRows() throws Exception {
        Map<String, Object> txn = run("t24-1000-unknown-bank.xml");
        assertEquals("17", txn.get("STATUS"));
        assertEquals("17", jdbc.queryForObject("select STATUS from CS_CUST_TXN where ID = ?", String.class, txn.get("CORE_ID")));
        String known = Files.readString(Path.of("../examples/t24-1000-otbn.xml"));
        // Only the payer bank code is swapped for one with no match, so the failure comes from
        // that look-up and its remark names it, unlike the account bank case below.
        txn = send(known.replace("<payerBrno>999100000011", "<payerBrno>888800000001"));
        assertEquals("17", txn.get("STATUS"));
        assertEquals("付款行行号未找到", txn.get("NSTP_REMARKS"));
        txn = send(known.replace("<payerAccBrno>999100000011", "<payerAccBrno>888800000001"));
        assertEquals("付款人开户行行号未找到", txn.get("NSTP_REMARKS"));
    }

    @Test
    void ctrReturnRefundsItsOriginal() throws Exception {
        String xml = Files.readString(Path.of("../examples/t24-1000-otbn.xml")).replace("<amount>1500.00",
                "<returnType>CTR</returnType><returnOriPkgId>ORIPKG000001</returnOriPkgId><amount>5600.00");
        Map<String, Object> txn = send(xml);
        // The CTR return carrying returnOriPkgId is linked back to the original transaction, which
        // both tables then mark 21 while the return itself goes out with 20.
        assertEquals("HVPS20261220090000000001", txn.get("ORI_ID"));
        assertEquals("20", txn.get("STATUS"));
        assertEquals("21", jdbc.queryForObject("select STATUS from CP2_TXN where CORE_ID = 'HVPS20261220090000000001'", String.class));
        assertEquals("21", jdbc.queryForObject("select STATUS from CS_CUST_TXN where ID = 'HVPS20261220090000000001'", String.class));
    }

    @Test
    void resultSetsBothStatuses() throws Exception {
        t24_2001.execute(Files.readString(Path.of("../examples/t24-2001.xml")));
        assertEquals("31", jdbc.queryForObject("select STATUS from CP2_TXN where CORE_ID = 'HVPS20261224090000002001'", String.class));
        assertEquals("31", jdbc.queryForObject("select STATUS from CS_CUST_TXN where ID = 'HVPS20261224090000002001'", String.class));
        assertEquals(1, jdbc.queryForObject("select count(*) from CS_T24_TXN2001 where RETCODE = 'SUCCESS'", Integer.class));
    }
}
