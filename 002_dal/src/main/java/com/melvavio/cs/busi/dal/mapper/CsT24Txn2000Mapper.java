/*
 * Declares the MyBatis mapper that archives T24 2000 messages (CsT24Txn2000Mapper.xml).
 */
package com.melvavio.cs.busi.dal.mapper;

import com.melvavio.cs.busi.dal.model.CsT24Txn2000;

public interface CsT24Txn2000Mapper {
    public int insert(CsT24Txn2000 record);
}
