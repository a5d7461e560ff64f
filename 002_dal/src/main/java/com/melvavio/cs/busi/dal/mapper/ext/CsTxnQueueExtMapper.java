/*
 * Declares one query whose result is returned as a primitive int order id.
 */
package com.melvavio.cs.busi.dal.mapper.ext;

public interface CsTxnQueueExtMapper {

    int selectMaxOrderId();
}
