/*
 * Records an exception of a transaction (e.g. a failed send to CNAPS2) on its cp2_txn row.
 */
package com.melvavio.cs.busi.service.exception;

import com.melvavio.cnaps2.mapper.Cp2TxnMapper;
import com.melvavio.cnaps2.model.Cp2Txn;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * The mapper's row count is not checked, so a core id without a cp2_txn row changes nothing and
 * raises nothing.
 */
@Service
public class CsExceptionInfoSave {

    private static final Logger log = LoggerFactory.getLogger(CsExceptionInfoSave.class);

    @Resource
    private Cp2TxnMapper cp2TxnMapper;

    public void handle(String coreId, String exceptionType) {
        log.info("===>>> save exception, coreId:{}, type:{}", coreId, exceptionType);
        Cp2Txn txn = new Cp2Txn();
        txn.setCoreId(coreId);
        // Type SEND gives "EXCEPTION_TYPE SEND"; with only the key and this text set, the
        // selective update leaves the row's other columns as stored.
        txn.setErrDesc("EXCEPTION_TYPE " + exceptionType);
        cp2TxnMapper.updateByPrimaryKeySelective(txn);
    }
}
