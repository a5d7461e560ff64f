/*
 * Declares the MyBatis mapper that archives T24 2001 messages (CsT24Txn2001Mapper.xml).
 */
package com.melvavio.cs.busi.dal.mapper;

import com.melvavio.cs.busi.dal.model.CsT24Txn2001;

public interface CsT24Txn2001Mapper {
    public int insert(CsT24Txn2001 record);
}
