/*
 * Sends a Cp2Txn to CNAPS once its status and comStatus pass two allow-lists, delegating the
 * actual send to ISendSuper by package number and core id. At startup afterPropertiesSet maps each
 * ISend bean to the @Message value on its message class, and send refuses any package number that
 * has no entry in that map.
 */
package com.melvavio.cs.busi.service.stp.ops.tools;

import com.melvavio.cnaps2.model.Cp2Txn;
import com.melvavio.cnaps2.service.ISend;
import com.melvavio.cnaps2.service.ISendSuper;
import com.melvavio.cnaps2.service.common.Cnaps2Dict;
import com.melvavio.cpg.core.exception.BaseException;
import com.melvavio.framework.service.convert.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.GenericTypeResolver;
import org.springframework.stereotype.Service;

@Service
public class STPMsgSendCnapsHelp implements InitializingBean {
    private static final Logger log = LoggerFactory.getLogger(STPMsgSendCnapsHelp.class);
    @Autowired
    protected List<ISend> iSendList;
    @Resource
    ISendSuper iSendSuper;

    private Map<String, ISend> msgMap = new ConcurrentHashMap<>();

    /**
     * cp2Txn状态为已审核、已发送、CHECKSUCCESS或强制发送，
     * 且comStatus为SENDING或NOTPROC时，
     * 才允许发往cnaps
     */
    public String send(Cp2Txn cp2Txn) {

        // Both checks must pass; otherwise nothing is sent, an error is logged and null is
        // returned.
        if (checkCp2txnComStatus(cp2Txn.getComStatus()) && checkCp2txnStatus(cp2Txn.getStatus())) {
            return send(cp2Txn.getPkgno(), cp2Txn.getCoreId());
        }
        log.error("cp2txn.status or cp2txn.comStatus illegal, can not send");
        return null;
    }

    /**
     * Throws BaseException when no ISend is registered for the package number; the registered
     * ISend itself is not called, and iSendSuper performs the send for every known package number.
     */
    public String send(String pkgNo, String id) {
        ISend iSend = msgMap.get(pkgNo);
        if (null == iSend) {
            throw new BaseException("初始化失败{}", new Object[]{pkgNo});
        }
        return iSendSuper.send(pkgNo,id);
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        for (ISend iSend : iSendList) {
            Class<?>[] msgClasses = GenericTypeResolver.resolveTypeArguments(iSend.getClass(), ISend.class);
            if (msgClasses != null && msgClasses.length == 1) {
                Message message = msgClasses[0].getAnnotation(Message.class);
                if (null == message) {
                    continue;
                }
                msgMap.put(message.value(), iSend);
            }
        }
    }

    /**
     * True only for SENDING or NOTPROC; the list is rebuilt on each call.
     */
    private boolean checkCp2txnComStatus(String status) {
        ArrayList<String> statusList = new ArrayList<String>() {
            {
                add(Cnaps2Dict.COM_STATUS.SENDING.value);
                add(Cnaps2Dict.COM_STATUS.NOTPROC.value);
            }
        };
        if (statusList.contains(status)) {
            return true;
        }
        return false;
    }

    /**
     * True only for AUDITED, SENT, CHECKSUCCESS or ForceSEND; the list is rebuilt on each call.
     */
    private boolean checkCp2txnStatus(String status) {
        ArrayList<String> statusList = new ArrayList<String>() {
            {
                add(Cnaps2Dict.CP2_STATUS.AUDITED.value);
                add(Cnaps2Dict.CP2_STATUS.SENT.value);
                add(Cnaps2Dict.CP2_STATUS.CHECKSUCCESS.value);
                add(Cnaps2Dict.CP2_STATUS.ForceSEND.value);
            }
        };
        if (statusList.contains(status)) {
            return true;
        }
        return false;
    }

}
