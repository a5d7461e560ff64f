/*
 * Declares the MyBatis mapper that archives T24 1001 messages (CsT24Txn1001Mapper.xml).
 */
package com.melvavio.cs.busi.dal.mapper;

import com.melvavio.cs.busi.dal.model.CsT24Txn1001;

public interface CsT24Txn1001Mapper {
    public int insert(CsT24Txn1001 record);
}
