/*
 * Routes a checked STP message to the STPMsgService registered for its message type and runs that
 * service's inward or outward handling, chosen by the entry's direction. setServices builds the
 * type-to-service map at injection, and every entry point depends on it having run. proc only
 * updates the database. send also forwards the result: inward packages go to T24 through
 * it24CommSend, and outward non-BEPS transactions go to CNAPS through STPMsgSendCnapsHelp, with a
 * status or exception record written on failure. forceSend repeats the send path but throws when
 * no service exists and does not report send failure to its caller.
 */
package com.melvavio.cs.busi.service.stp.ops.tools;

import com.melvavio.cnaps2.model.Cp2Txn;
import com.melvavio.cnaps2.service.common.Cnaps2Dict;
import com.melvavio.cs.busi.api.model.CheckModel;
import com.melvavio.cs.busi.dal.mapper.CsCustTxnMapperExt;
import com.melvavio.cs.busi.dal.mapper.ext.CsCor2inddtlExtMapper;
import com.melvavio.cs.busi.service.exception.CsExceptionInfoSave;
import com.melvavio.cs.busi.service.stp.ops.stpService.STPMsgService;
import com.melvavio.cs.busi.utils.CSValidateUtil;
import com.melvavio.cs.comm.api.IT24CommSend;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 直通服务
 */
@Service
public class STPMsgProcHelp {
    private final static Logger log = LoggerFactory.getLogger(STPMsgProcHelp.class);

    /**
     * 报文处理service
     */
    Map<String, STPMsgService> serviceMap;

    @Resource
    private IT24CommSend it24CommSend;
    @Resource
    STPMsgSendCnapsHelp stpMsgSendCnapsHelp;
    @Resource
    CsCor2inddtlExtMapper csCor2inddtlExtMapper;
    @Resource
    CSValidateUtil csValidateUtil;
    @Resource
    CsExceptionInfoSave csExceptionInfoSave;

    @Resource
    private CsCustTxnMapperExt csCustTxnMapperExt;

    /**
     * Spring injects every STPMsgService bean here and each is keyed by its getMsgType(), so two
     * beans reporting the same type leave only the one iterated last in the map.
     */
    @Autowired
    public void setServices(List<STPMsgService> services) {

        serviceMap = new HashMap<>();
        for (STPMsgService service : services) {
            serviceMap.put(service.getMsgType(), service);
        }

    }

    /**
     * 报文数据处理（根据报文方向进行处理）
     */
    public void proc(CheckModel entry) {

        log.info("===>>> update db begin <<<===");
        log.debug("---> CheckModel: {}", entry);
        // The service is taken from the map by message type and passed through
        // csValidateUtil.serviceFind before use, unlike forceSend, which does its own null check.
        STPMsgService service = csValidateUtil.serviceFind(serviceMap.get(entry.getMsgType()));

        // Direction is compared against the value of the CheckModel constant, so a null or
        // unrecognised direction falls to the final branch and only logs; no service method runs.
        if (CheckModel.CHECK_DIRECTION.INWARD.value.equals(entry.getDirection())) {

            log.info("===>>> inward update DB <<<===");
            service.inward(entry);
        } else if (CheckModel.CHECK_DIRECTION.OUTWARD.value.equals(entry.getDirection())) {
            log.info("===>>> outward update DB <<<===");
            service.outward(entry);
        } else {
            log.error("===>>> update unknown error <<<===");
        }

        log.info("===>>> update db end <<<===");
    }

    /**
     * 报文数据处理并发送（根据报文方向进行处理）
     */
    public boolean send(CheckModel entry) {
        log.info("===>>> update db and send msg begin <<<===");
        log.debug("---> CheckModel: {}", entry);
        // Stays true unless a send to T24 or CNAPS fails; skipped sends (enableSend "01", BEPS
        // prefix, unknown direction) also return true.
        boolean flag = true;

        STPMsgService service = csValidateUtil.serviceFind(serviceMap.get(entry.getMsgType()));

        if (CheckModel.CHECK_DIRECTION.INWARD.value.equals(entry.getDirection())) {
            // The inward service returns the package text, which is then sent to T24 unchanged.
            String pkg2000 = service.inward(entry);

            log.info("===>>> inward sending to T24 <<<===");
            // An enableSend of "01" suppresses the T24 send; the database work already done by
            // inward is kept and no status is written.
            if ("01".equals(entry.getEnableSend())) {
                log.info("--->>>enableSend close");
            } else {
                String send = it24CommSend.send(pkg2000);
                // it24CommSend signals failure by returning the literal "failed"; any other
                // returned string is treated as success.
                if (send.equals("failed")) {
                    //若发送不成功,则将cp2_txn.status更新为47
                    log.info("===>>>MSG send fail, cp2_txn.status update to 47");
                    // Both branches run the same two mapper calls by core id,
                    // updatecpwTxnStatusById then setTxnStatusById, and differ only in the status
                    // value written.
                    csCustTxnMapperExt.updatecpwTxnStatusById(entry.getCoreId());
                    csCustTxnMapperExt.setTxnStatusById(entry.getCoreId(), Cnaps2Dict.CP2_STATUS.SEND_FAIL.value);
                    flag = false;
                } else {
                    log.info("===>>>MSG send success, cp2_txn.status update to 53");
                    csCustTxnMapperExt.updatecpwTxnStatusById(entry.getCoreId());
                    csCustTxnMapperExt.setTxnStatusById(entry.getCoreId(), Cnaps2Dict.CP2_STATUS.SEND_T24.value);
                }
            }
        } else if (CheckModel.CHECK_DIRECTION.OUTWARD.value.equals(entry.getDirection())) {
            Cp2Txn cp2Txn = service.outward(entry);
            // The first four characters of the message type pick the payment system; only the
            // spellings beps, BEPS and Beps count as BEPS, whose outward messages are left unsent
            // here.
            String pkgType = entry.getMsgType().substring(0, 4);
            if ("beps".equals(pkgType)||"BEPS".equals(pkgType)||"Beps".equals(pkgType)){
                    log.info("===>>> outward beps from CPG, not send <<<===");
            } else {
                log.info("===>>> outward sending to CNAPS <<<===");
                if ("01".equals(entry.getEnableSend())) {
                    log.info("--->>>enableSend close");
                } else {
                    try {
                        // STPMsgSendCnapsHelp.send returns null without sending when status or
                        // comStatus is not allowed; that return value is ignored, so flag stays
                        // true in that case and only a thrown exception is recorded.
                        stpMsgSendCnapsHelp.send(cp2Txn);
                    } catch (Exception e) {
                        log.info("===>>>MSG send fail, save to cpgExceptionInf");
                        log.error(e.getMessage());
                        // The failure is stored against the core id with exception type 02 from
                        // Cnaps2Dict; the exception itself is only logged by its message.
                        csExceptionInfoSave.handle(entry.getCoreId(), Cnaps2Dict.EXCEPTION_TYPE.EXCEPTION_TYPE_02.value);
                        flag = false;
                    }
                }
            }

        } else {
            log.error("===>>> update unknown error");
            flag = true;
        }

        log.info("===>>> update db and send msg finish <<<===");
        return flag;

    }

    /**
     * 报文数据重新处理和处理发送（根据报文方向进行处理）
     */
    public CheckModel forceSend(CheckModel entry) throws Exception {
        log.info("************************  forceSend begin   ************************");
        log.debug("---> CheckModel:{}", entry);

        // The service is looked up directly and the method throws when it is absent, so an
        // unregistered message type stops here before any database work.
        STPMsgService service = this.serviceMap.get(entry.getMsgType());

        if (null == service) {
            log.error("===>>> message service not found");
            throw new Exception("报文服务未发现");
        }
        if (CheckModel.CHECK_DIRECTION.INWARD.value.equals(entry.getDirection())) {
            String pkg2000 = service.inward(entry);

            log.info("===>>> inward sending to T24 <<<===");
            if ("01".equals(entry.getEnableSend())) {
                log.info("--->>>enableSend close");
            } else {
                String sendResult = it24CommSend.send(pkg2000);
                // Unlike send, a failed T24 send here only updates the status; the caller gets the
                // same entry back either way and cannot tell whether sending worked.
                if (sendResult.equals("failed")) {
                    //若发送不成功,则将cp2_txn.status更新为47
                    log.info("===>>>MSG send fail, cp2_txn.status update to 47");
                    csCustTxnMapperExt.updatecpwTxnStatusById(entry.getCoreId());
                    csCustTxnMapperExt.setTxnStatusById(entry.getCoreId(), Cnaps2Dict.CP2_STATUS.SEND_FAIL.value);
                } else {
                    csCustTxnMapperExt.updatecpwTxnStatusById(entry.getCoreId());
                    csCustTxnMapperExt.setTxnStatusById(entry.getCoreId(), Cnaps2Dict.CP2_STATUS.SEND_T24.value);
                }

            }

        } else if (CheckModel.CHECK_DIRECTION.OUTWARD.value.equals(entry.getDirection())) {
            Cp2Txn cp2Txn = service.outward(entry);

            String msgType = entry.getMsgType();
            String sys = msgType.substring(0, 4);
            log.info("sys={}", sys);

            // Same BEPS rule as in send: only these three spellings of the four-character prefix
            // skip the CNAPS send.
            if ("beps".equals(sys)||"BEPS".equals(sys)||"Beps".equals(sys)){
                log.info("===>>> outward beps from CPG, not send <<<===");

            } else {
                log.info("===>>> outward sending to CNAPS <<<===");
                if ("01".equals(entry.getEnableSend())) {
                    log.info("--->>>enableSend close");
                } else {
                    try {
                        stpMsgSendCnapsHelp.send(cp2Txn);
                    } catch (Exception e) {
                        log.info("===>>>MSG send fail, save to cpgExceptionInf");
                        log.error(e.getMessage());
                        // A CNAPS failure is recorded and swallowed, so forceSend still returns
                        // normally.
                        csExceptionInfoSave.handle(entry.getCoreId(), Cnaps2Dict.EXCEPTION_TYPE.EXCEPTION_TYPE_02.value);
                    }
                }
            }
        }
        log.info("************************  forceSend end   ************************");
        // Returns the same entry object it was given; an entry whose direction is neither inward
        // nor outward passes through with no work done.
        return entry;
    }

}
