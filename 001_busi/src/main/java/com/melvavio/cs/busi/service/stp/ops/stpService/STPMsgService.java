/*
 * The STP handler of one message type: inward gives the T24 XML to send, outward updates the
 * stored rows and gives the Cp2Txn to send to CNAPS2, sendFail records a failed send.
 */
package com.melvavio.cs.busi.service.stp.ops.stpService;

import com.melvavio.cnaps2.model.Cp2Txn;
import com.melvavio.cnaps2.service.common.Cnaps2Dict;
import com.melvavio.cs.busi.api.model.CheckModel;

public interface STPMsgService<T> {

    String SEND_FAIL = Cnaps2Dict.CP2_STATUS.SEND_FAIL.value;

    String getMsgType();

    String inward(CheckModel<T> entry);

    Cp2Txn outward(CheckModel<T> entry);

    void sendFail(CheckModel<T> entry);
}
