/*
 * Declares the MyBatis mapper that archives T24 1000 messages (CsT24Txn1000Mapper.xml).
 */
package com.melvavio.cs.busi.dal.mapper;

import com.melvavio.cs.busi.dal.model.CsT24Txn1000;

public interface CsT24Txn1000Mapper {
    public int insert(CsT24Txn1000 record);
}
