/*
 * A handler of one T24 message type (getMsgType), given the message's XML text.
 */
package com.melvavio.cs.busi.service.outward.msgSend;

import java.util.Map;

public interface MsgSendService {

    Map<String, Object> execute(String request);

    String getMsgType();
}
