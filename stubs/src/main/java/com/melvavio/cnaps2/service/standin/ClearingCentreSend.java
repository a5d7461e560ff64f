/*
 * Stand-in for the CNAPS2 clearing centre (a host that is not rebuilt here): "sending" a stored
 * package marks its CP2_TXN row as sent, with the communication status SENDING, and answers the
 * package's core id. No message leaves this machine.
 */
package com.melvavio.cnaps2.service.standin;

import com.melvavio.cnaps2.mapper.Cp2TxnMapper;
import com.melvavio.cnaps2.model.Cp2Txn;
import com.melvavio.cnaps2.service.ISendSuper;
import com.melvavio.cnaps2.service.common.Cnaps2Dict;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ClearingCentreSend implements ISendSuper {
    private static final Logger log = LoggerFactory.getLogger(ClearingCentreSend.class);

    @Resource
    private Cp2TxnMapper cp2TxnMapper;

    @Override
    public String send(String pkgNo, String id) {
        Cp2Txn sent = new Cp2Txn();
        sent.setCoreId(id);
        sent.setStatus(Cnaps2Dict.CP2_STATUS.SENT.value);
        sent.setComStatus(Cnaps2Dict.COM_STATUS.SENDING.value);
        if (cp2TxnMapper.updateByPrimaryKeySelective(sent) != 1) {
            throw new IllegalStateException("no stored package " + pkgNo + " " + id);
        }
        log.info("stand-in clearing centre: {} {} sent", pkgNo, id);
        return id;
    }
}
