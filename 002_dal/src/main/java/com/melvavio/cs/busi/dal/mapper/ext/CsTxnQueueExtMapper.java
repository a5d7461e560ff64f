/*
 * Declares one query whose result is returned as a primitive int order id.
 */
package com.melvavio.cs.busi.dal.mapper.ext;

import com.melvavio.cs.busi.dal.model.CsTxnQueue;

public interface CsTxnQueueExtMapper {

    int selectMaxOrderId();

    //取队尾(placeFlag 02)
    CsTxnQueue selectLast();

    //按id改位置标志
    int updatePlaceById(CsTxnQueue record);

    //删除队首后,其后继成为队首
    int updateToTop(CsTxnQueue record);

    int updateByPrimaryKey(CsTxnQueue record);

    int updateByPrimaryKeySelective(CsTxnQueue record);
}
